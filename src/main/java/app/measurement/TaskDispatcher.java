package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The source a ManagedTaskRunnable is made for (its first constructor argument, not kept): the
 * measurement service's scheduler, running posted tasks in order on its own thread.
 */
public class TaskDispatcher {
    private final MeasurementManager manager;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public TaskDispatcher(MeasurementManager manager) {
        this.manager = manager;
    }

    public void post(Runnable task) {
        worker.execute(new ManagedTaskRunnable(this, manager, task));
    }
}
