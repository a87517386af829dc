package com.lanvaza.lib.track

import app.pipeline.InterceptorChain

/**
 * One stage of the track-kit chain for messages of type [T] (FlowInterceptor takes anything,
 * BatchInterceptor TrackMessages ...); InterceptorChain hands each stage what the stage before
 * passed on.
 */
abstract class Interceptor<T> {
    /**
     * Accepts every event by default; addInterceptor and addRealInterceptor always overwrite it.
     */
    var isLoggable: (event: Any?) -> Boolean = { true }

    abstract fun process(tag: String, message: T, chain: InterceptorChain)

}
