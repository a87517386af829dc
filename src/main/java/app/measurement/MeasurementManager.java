package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzq;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Runs the measurement service's background tasks. Each task runs inside a startTask /
 * finishTask pair (see ManagedTaskRunnable); pairs may nest.
 */
public class MeasurementManager {
    private int tasksInProgress;

    public final synchronized void startTask() {
        tasksInProgress++;
    }

    /**
     * Runs task on the calling thread. Throws IllegalStateException when called outside a
     * startTask / finishTask pair.
     */
    public final void handleTask(Runnable task) {
        synchronized (this) {
            if (tasksInProgress == 0) {
                throw new IllegalStateException("Task run outside startTask / finishTask");
            }
        }
        task.run();
    }

    /** Ends the innermost startTask; throws IllegalStateException when none is open. */
    public final synchronized void finishTask() {
        if (tasksInProgress == 0) {
            throw new IllegalStateException("finishTask without startTask");
        }
        tasksInProgress--;
    }

    private final Logger logger = new Logger();
    private final TaskDispatcher scheduler = new TaskDispatcher(this);
    private final Map<String, ConsentSettings> consent = new HashMap<>();
    private final Map<String, AppInfo> apps = new HashMap<>();

    /** The context whose logger reports the manager's errors: the manager itself. */
    public static MeasurementManager getMeasurementContext(MeasurementManager manager) {
        return manager;
    }

    public Logger getLogger() {
        return logger;
    }

    public Logger logger() {
        return logger;
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public TaskDispatcher getScheduler() {
        return scheduler;
    }

    public MeasurementManager getEventUtils() {
        return this;
    }

    /** The event named name with its params, from origin at timeMillis (the flags are not used). */
    public zzau createEvent(String appId, String name, Bundle params, String origin, long timeMillis, boolean checkOrigin, boolean checkName) {
        // zzas (the event's params) has no public constructor: it is read from its parcel form
        Parcel parcel = Parcel.obtain();
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeBundle(parcel, 2, params == null ? new Bundle() : params, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            return new zzau(name, zzas.CREATOR.createFromParcel(parcel), origin, timeMillis);
        } finally {
            parcel.recycle();
        }
    }

    public void handleEvent(zzau event, String appId) {
        logger.info().log("Logging event for " + appId + ": " + event);
    }

    /** The consent stored for appId; none stored grants all. */
    public synchronized ConsentSettings getConsentSettings(String appId) {
        ConsentSettings settings = consent.get(appId);
        return settings != null ? settings : ConsentSettings.parse(null, 100);
    }

    /** The app that request names (its zza), with an app instance id made on first use. */
    public synchronized AppInfo getAppInfo(zzq request) {
        AppInfo app = apps.get(request.zza);
        if (app == null) {
            app = new AppInfo(UUID.randomUUID().toString().replace("-", ""));
            apps.put(request.zza, app);
        }
        return app;
    }

    public static final class AppInfo {
        private final String appInstanceId;

        AppInfo(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }

        public String getAppInstanceId() {
            return appInstanceId;
        }
    }

    /** Log channels of the measurement service, tag FA. */
    public static final class Logger {
        private final Channel error = new Channel(Log.ERROR);
        private final Channel warn = new Channel(Log.WARN);
        private final Channel info = new Channel(Log.INFO);
        private final Channel debug = new Channel(Log.DEBUG);

        public Channel getErrorLog() {
            return error;
        }

        public Channel warn() {
            return warn;
        }

        public Channel info() {
            return info;
        }

        public Channel debug() {
            return debug;
        }
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }
    }
}
