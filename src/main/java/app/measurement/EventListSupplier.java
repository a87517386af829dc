package app.measurement;

import com.google.android.gms.internal.measurement.j5_2;

import java.util.List;

/**
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class EventListSupplier implements ValueSupplier {
    public static final EventListSupplier INSTANCE = new EventListSupplier();
    @Override
    public final Object get() {
        // Reading the field makes sure AppConfig is initialised first.
        List flags = AppConfig.ALL_FLAGS;
        return j5_2.b8868();
    }
}
