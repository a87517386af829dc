/*
 * Wraps every incoming message in a TrackMessage whose id is a fresh random UUID, so each event
 * gets a distinct cache key.
 */
package com.lanvaza.lib.track.interceptor

import app.pipeline.InterceptorChain
import pipeline.TrackMessage

import com.lanvaza.lib.track.Interceptor

import java.util.UUID

/**
 * 为每条Event提供requestId
 */
class RequestIdInterceptor : Interceptor<Any>() {

    override fun process(
        tag: String,
        message: Any,
        chain: InterceptorChain)
    {
        // 生成requestId 作为value的key存储到cache中
        val requestId = UUID.randomUUID().toString()
        chain.proceed(tag, TrackMessage(requestId, message))
    }
}
