/*
 * Collects events into one batch until an hour boundary, a total weight cap or an event count cap
 * is reached. Each accepted event's timestamp j is kept in a parallel list.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public final class EventBatcher {
    public long totalWeight = 0;
    public List<com.google.android.gms.internal.measurement.bB86B_2> events;
    public final MeasurementManager manager;
    public com.google.android.gms.internal.measurement.b6BBB8_2 currentSession;
    public List<Long> timestamps;

    public EventBatcher(MeasurementManager measurementManager, BundleBuilder bundleBuilder) {
        this.manager = measurementManager;
    }

    /**
     * Integer division by 3,600,000 truncates, so 3,600,000 and 7,199,999 both give 1.
     */
    public static final long toHours(com.google.android.gms.internal.measurement.bB86B_2 event) {
        return event.b868B() / 1000 / 60 / 60;
    }

    public final boolean addEvent(long j, com.google.android.gms.internal.measurement.bB86B_2 event) {
        boolean z;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(event);
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // An event whose hour differs from the first event's hour is refused and not stored.
        if (this.events.size() > 0 && EventBatcher.toHours((com.google.android.gms.internal.measurement.bB86B_2) this.events.get(0)) != EventBatcher.toHours(event)) {
            return false;
        }
        long newWeight = this.totalWeight + event.b66B8();
        this.manager.getConfig();
        // A weight that would reach the cap is refused, so with a cap of 0 or less nothing fits.
        if (newWeight >= ((long) Math.max(0, ((Integer) AppConfig.maxBatchSize.get(null)).intValue()))) {
            return false;
        }
        this.totalWeight = newWeight;
        this.events.add(event);
        this.timestamps.add(Long.valueOf(j));
        int size = this.events.size();
        this.manager.getConfig();
        // False here means the event was stored but the batch is now full: with a limit of 3, the
        // third add returns false.
        if (size >= Math.max(1, ((Integer) AppConfig.maxBatchEvents.get(null)).intValue())) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }
}
