// Stand-in for the advance.ai liveness SDK 2.x (not served here): the LService job that warms up
// the eye / mouth occlusion model. The model belongs to the licensed native engine, which is not
// here, so the job only records that it was skipped.
package face.v2liveness;

import android.content.Context;
import android.os.Bundle;

import app.ContextHolder;
import device.info.Worker;
import report.TraceLogger;

class LivenessEyeMouthCheck extends Worker {
    @Override
    public Context getContext() {
        return ContextHolder.getContext();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void doWork(Bundle extras) {
        TraceLogger.warn("occlusion model not loaded: " + LivenessBridge.getLastError());
    }
}
