package app.measurement;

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
}
