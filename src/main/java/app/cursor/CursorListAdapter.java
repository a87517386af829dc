/*
 * Binds cursor rows to list views by inflating a layout resource for each new item view;
 * subclasses supply the binding of cursor data to views.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class CursorListAdapter extends CursorAdapter {

	public int layoutId;

	public int itemLayoutId;

	public LayoutInflater inflater;

	public CursorListAdapter(Context c, int layoutId, Cursor cursor, boolean autoRequery) {

		super(c, cursor, autoRequery);

		// Both layouts start as the same resource; as public fields, either can be reassigned
		// later so list rows and drop-down rows inflate different layouts.
		this.itemLayoutId = this.layoutId = layoutId;

		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		return inflater.inflate(itemLayoutId, parent, false);
	}

	@Override
	public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {

		return inflater.inflate(layoutId, parent, false);

	}

}
