package app.pipeline

import com.lanvaza.lib.track.Interceptor

/**
 * Runs an event through [interceptors] in list order. Each interceptor gets a chain positioned
 * after itself and passes the event on with [proceed] (or stops it by not calling proceed). An
 * interceptor whose isLoggable rejects the event is skipped and the event goes on to the next.
 * Each stage must accept what the stage before passes on (see Interceptor's type argument).
 */
class InterceptorChain @JvmOverloads constructor(
    private val interceptors: List<Interceptor<*>>,
    private val index: Int = 0
) {

    /**
     * Starts the event at the first interceptor.
     */
    fun process(tag: String, data: Any?) {
        InterceptorChain(interceptors, 0).proceed(tag, data)
    }

    /**
     * Hands the event to the interceptor at this chain's position; past the last one it ends.
     */
    fun proceed(tag: String, data: Any?) {
        var position = index
        while (position < interceptors.size) {
            @Suppress("UNCHECKED_CAST")
            val interceptor = interceptors[position] as Interceptor<Any?>
            if (interceptor.isLoggable(data)) {
                interceptor.process(tag, data, InterceptorChain(interceptors, position + 1))
                return
            }
            position++
        }
    }
}
