/*
 * Shows a full-width sheet at the bottom of the screen that lists string options in a
 * RecyclerView, with a title and a close button, and hands the picked option to an
 * OnItemSelectedListener. The constructor inflates the layout and wires the views through
 * initViews, and the fluent setters then fill in the items, title, listener and event id. show()
 * styles the window and stores startTime in eventParams. The dismiss listener set in initViews
 * later adds endTime and mid and sends the event, but only if an event id was set.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventManager;
import app.analytics.EventUtilsKt;
import app.prefs.UserSession;

import res.IdRes;
import res.LayoutResources;
import res.StyleResources;

import com.lanvaza.lib.event.EventType;

import adapters.OptionListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankCardDialog extends Dialog {
	public Context context;
	public DimensionSource provider;
	public View rootView;
	public RecyclerView recyclerView;
	public OptionListAdapter adapter;
	public ArrayList items = new ArrayList();
	public ImageView closeButton;
	public TextView titleView;
	public String title;
	public String eventId = null; // 上报事件Id
	public Map eventParams = new HashMap(); // 上报事件的自定义参数
	public OnItemSelectedListener itemSelectedListener;
	
	public BankCardDialog(Context context, DimensionSource p) {
		super(context, StyleResources.common_ActionSheetDialogStyle);
		this.context = context;
		this.provider = p;
		// requestWindowFeature has to come before setContentView, because the window rejects
		// feature requests once content is set. The two cancel flags leave the close button and an
		// item tap as the only ways this class closes the sheet itself.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		rootView = View.inflate(context,LayoutResources.common_bottom_bankcard_list, null);
		setContentView(rootView);
		// initViews must follow setContentView because its findViewById lookups search the content
		// just installed. title is still null at this point, so the header has no text until
		// setTitleText is called.
		initViews();
	}
	
	public final void reportDismiss(final DialogInterface dialog) {
		if(null != eventId) {
			// Times are stored as strings, and endTime pairs with the startTime that show() wrote.
			// For example, 1000 and 4500 mark a sheet that was visible for 3.5 seconds.
			eventParams.put("endTime", System.currentTimeMillis() + "");
			eventParams.put("mid", UserSession.getInstance().getMid());
			EventUtilsKt.trackEvent(EventManager.instance, eventId, EventType.INPUT, eventParams);
		}
	}
	
	public BankCardDialog setEventId(String id) {
		this.eventId = id;
		return this;
	}
	
	public BankCardDialog setItems(String[] values) {
		// The same list instance was handed to the adapter in initViews, so it is refilled in
		// place. A null array keeps the current items, while any non-null array replaces them, so
		// an empty array clears the list.
		if(null != values) {
			this.items.clear();
			for(String value: values) {
				this.items.add(value);
			}
		}
		if(null != adapter) {
			adapter.notifyDataSetChanged();
		}
		return this;
	}
	
	public final void onRootLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		rootView.setLayoutParams(layoutParams);
	}
	
	public BankCardDialog setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.itemSelectedListener = listener;
		return this;
	}
	
	public final void onItemClicked(View view, int position) {
		// The sheet is dismissed before the listener runs. The bounds check then drops positions
		// outside the list, such as -1, or 3 when there are 3 items.
		if(isShowing()) {
			this.dismiss();
		}
		if(null != itemSelectedListener) {
			if(position >= 0 && position < items.size()) {
				itemSelectedListener.onItemSelected((String)items.get(position), position);
			}
		}
	}
	
	public final void onCloseClicked(View view) {
		if(isShowing()) {
			this.dismiss();
		}
	}
	
	public final void initViews() {
		titleView = (TextView) findViewById(IdRes.tv_title);
		titleView.setText(title);
		closeButton = (ImageView) findViewById(IdRes.iv_close);
		closeButton.setOnClickListener(v -> onCloseClicked(v));
		recyclerView = (RecyclerView) findViewById(IdRes.rv_list);
		adapter = new OptionListAdapter(items, provider);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutmanager);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setOnItemClickListener((view, position)->onItemClicked(view, position));
		this.setOnDismissListener(dialog -> reportDismiss(dialog));
	}
	
	public BankCardDialog setTitleText(String title) {
		this.title = title;
		if(null != titleView) {
			titleView.setText(title);
		}
		return this;
	}
	
	@Override
	public void show() {
		Window window = super.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT; 
		WindowManager wm = (WindowManager) (this.context.getSystemService(Context.WINDOW_SERVICE));
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		rootView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)->{
			onRootLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
		});
		
		// The MATCH_PARENT width set on the attributes object takes effect only once it is written
		// back here, before super.show().
		window.setAttributes(layoutParams);
		super.show();
		
		eventParams.put("startTime", System.currentTimeMillis() + "");
	}
	
	public interface OnItemSelectedListener {
		public void onItemSelected(String option, int position);
	}
}
