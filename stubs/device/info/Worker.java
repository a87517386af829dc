// Stand-in for the advance.ai liveness SDK 2.x (not served here): one background job of the SDK,
// run by an NLServiceParent service (or a plain thread) through run(extras).
package device.info;

import android.content.Context;
import android.os.Bundle;

public abstract class Worker {
    public abstract Context getContext();

    public abstract void prepare();

    /** The job itself, after prepare. */
    public abstract void doWork(Bundle extras);

    public final void run(Bundle extras) {
        prepare();
        doWork(extras);
    }
}
