/*
 * Keeps two persisted event counters, a running total and a reported count, shared process-wide
 * through INSTANCE and static AtomicIntegers. The static initializer loads both from PrefsStore
 * when the class is first used. Each mutator updates its atomic, writes the new value back under
 * its key, and logs it when TrackKit is in debug mode. Mutators lock on the instance, so each
 * store write follows its own update in order, while the getters read the atomics without locking.
 */
package app.pipeline;

import android.util.Log;

import storage.PrefsStore;

import com.lanvaza.lib.track.TrackKit;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class TrackCounter {
    public static final TrackCounter INSTANCE = new TrackCounter();
    public static final AtomicInteger reportCount;
    public static final AtomicInteger totalCount;

    // Restore the persisted counters
    static {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        totalCount = atomicInteger;
        AtomicInteger atomicInteger2 = new AtomicInteger(0);
        reportCount = atomicInteger2;
        // 0 is passed as the fallback for an absent key, so both counters start at zero when
        // nothing was stored before.
        atomicInteger.set(PrefsStore.INSTANCE.getInt("track_total_count", 0));
        atomicInteger2.set(PrefsStore.INSTANCE.getInt("track_report_count", 0));
    }

    public final int getTotalCount() {
        return totalCount.get();
    }

    public final int getReportCount() {
        return reportCount.get();
    }

    public final void incrementTotal() {
        TrackCounter trackCounter = this;
        synchronized (trackCounter) {
            totalCount.incrementAndGet();
            PrefsStore.INSTANCE.putInt("track_total_count", INSTANCE.getTotalCount());
            if (TrackKit.INSTANCE.isDebug()) {
                Log.e("trackEvent", "+1 --(trackCount: " + INSTANCE.getTotalCount() + " " + Thread.currentThread());
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * i is added as given, so a negative i lowers the total: a total of 5 with i = -2 stores 3.
     */
    public final void addTotal(int i) {
        TrackCounter trackCounter = this;
        synchronized (trackCounter) {
            totalCount.addAndGet(i);
            PrefsStore.INSTANCE.putInt("track_total_count", INSTANCE.getTotalCount());
            if (TrackKit.INSTANCE.isDebug()) {
                Log.e("trackEvent", i + " --(trackCount: " + INSTANCE.getTotalCount() + " " + Thread.currentThread());
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Same flow as addTotal, but for reportCount under the track_report_count key.
     */
    public final void addReported(int i) {
        TrackCounter trackCounter = this;
        synchronized (trackCounter) {
            reportCount.addAndGet(i);
            PrefsStore.INSTANCE.putInt("track_report_count", INSTANCE.getReportCount());
            if (TrackKit.INSTANCE.isDebug()) {
                Log.e("trackEvent", i + " --(reportCount: " + INSTANCE.getReportCount() + " " + Thread.currentThread());
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
