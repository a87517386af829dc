package app.measurement;

import com.google.android.gms.internal.measurement.l3_2;

import java.util.List;

/**
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class FlagListSupplier implements ValueSupplier {
    public static final FlagListSupplier INSTANCE = new FlagListSupplier();
    @Override
    public final Object get() {
        // Reading the field makes sure AppConfig is initialised first.
        List flags = AppConfig.ALL_FLAGS;
        return l3_2.bB86BB();
    }
}
