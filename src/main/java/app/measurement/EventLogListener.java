/*
 * Receives event callbacks and queues an "_err" event task on the manager's scheduler for the
 * given app id.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventLogListener implements EventCallback {
    public final MeasurementManager manager;

    public EventLogListener(MeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    @Override
    public final void onEvent(String appId, String name, Bundle bundle) {
        // A null or empty app id is logged, when a measurement context exists, and the event is
        // dropped. The name argument is never used.
        if (TextUtils.isEmpty(appId)) {
            if (MeasurementManager.getMeasurementContext(this.manager) != null) {
                MeasurementManager.getMeasurementContext(this.manager).getLogger().getErrorLog().logWithValue("AppId not known when logging event", "_err");
            }
            return;
        }
        this.manager.getScheduler().post(new ErrorEventTask(this, appId, "_err", bundle));
    }
}
