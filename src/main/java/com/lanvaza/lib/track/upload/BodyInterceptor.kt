package com.lanvaza.lib.track.upload

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every track-kit request as JSON from the Android terminal.
 */
class BodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("terminal", "Android")
            .build()
        return chain.proceed(request)
    }
}
