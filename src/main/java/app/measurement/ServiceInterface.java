package app.measurement;

/**
 * The measurement service kept in ServiceHolder.instance.
 */
public interface ServiceInterface {
}
