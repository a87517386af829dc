/*
 * Abstract binding base holding three check boxes, each with its own relative layout row, plus an
 * image view. A concrete binding for the layout resolves the views and passes them in once, after
 * which the final fields never change.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBoxBinding extends ViewDataBinding {

	@NonNull
	public final CheckBox checkBoxFirst;

	@NonNull
	public final CheckBox checkBoxSecond;

	@NonNull
	public final CheckBox checkBoxThird;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RelativeLayout layoutFirst;

	@NonNull
	public final RelativeLayout layoutSecond;

	@NonNull
	public final RelativeLayout layoutThird;

	public BaseCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird,
			ImageView imageView, RelativeLayout layoutFirst, RelativeLayout layoutSecond,
			RelativeLayout layoutThird) {
		// The local field count sizes the observable slots that ViewDataBinding keeps for the
		// subclass.
		super(_bindingComponent, _root, _localFieldCount);
		this.checkBoxFirst = checkBoxFirst;
		this.checkBoxSecond = checkBoxSecond;
		this.checkBoxThird = checkBoxThird;
		this.imageView = imageView;
		this.layoutFirst = layoutFirst;
		this.layoutSecond = layoutSecond;
		this.layoutThird = layoutThird;
	}

}
