/*
 * Turns a TrackMessage into a ModelBatch by reading its TrackModel back from ParcelableCache by
 * id, leaving the id as the batch key.
 */
package com.lanvaza.lib.track.interceptor

import app.pipeline.InterceptorChain
import pipeline.ModelBatch
import pipeline.TrackMessage
import storage.ParcelableCache

import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackModel

class TrackModelInterceptor : Interceptor<Any>() {
    override fun process(
        tag: String,
        message: Any,
        chain: InterceptorChain
    ) {
        toModelMessage(tag, message as TrackMessage, chain)
    }

    fun toModelMessage(
        tag: String,
        message: TrackMessage,
        chain: InterceptorChain
    ) {
        // If no TrackModel is cached for the id, models is empty but keys still holds the id, so a
        // successful upload still removes it.
        chain.proceed(tag, ModelBatch(
            listOfNotNull(ParcelableCache.get(message.id, TrackModel::class.java)),
            listOf(message.id)
        ))
    }
}
