/*
 * Runnable that turns a parameter bundle into an "_err" event for an app id and hands it to the
 * manager for handling.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzau;

public final class ErrorEventTask implements Runnable {
    public final EventLogListener listener;
    public final String appId;
    public final String errorName;
    public final Bundle eventParams;

    public ErrorEventTask(EventLogListener eventLogListener, String appId, String name, Bundle bundle) {
        this.listener = eventLogListener;
        this.appId = appId;
        // The event name is always the error event, whatever is passed in
        this.errorName = "_err";
        this.eventParams = bundle;
    }

    @Override
    public final void run() {
        // The event gets origin "auto" and a timestamp read from the manager's clock when the task
        // runs, not when it was queued.
        zzau event = this.listener.manager.getEventUtils().createEvent(this.appId, this.errorName, this.eventParams, "auto", this.listener.manager.getClock().currentTimeMillis(), false, true);
        this.listener.manager.handleEvent((zzau) com.google.android.gms.common.internal.Preconditions.checkNotNull(event), this.appId);
    }
}
