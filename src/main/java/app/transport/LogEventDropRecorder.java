/*
 * Contract for recording dropped log events with a long, a reason and a string, plus access to the
 * EventStore and a flush step.
 */
package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public interface LogEventDropRecorder {
    void flush();

    EventStore getEventStore();

    void recordDrop(long j, LogEventDropped.Reason reason, String str);
}
