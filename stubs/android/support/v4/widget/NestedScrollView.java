package android.support.v4.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.v4.widget.NestedScrollView in instanceof checks (and its fling); no view of
 * this app is one.
 */
public abstract class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context) {
        super(context);
    }

    public abstract void fling(int velocityY);
}
