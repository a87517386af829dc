package app.measurement;

import com.google.android.gms.internal.measurement.d5_2;

import java.util.List;

/**
 * Has no state, so the shared INSTANCE serves every caller.
 */
public final class ParamListSupplier implements ValueSupplier {
    public static final ParamListSupplier INSTANCE = new ParamListSupplier();
    @Override
    public final Object get() {
        // Reading the field makes sure AppConfig is initialised first.
        List flags = AppConfig.ALL_FLAGS;
        return d5_2.bB6868();
    }
}
