/*
 * Service that always reports itself unavailable; its static query method throws SecurityException
 * on every call, whatever the arguments.
 */
package app.measurement;

final public class UnavailableService extends BaseService {
    public UnavailableService(MeasurementManager manager) {
        super(manager);
    }
    @Override
    public final boolean isAvailable() {
        return false;
    }

    public static final String unsupportedQuery(String store, String id) {
        throw new SecurityException("This implementation should not be used.");
    }
}
