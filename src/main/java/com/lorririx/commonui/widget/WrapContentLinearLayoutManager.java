/*
 * A LinearLayoutManager created from XML attributes. Any Exception thrown during its layout pass
 * is caught and its stack trace printed, and that pass then simply ends instead of propagating the
 * error.
 */
package com.lorririx.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

	public Context context;

	public WrapContentLinearLayoutManager(Context context,
			AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// 捕获布局时抛出的异常，避免崩溃
	    try {  
	       super.onLayoutChildren(recycler, state);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }  
	}
}
