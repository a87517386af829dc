package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.Callable;

/**
 * Returns the app instance id, or null when analytics storage consent is not granted.
 */
public final class AppInstanceIdCallable implements Callable {
    public final MeasurementManager service;
    public final zzq params;

    public AppInstanceIdCallable(MeasurementManager service, zzq params) {
        this.service = service;
        this.params = params;
    }

    @Override
    public final Object call() {
        // Preconditions.checkNotNull throws NullPointerException when params.zza is null, so the
        // call fails before either consent check runs.
        ConsentSettings consentSettings = service.getConsentSettings(Preconditions.checkNotNull(params.zza));
        // Both the stored settings for params.zza and the settings parsed from params.zzv must
        // grant zzha.zzb; a denial in either one skips the id lookup.
        if (consentSettings.isGranted(zzha.zzb) &&
                ConsentSettings.parse(params.zzv, 100).isGranted(zzha.zzb)) {
            return service.getAppInfo(params).getAppInstanceId();
        }
        // Reached when either check fails; the caller gets null rather than an exception.
        service.getLogger().debug().log("Analytics storage consent denied. Returning null app instance id");
        return null;
    }
}
