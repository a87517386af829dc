/*
 * Separates callers from the rest of the chain. process counts each event and hands it to a
 * bounded channel. A single consumer coroutine, started at construction, passes events on in the
 * order they reach the channel. The channel capacity is TrackKit.batchSize.
 */
package com.lanvaza.lib.track.interceptor

import app.pipeline.CoroutineDispatchers
import app.pipeline.InterceptorChain
import app.pipeline.TrackCounter

import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.upload.NetRequestHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

internal class FlowInterceptor : Interceptor<Any>() {

    data class Event(val tag: String, val message: Any, val chain: InterceptorChain)

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val eventChannel = Channel<Event>(TrackKit.batchSize)

    init {
        // 按顺序逐个将队列中的事件交给后续拦截器
        scope.launch(CoroutineDispatchers.SingleThreadDispatcher) {
            eventChannel.consumeEach { event ->
                try {
                    // Each event's exception is caught, so one failure does not end consumeEach,
                    // which would cancel the channel and stop all later delivery.
                    event.chain.proceed(event.tag, event.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun process(tag: String, message: Any, chain: InterceptorChain) {
        // 统计计数：network_connection 不计入 total
        if (tag != "network_connection") {
            TrackCounter.INSTANCE.incrementTotal()
        }

        // Sending from a launched coroutine means that when the channel is full, only this
        // coroutine suspends and the caller of process is not blocked.
        scope.launch(NetRequestHelper.dispatcher) {
            eventChannel.send(Event(tag, message, chain))
        }
    }
}
