/*
 * Keeps one process-wide ServiceInterface in a static field, initially null.
 */
package app.measurement;

public abstract class ServiceHolder {

    public static ServiceInterface instance = null;
}
