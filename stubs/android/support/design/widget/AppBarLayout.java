package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.design.widget.AppBarLayout in instanceof checks (offset listener, scroll
 * range); no view of this app is one.
 */
public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public abstract void addOnOffsetChangedListener(OnOffsetChangedListener listener);

    public abstract int getTotalScrollRange();

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
