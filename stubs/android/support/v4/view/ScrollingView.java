package android.support.v4.view;

/**
 * Stand-in for the old support library (not served; Gradle's Jetifier would rewrite it to androidx):
 * refresh-layout-kernel 2.0.5 (SmartRefreshLayout, the order list) still names
 * android.support.v4.view.ScrollingView in instanceof checks. It is androidx's.
 */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
