/*
 * Stores each TrackMessage's value in ParcelableCache under the message id, except for
 * network_connection messages, then always passes the message on unchanged.
 */
package com.lanvaza.lib.track.interceptor

import android.os.Parcelable

import app.pipeline.InterceptorChain
import pipeline.TrackMessage
import storage.ParcelableCache

import com.lanvaza.lib.track.Interceptor

class ParcelableCacheInterceptor : Interceptor<Any>() {
    override fun process(
        tag: String,
        message: Any,
        chain: InterceptorChain
    ) {
        cacheParcelable(tag, message as TrackMessage, chain)
    }

    fun cacheParcelable(
        tag: String,
        message: TrackMessage,
        chain: InterceptorChain
    ) {
        // 缓存
        if(tag != "network_connection") {
            // The value must be Parcelable or this cast throws; the id stored here is the key
            // later read back and removed.
            ParcelableCache.put(message.id, message.value as Parcelable)
        }
        chain.proceed(tag, message)
    }
}
