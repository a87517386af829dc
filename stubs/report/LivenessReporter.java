// Stand-in for the advance.ai liveness SDK 2.x (not served here): the per-view session reporter.
// It logs when the session opens and closes; nothing is sent (advance.ai's servers are not
// reachable).
package report;

import android.content.Context;
import android.util.Log;

public class LivenessReporter {
    private static final String TAG = "LivenessReporter";
    private final long openedAt;
    private boolean closed;

    public LivenessReporter(Context context) {
        openedAt = System.currentTimeMillis();
        Log.i(TAG, "session opened in " + context.getPackageName());
    }

    public void close() {
        if (!closed) {
            closed = true;
            Log.i(TAG, "session closed after " + (System.currentTimeMillis() - openedAt) + " ms");
        }
    }
}
