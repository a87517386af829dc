/*
 * Reacts to activity pause and resume for measurement; each static entry point checks the thread,
 * creates a main-looper handler if there is none yet, and logs the time. Pausing passes the time
 * to the timeout tracker and ends the session when session tracking is enabled. Resuming may start
 * a session, cancels the timeout tracker, then restarts the idle checker from the scheduler's
 * current time once the app context is ready.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

public final class ActivityTracker extends BaseTracker {
    public Handler mainHandler;
    public final IdleChecker idleTimer;
    /**
     * Starts true and is read on resume only while the idle feature is enabled.
     */
    public boolean active;
    public final SessionStarter sessionTracker;
    public final TimeoutTracker timeoutTracker;

    public ActivityTracker(AppContext appContext) {
        super(appContext);
        active = true;
        idleTimer = new IdleChecker(this);
        sessionTracker = new SessionStarter(this);
        timeoutTracker = new TimeoutTracker(this);
    }

    public static Handler getHandler(ActivityTracker tracker) {
        return tracker.mainHandler;
    }

    public static void onActivityPaused(ActivityTracker tracker, long time) {
        tracker.checkThread();
        tracker.initHandler();
        tracker.appContext.logger().info().log("Activity paused, time", time);
        tracker.timeoutTracker.onPause(time);
        if (tracker.appContext.config().isSessionTrackingEnabled()) {
            tracker.sessionTracker.endSession(time);
        }
    }

    public static void onActivityResumed(ActivityTracker tracker, long time) {
        tracker.checkThread();
        tracker.initHandler();
        tracker.appContext.logger().info().log("Activity resumed, time", time);
        // With the idle feature on, the active flag can start a session; with it off, the idle
        // setting can. Example: tracking off, feature on, active false starts no session.
        if (tracker.appContext.config().isFeatureEnabled(null, AppConfig.IDLE_FEATURE)) {
            if (tracker.appContext.config().isSessionTrackingEnabled() || tracker.active) {
                tracker.sessionTracker.startSession(time);
            }
        } else if (tracker.appContext.config().isSessionTrackingEnabled() || tracker.appContext.settings().idle.isEnabled()) {
            tracker.sessionTracker.startSession(time);
        }
        tracker.timeoutTracker.cancel();
        IdleChecker idleChecker = tracker.idleTimer;
        idleChecker.tracker.checkThread();
        // When not ready, the method returns after cancelling the timeout, so only the idle
        // restart is skipped.
        if (!idleChecker.tracker.appContext.isReady()) {
            return;
        }
        idleChecker.start(idleChecker.tracker.appContext.getScheduler().getCurrentTime(), false);
    }

    public static void warmUp(ActivityTracker tracker) {
        tracker.initHandler();
    }

    @Override
    public final boolean isAnalyticsEnabled() {
        return false;
    }

    public final void initHandler() {
        checkThread();
        // Created once; getHandler returns null until this has run.
        if (mainHandler == null) {
            mainHandler = new com.google.android.gms.internal.measurement.bB8B86_2(Looper.getMainLooper());
        }
    }

    public final void setActive(boolean active) {
        checkThread();
        this.active = active;
    }

    public final boolean isActive() {
        checkThread();
        return active;
    }
}
