package com.lanvaza.lib.track

import app.pipeline.InterceptorChain

abstract class Interceptor {
    /**
     * Accepts every event by default; addInterceptor and addRealInterceptor always overwrite it.
     */
    var isLoggable: (event: Any?) -> Boolean = { true }

    abstract fun process(tag: String, data: Any?, chain: InterceptorChain)

}
