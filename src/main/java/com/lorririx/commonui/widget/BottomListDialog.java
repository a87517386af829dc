/*
 * Shows a full-width string list at the bottom of the screen with a title, reports the selection
 * through OnItemSelectedListener, and can report analytics when it is dismissed. The fluent
 * setters configure items, title, listener, event id and page. show() records startTime after the
 * window is displayed. reportDismiss, registered in initViews, can send two reports: an event with
 * common params when eventId is set, and a page report when pageName is set and startTime exists.
 * No close button is wired, so an item tap or an outside call to dismiss closes it.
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

import app.analytics.EventManager;

import app.tracking.AnalyticsTracker;

import res.IdRes;
import res.LayoutResources;
import res.StyleResources;

import adapters.StringListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BottomListDialog extends Dialog {
	public Context context;
	public View rootView;
	public RecyclerView recyclerView;
	public StringListAdapter adapter;
	public ArrayList items = new ArrayList();
	public TextView titleView;
	public String title;
	public String eventId = null; // 上报事件Id
	public String pageName = null; // 上报页面名称
	public String pageId = null;
	public Map eventParams = new HashMap(); // 上报事件的自定义参数
	public OnItemSelectedListener itemListener;
	
	public BottomListDialog(Context context) {
		super(context, StyleResources.common_ActionSheetDialogStyle);
		this.context = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		rootView = View.inflate(context, LayoutResources.common_bottom_list_dev, null);
		setContentView(rootView);
		initViews();
	}
	
	/**
	 * This static accessor lets the anonymous layout listener in show() reach rootView.
	 */
	public static View getRootView(BottomListDialog dialog) {
		return dialog.rootView;
	}
	
	public BottomListDialog setItems(String[] values) {
		// Values are appended to the items already held, so two calls with two entries each leave
		// four rows. A null array adds nothing, but the adapter is still notified.
		if(null != values) {
			for(String value: values) {
				this.items.add(value);
			}
		}
		if(null != adapter) {
			adapter.notifyDataSetChanged();
		}
		return this;
	}
	
	public final void initViews() {
		titleView = (TextView) findViewById(IdRes.tv_title);
		titleView.setText(title);
		recyclerView = (RecyclerView) findViewById(IdRes.ContractList);
		adapter = new StringListAdapter(items);
		LinearLayoutManager layoutmanager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutmanager);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		adapter.setOnItemClickListener((view, position)->onItemClicked(view, position));
		this.setOnDismissListener(dialog -> reportDismiss(dialog));
	}
	
	public BottomListDialog setTitleText(String title) {
		this.title = title;
		if(null != titleView) {
			titleView.setText(title);
		}
		return this;
	}
	
	public BottomListDialog setItemListener(OnItemSelectedListener listener) {
		this.itemListener = listener;
		return this;
	}
	
	public BottomListDialog setEventId(String id) {
		this.eventId = id;
		return this;
	}
	
	/**
	 * A non-null pageName turns on the page report in reportDismiss; pageId only travels along
	 * with it.
	 */
	public BottomListDialog setPage(String page, String pageId) {
		this.pageId = pageId;
		this.pageName = page;
		return this;
	}
	
	public final void reportDismiss(final DialogInterface dialog) {
		if(null != eventId) {
			eventParams.put("endTime", System.currentTimeMillis() + "");
			EventManager.trackEventWithCommonParams(eventId, eventParams);
		}
		if(null != pageName) {
			// 上报页面
			if(eventParams.containsKey("startTime")) {
				Map params = new HashMap();
				params.put("start_time", eventParams.get("startTime"));
				// start_time keeps the string copied from eventParams, while end_time is a raw
				// long, so the two keys carry different types.
				params.put("end_time", System.currentTimeMillis());
				AnalyticsTracker.instance.trackEvent(pageName, pageId, params);
			}
		}
	}
	
	public final void onItemClicked(View view, int position) {
		if(isShowing()) {
			this.dismiss();
		}
		if(null != itemListener) {
			if(position >= 0 && position < items.size()) {
				itemListener.onItemSelected((String)items.get(position), position);
			}
		}
	}
	
	@Override
	public void show() {
		Window window = super.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setBackgroundDrawableResource(android.R.color.transparent);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// This width takes effect only when setAttributes writes the attributes back, just before
		// super.show().
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		WindowManager wm = (WindowManager) (this.context.getSystemService(Context.WINDOW_SERVICE));
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				// After each layout of the root, its params are reset to full width and content
				// height within the window's frame.
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				BottomListDialog.getRootView(BottomListDialog.this).setLayoutParams(layoutParams);
			}
		});
		
		window.setAttributes(layoutParams);
		super.show();
		
		// startTime is recorded after super.show() returns, and each later show() overwrites it.
		eventParams.put("startTime", System.currentTimeMillis() + "");
	}

	public interface OnItemSelectedListener {
		public void onItemSelected(String option, int position);
	}
}
