package callback;

import android.view.View;

/**
 * A click listener that a generated binding hands to its views: each click is passed on to the
 * binding (the Listener) with the number the binding gave this callback, so one binding can tell
 * its clickable views apart.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
