package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.v7.widget.RecyclerView in instanceof checks (and its fling); no view of this
 * app is one.
 */
public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public abstract boolean fling(int velocityX, int velocityY);
}
