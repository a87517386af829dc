package app.measurement;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

/**
 * The client side of the measurement service: sends user properties and conditional user
 * properties to the service it is connected to (none while unconnected), on behalf of an app request.
 */
public final class AppMeasurementImpl {
    public final MeasurementManager manager;
    public final MeasurementManager appContext;
    private ConditionalPropertyRecord service;
    private long lastCallMillis;

    public AppMeasurementImpl(MeasurementManager manager) {
        this.manager = manager;
        this.appContext = manager;
    }

    public static synchronized ConditionalPropertyRecord getService(AppMeasurementImpl impl) {
        return impl.service;
    }

    public static ConditionalPropertyRecord findRecord(AppMeasurementImpl impl) {
        return getService(impl);
    }

    /** Sends property to service; a null property sends nothing new. */
    public void writeUserProperty(ConditionalPropertyRecord service, zzlk property, zzq request) {
        if (property != null) {
            synchronized (service) {
                service.userProperties.put(property.zzb, property);
            }
        }
    }

    public void sendConditionalProperty(ConditionalPropertyRecord service, zzac property, zzq request) {
        if (property != null) {
            synchronized (service) {
                service.conditionalProperties.add(property);
            }
        }
    }

    /** Marks the time of the last call the service answered. */
    public static void onServiceCallComplete(AppMeasurementImpl impl) {
        impl.lastCallMillis = impl.manager.getClock().elapsedRealtime();
    }

    public static void flushQueue(AppMeasurementImpl impl) {
        onServiceCallComplete(impl);
    }
}
