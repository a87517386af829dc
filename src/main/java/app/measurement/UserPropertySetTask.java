/*
 * Runnable that writes a user property for an app request through the service record returned by
 * AppMeasurementImpl.getService, then reports the call as complete.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

public final class UserPropertySetTask implements Runnable {
    public final AppMeasurementImpl service;
    public final zzq appRequest;
    public final boolean shouldPersist;
    public final zzlk attribute;

    public UserPropertySetTask(AppMeasurementImpl service, zzq appRequest, boolean shouldPersist, zzlk attribute) {
        this.service = service;
        this.appRequest = appRequest;
        this.shouldPersist = shouldPersist;
        this.attribute = attribute;
    }

    @Override
    public final void run() {
        ConditionalPropertyRecord serviceRecord = AppMeasurementImpl.getService(this.service);
        // Without a service record the property is logged as discarded, and onServiceCallComplete
        // is not called.
        if (serviceRecord == null) {
            this.service.manager.getLogger().getErrorLog().log("Discarding data. Failed to set user property");
            return;
        }
        com.google.android.gms.common.internal.Preconditions.checkNotNull(this.appRequest);
        // When shouldPersist is true, null is passed in place of the attribute; otherwise the
        // attribute itself is written.
        this.service.writeUserProperty(serviceRecord, this.shouldPersist ? null : this.attribute, this.appRequest);
        AppMeasurementImpl.onServiceCallComplete(this.service);
    }
}
