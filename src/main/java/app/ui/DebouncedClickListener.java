/*
 * Wraps a click listener so that rapid repeat clicks reach it only once and each dropped click
 * logs a warning.
 */
package app.ui;

import android.view.View;

import com.lanvaza.vn.commonres.utils.Logger;

public class DebouncedClickListener implements View.OnClickListener {
    public View.OnClickListener delegate;
    /**
     * Starts at 0, so the first click always passes, because the current time minus 0 is far above
     * 300.
     */
    public long lastClickTime;

    public DebouncedClickListener(View.OnClickListener onClickListener) {
        this.delegate = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks within 300 ms of the last accepted one are ignored
        if (System.currentTimeMillis() - this.lastClickTime >= 300) {
            this.delegate.onClick(view);
            // The time is recorded after the delegate returns, so the window starts when the
            // handler finishes. A delegate that throws leaves lastClickTime unchanged.
            this.lastClickTime = System.currentTimeMillis();
            return;
        }
        Logger.warnWithTag("RepeatClickProxy", "Repeat click");
    }
}
