/*
 * Holds one process-wide single-thread coroutine dispatcher, created when the class loads, so work
 * sent to it runs one task at a time.
 */
package app.pipeline;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ThreadPoolDispatcherKt;

public abstract class CoroutineDispatchers {
    public static final ExecutorCoroutineDispatcher SingleThreadDispatcher = ThreadPoolDispatcherKt.newSingleThreadContext("SingleTrackThreadPool");

    public static final ExecutorCoroutineDispatcher getSingleThreadDispatcher() {
        return SingleThreadDispatcher;
    }
}
