package app.measurement;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The measurement service that AppMeasurementImpl is connected to: the user properties (by name)
 * and conditional user properties sent to it.
 */
public final class ConditionalPropertyRecord {
    public final Map<String, zzlk> userProperties = new LinkedHashMap<>();
    public final List<zzac> conditionalProperties = new ArrayList<>();
}
