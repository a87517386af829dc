/*
 * A ViewPager that cannot be swiped until setScrollable(true). One flag controls both touch
 * handling and page-change animation.
 */
package com.lorririx.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 不能滑动的ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    public boolean scrollable = false;

    public NoScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrollable is false, the short-circuit skips super entirely, so touches never reach
        // ViewPager's paging logic.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Programmatic page changes still work when scrolling is off, but they jump without
        // animation.
        super.setCurrentItem(item, scrollable);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
