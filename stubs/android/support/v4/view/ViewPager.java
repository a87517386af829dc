package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.v4.view.ViewPager in instanceof checks; no view of this app is one.
 */
public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
