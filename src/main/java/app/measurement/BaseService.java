package app.measurement;

/**
 * A measurement service bound to its MeasurementManager; isAvailable tells whether it may be used.
 */
public abstract class BaseService implements ServiceInterface {
    public final MeasurementManager manager;

    public BaseService(MeasurementManager manager) {
        this.manager = manager;
    }

    public abstract boolean isAvailable();
}
