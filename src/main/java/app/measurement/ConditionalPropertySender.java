/*
 * Runnable that looks up the host's record and sends a conditional user property through it, then
 * flushes the host's queue. With no record, it logs a warning and drops the data.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

public final class ConditionalPropertySender implements Runnable {

    public final AppMeasurementImpl host;
    public final zzq request;
    public final boolean withOrigin;
    public final zzac originalProperty;
    public final zzac fallbackProperty;

    public ConditionalPropertySender(AppMeasurementImpl host, boolean flag, zzq request, boolean withOrigin, zzac originalProperty, zzac fallbackProperty) {
        this.host = host;
        this.request = request;
        this.withOrigin = withOrigin;
        this.originalProperty = originalProperty;
        this.fallbackProperty = fallbackProperty;
    }

    @Override
    public final void run() {
        ConditionalPropertyRecord record = AppMeasurementImpl.findRecord(host);
        if (record == null) {
            host.appContext.logger().warn().log("Discarding data. Failed to send conditional user property to service");
            return;
        }
        com.google.android.gms.common.internal.Preconditions.checkNotNull(request);
        // When withOrigin is true, null is sent in place of originalProperty.
        host.sendConditionalProperty(record, withOrigin ? null : originalProperty, request);
        AppMeasurementImpl.flushQueue(host);
    }
}
