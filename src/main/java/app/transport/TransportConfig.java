/*
 * Describes event storage limits as an abstract value with a matching abstract builder. builder()
 * returns TransportConfigImpl.BuilderImpl, which DEFAULT uses.
 */
package app.transport;

public abstract class TransportConfig {
    /**
     * Default values: 10485760 bytes (10 MiB) of storage, load batches of 200, a cleanup limit of
     * 10000, a TTL of 604800000 ms (seven days), and blobs up to 81920 bytes (80 KiB).
     */
    public static final TransportConfig DEFAULT = builder().setMaxStorageBytes(10485760L).setLoadBatchSize(200).setEventCleanupLimit(10000).setEventTtlMillis(604800000L).setMaxBlobSize(81920).build();

    public abstract int getEventCleanupLimit();

    public abstract long getEventTtlMillis();

    public abstract int getLoadBatchSize();

    public abstract int getMaxBlobSize();

    public abstract long getMaxStorageBytes();

    public static Builder builder() {
        return new TransportConfigImpl.BuilderImpl();
    }

    public static abstract class Builder {
        public abstract TransportConfig build();

        public abstract Builder setEventCleanupLimit(int i);

        public abstract Builder setEventTtlMillis(long j);

        public abstract Builder setLoadBatchSize(int i);

        public abstract Builder setMaxBlobSize(int i);

        public abstract Builder setMaxStorageBytes(long j);
    }
}
