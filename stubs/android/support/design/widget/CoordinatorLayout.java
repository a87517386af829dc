package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.design.widget.CoordinatorLayout in instanceof checks; no view of this app is
 * one.
 */
public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
