/*
 * Buffers track models in two keyed maps and passes each map down the chain as one batch, either
 * once a size or age threshold is reached or when a timer fires. Messages tagged "real_time" fill
 * the real-time map, which is timed in seconds from TrackKit.retryCount. All other tags except
 * "network_connection" fill the ordinary cache, which is timed in minutes from
 * TrackKit.reportInterval. Entries from TrackCache are loaded into the ordinary cache at
 * construction and on every "network_connection" message, and that message flushes them at once if
 * any exist. Each new message cancels its map's pending timer, then either flushes now or starts a
 * new timer.
 */
package com.lanvaza.lib.track.interceptor

import android.os.SystemClock
import android.util.Log

import app.pipeline.CoroutineDispatchers
import app.pipeline.InterceptorChain
import pipeline.ModelBatch as Report
import pipeline.TrackMessage as Message

import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.TrackModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import storage.ParcelableCache as TrackCache

internal class BatchInterceptor : Interceptor<Message>() {

    /**
     * Keyed by message key, so a later message with the same key replaces the earlier model, and a
     * batch holds at most one model per key.
     */
    private val cache = mutableMapOf<String, TrackModel>()

    private val realTimeCache = mutableMapOf<String, TrackModel>()

    private var realTimeFlushJob: Job? = null

    private var cacheFlushJob: Job? = null

    /**
     * Elapsed-realtime of the last ordinary flush; 0 means no flush has happened yet, which turns
     * off the age check in shouldFlushCache and gives the full interval as the timer wait.
     */
    private var lastFlushTime = 0L

    private var lastRealTimeFlushTime = 0L

    /**
     * SupervisorJob keeps one failed timer coroutine from cancelling the other scheduled flushes.
     */
    private val scope = CoroutineScope(SupervisorJob())

    // 标记是否需要在第一次real_time消息到来时合并缓存
    private var pendingCacheMerge = false

    init {
        restoreCache()
        pendingCacheMerge = true
    }



    override fun process(tag: String, message: Message, chain: InterceptorChain) {
        if (tag == "network_connection") {
            if (TrackKit.isDebug) {
                Log.i("Interceptor", "BatchInterceptor--trigger flush cache: ${cache.size}")
            }
            // Keys already held in memory keep their in-memory model; only missing TrackModel
            // entries are added from storage.
            restoreCache()
            if (cache.isNotEmpty()) {
                cacheFlushJob?.cancel()
                flushCache(chain, tag)
            }
            return
        }

        if (tag == "real_time") {
            realTimeCache[message.key] = message.value as TrackModel


            // 在第一次real_time消息到来时，合并缓存
            if (pendingCacheMerge) {
                // Pulls the models restored at construction into the first real-time batch, and
                // cancels the ordinary timer because those models are no longer in the cache.
                realTimeCache.putAll(cache)
                cache.clear()
                cacheFlushJob?.cancel()
                pendingCacheMerge = false
            }
            // 取消旧的实时消息定时任务
            realTimeFlushJob?.cancel()

            // 检查是否需要立即flush，否则等待定时任务
            if (shouldFlushRealTime()) {
                flushRealTime(chain, tag)
            } else {
                realTimeFlushJob = scheduleRealTimeFlush(chain, tag)
            }
        } else {
            cache[message.key] = message.value as TrackModel

            // 取消旧的缓存消息定时任务
            cacheFlushJob?.cancel()

            // 检查是否需要立即flush，否则等待定时任务
            if (shouldFlushCache()) {
                flushCache(chain, tag)
            } else {
                cacheFlushJob = scheduleCacheFlush(chain, tag)
            }
        }
    }

    /**
     * Example: with retryCount 3 and flushCount 10, a last flush 2000 ms ago and 5 entries give
     * false, so the timer waits the remaining 1000 ms.
     */
    private fun shouldFlushRealTime(): Boolean {
        return (lastRealTimeFlushTime != 0L &&
                SystemClock.elapsedRealtime() - lastRealTimeFlushTime >= TrackKit.retryCount * 1000L) ||
                realTimeCache.size >= TrackKit.flushCount
    }

    private fun shouldFlushCache(): Boolean {
        return (lastFlushTime != 0L &&
                SystemClock.elapsedRealtime() - lastFlushTime >= TrackKit.reportInterval * 60 * 1000L) ||
                cache.size >= TrackKit.flushCount
    }

    private fun scheduleRealTimeFlush(chain: InterceptorChain, tag: String): Job {
        return scope.launch(CoroutineDispatchers.SingleThreadDispatcher) {
            // 计算剩余等待时间
            val waitTime = if (lastRealTimeFlushTime == 0L) {
                TrackKit.retryCount * 1000L
            } else {
                val elapsedTime =
                    SystemClock.elapsedRealtime() - lastRealTimeFlushTime
                TrackKit.retryCount * 1000L - elapsedTime
            }

            delay(waitTime)
            flushRealTime(chain, tag)
        }
    }

    private fun scheduleCacheFlush(chain: InterceptorChain, tag: String): Job {
        return scope.launch(CoroutineDispatchers.SingleThreadDispatcher) {
            // 计算剩余等待时间
            val waitTime = if (lastFlushTime == 0L) {
                TrackKit.reportInterval * 60 * 1000L
            } else {
                val elapsedTime = SystemClock.elapsedRealtime() - lastFlushTime
                TrackKit.reportInterval * 60 * 1000L - elapsedTime
            }

            delay(waitTime)
            flushCache(chain, tag)
        }
    }

    private fun flushRealTime(chain: InterceptorChain, tag: String) {
        // Both lists walk the same map, so index i in modelList and keys refers to the same entry.
        val modelList = realTimeCache.map { it.value }
        val keys = realTimeCache.map { it.key }
        // The map is cleared and the timestamp set only after proceed returns; if proceed throws,
        // the entries stay for the next flush.
        chain.proceed(tag, Report(modelList, keys))
        realTimeCache.clear()
        lastRealTimeFlushTime = SystemClock.elapsedRealtime()
    }

    private fun flushCache(chain: InterceptorChain, tag: String) {
        val modelList = cache.map { it.value }
        val keys = cache.map { it.key }
        chain.proceed(tag, Report(modelList, keys))
        cache.clear()
        lastFlushTime = SystemClock.elapsedRealtime()
    }

    private fun restoreCache() {
        val pushCacheMap = TrackCache.getAll()
        if (TrackKit.isDebug) {
            Log.i("Interceptor", "BatchInterceptor--pushCacheMap: ${pushCacheMap.size}")
        }
        pushCacheMap.forEach { entry ->
            // 只将TrackModel类型的缓存内容恢复到内存缓存中，过滤掉其他类型的数据
            if (entry.value is TrackModel && !cache.containsKey(entry.key)) {
                cache[entry.key] = entry.value as TrackModel
            }
        }
    }
}
