/*
 * Builds and shows a one-off bottom list dialog from a static call, with no subclass instance and
 * no analytics. showBottomListDialog copies modes into a local list and inflates the same list
 * layout. It then makes an item tap dismiss the dialog before calling the listener, styles the
 * window to full width at the bottom, and shows it. It sets no cancel flags, unlike the subclass
 * dialogs, so the Dialog's default cancelable behaviour applies.
 */
package com.lorririx.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.IdRes;
import res.LayoutResources;
import res.StyleResources;

import adapters.StringListAdapter;

import java.util.ArrayList;

/**
 * The class holds only static members and is abstract, so it is used without an instance.
 */
public abstract class BottomListDialogs {
	public static void showBottomListDialog(
			final Context context,
			final OnItemSelectedListener listener,
			final String[] modes,
			String title, DialogInterface.OnDismissListener onDismissListener) {
		final ArrayList items = new ArrayList();
		// A null modes array gives an empty list, and the title is still shown above no rows.
		if(null != modes) {
			for(String mode: modes) {
				items.add(mode);
			}
		}
		
		final Dialog dialog = new Dialog(context, StyleResources.common_ActionSheetDialogStyle);
		View rootView = View.inflate(context, LayoutResources.common_bottom_list_dev, null);
		
		TextView titleView = (TextView) rootView.findViewById(IdRes.tv_title);
		titleView.setText(title);
		RecyclerView recyclerView = (RecyclerView) rootView.findViewById(IdRes.ContractList);
		StringListAdapter adapter = new StringListAdapter(items);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutmanager);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setOnItemClickListener((view, position) ->{
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
			if(null != listener) {
				// Positions outside 0 to size minus one, such as -1, are ignored after the
				// dismiss.
				if(position >= 0 && position < items.size()) {
					listener.onItemSelected((String)items.get(position), position);
				}
			}
		});
		// The caller's dismiss listener is the only hook this helper offers for the dialog
		// closing.
		dialog.setOnDismissListener(onDismissListener);
		dialog.setContentView(rootView);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; 
		WindowManager wm = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				rootView.setLayoutParams(layoutParams);
			}
		});
		
		// The attributes are written back before show(), so the full-width setting is in force
		// when the window appears.
		window.setAttributes(layoutParams);
		dialog.show();
	}
	
	public interface OnItemSelectedListener {
		public void onItemSelected(String option, int position);
	}
}
