package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.v4.view.ViewCompat.isNestedScrollingEnabled; forwards to androidx.
 */
public final class ViewCompat {
    private ViewCompat() {}

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
