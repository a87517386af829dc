package app.measurement;

/**
 * The source a ManagedTaskRunnable is made for (its first constructor argument, not kept).
 */
public class TaskDispatcher {
}
