/*
 * Holds five transport limits as fixed values, built only through BuilderImpl because the
 * constructor is private. BuilderImpl keeps each limit in a boxed field where null means not yet
 * set, and build() checks all five before creating an instance. equals compares through the
 * TransportConfig getters, so any TransportConfig with the same five values counts as equal.
 * hashCode and toString use the same five fields.
 */
package app.transport;

/**
 * The value class behind TransportConfig: the five limits, set once through BuilderImpl.
 */
public final class TransportConfigImpl extends TransportConfig {
    private final long maxStorageBytes;
    private final int loadBatchSize;
    private final int eventCleanupLimit;
    private final long eventTtlMillis;
    private final int maxBlobSize;

    /**
     * Private, so BuilderImpl.build() is the only way to create an instance, and every instance
     * has all five values.
     */
    private TransportConfigImpl(long maxStorageBytes, int loadBatchSize, int eventCleanupLimit, long eventTtlMillis, int maxBlobSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.loadBatchSize = loadBatchSize;
        this.eventCleanupLimit = eventCleanupLimit;
        this.eventTtlMillis = eventTtlMillis;
        this.maxBlobSize = maxBlobSize;
    }

    @Override
    public int getEventCleanupLimit() {
        return eventCleanupLimit;
    }

    @Override
    public long getEventTtlMillis() {
        return eventTtlMillis;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getMaxBlobSize() {
        return maxBlobSize;
    }

    @Override
    public long getMaxStorageBytes() {
        return maxStorageBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TransportConfig subtype is compared through its getters; the other object does not
        // have to be this class.
        if (!(o instanceof TransportConfig)) {
            return false;
        }
        TransportConfig that = (TransportConfig) o;
        return maxStorageBytes == that.getMaxStorageBytes()
                && loadBatchSize == that.getLoadBatchSize()
                && eventCleanupLimit == that.getEventCleanupLimit()
                && eventTtlMillis == that.getEventTtlMillis()
                && maxBlobSize == that.getMaxBlobSize();
    }

    @Override
    public int hashCode() {
        // Combines the five fields in the same order as equals, multiplying by 31 before adding
        // each one; the two longs pass through Long.hashCode so their high bits count.
        int h = Long.hashCode(maxStorageBytes);
        h = h * 31 + loadBatchSize;
        h = h * 31 + eventCleanupLimit;
        h = h * 31 + Long.hashCode(eventTtlMillis);
        return h * 31 + maxBlobSize;
    }

    @Override
    public String toString() {
        return "TransportConfig{maxStorageBytes=" + maxStorageBytes + ", loadBatchSize=" + loadBatchSize
                + ", eventCleanupLimit=" + eventCleanupLimit + ", eventTtlMillis=" + eventTtlMillis
                + ", maxBlobSize=" + maxBlobSize + "}";
    }

    /**
     * Every limit must be set before build(); a missing one is named in the IllegalStateException.
     */
    public static final class BuilderImpl extends TransportConfig.Builder {
        /**
         * Boxed so that null marks an unset limit; calling a setter twice keeps the last value.
         */
        private Long maxStorageBytes;
        private Integer loadBatchSize;
        private Integer eventCleanupLimit;
        private Long eventTtlMillis;
        private Integer maxBlobSize;

        @Override
        public TransportConfig build() {
            // Each missing name is added with a leading space, in this fixed order, whatever order
            // the setters were called in; for example, with loadBatchSize and maxBlobSize unset
            // the message is "Missing required properties: loadBatchSize maxBlobSize".
            String missing = "";
            if (maxStorageBytes == null) {
                missing += " maxStorageBytes";
            }
            if (loadBatchSize == null) {
                missing += " loadBatchSize";
            }
            if (eventCleanupLimit == null) {
                missing += " eventCleanupLimit";
            }
            if (eventTtlMillis == null) {
                missing += " eventTtlMillis";
            }
            if (maxBlobSize == null) {
                missing += " maxBlobSize";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Every field is non-null by this point, so unboxing into the constructor cannot
            // throw.
            return new TransportConfigImpl(maxStorageBytes, loadBatchSize, eventCleanupLimit, eventTtlMillis, maxBlobSize);
        }

        /**
         * Each setter boxes its argument, marks that limit as set and returns this for chaining.
         */
        @Override
        public TransportConfig.Builder setEventCleanupLimit(int i) {
            this.eventCleanupLimit = i;
            return this;
        }

        @Override
        public TransportConfig.Builder setEventTtlMillis(long j) {
            this.eventTtlMillis = j;
            return this;
        }

        @Override
        public TransportConfig.Builder setLoadBatchSize(int i) {
            this.loadBatchSize = i;
            return this;
        }

        @Override
        public TransportConfig.Builder setMaxBlobSize(int i) {
            this.maxBlobSize = i;
            return this;
        }

        @Override
        public TransportConfig.Builder setMaxStorageBytes(long j) {
            this.maxStorageBytes = j;
            return this;
        }
    }
}
