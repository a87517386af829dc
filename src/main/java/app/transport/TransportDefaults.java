package app.transport;

/**
 * Fixed values of the event store.
 */
public final class TransportDefaults {
    /** Schema version of the event database, the one the served transport-runtime (3.1.x) writes. */
    public static final int DATABASE_VERSION = 5;

    private TransportDefaults() {
    }
}
