/*
 * Wraps a task so that the manager's startTask and finishTask calls bracket its handleTask call.
 * The TaskDispatcher argument is not kept.
 */
package app.measurement;

public final class ManagedTaskRunnable implements Runnable {
    public final MeasurementManager manager;
    public final Runnable task;

    public ManagedTaskRunnable(TaskDispatcher taskDispatcher, MeasurementManager measurementManager, Runnable runnable) {
        this.manager = measurementManager;
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.manager.startTask();
        this.manager.handleTask(this.task);
        // Reached only if handleTask returns normally.
        this.manager.finishTask();
    }
}
