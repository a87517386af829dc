package app.measurement;

import com.google.android.gms.measurement.internal.zzha;
import com.google.android.gms.measurement.internal.zzhb;

/**
 * The consent an app gave for each storage type; the served zzhb reads and answers it.
 */
public final class ConsentSettings {
    private final zzhb consent;

    private ConsentSettings(zzhb consent) {
        this.consent = consent;
    }

    /** Reads a consent string (as in zzq.zzv) given from source; null grants all. */
    public static ConsentSettings parse(String settings, int source) {
        return new ConsentSettings(zzhb.zzc(settings, source));
    }

    public boolean isGranted(zzha type) {
        return consent.zzj(type);
    }
}
