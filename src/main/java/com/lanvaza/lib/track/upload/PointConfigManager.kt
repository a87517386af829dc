/*
 * Keeps the per-event tracking configs, keyed by eventId, and the tracking switch. Both are loaded
 * from PrefsStore when the object is first used, then replaced with what the server returns.
 * fetchConfigAndReport runs one background block that first uploads the pending TrackCounter
 * totals and then requests the config. Its success callback pushes the returned limits into
 * TrackKit and rewrites both the in-memory map and the cache.
 */
package com.lanvaza.lib.track.upload

import app.pipeline.TrackCounter
import storage.PrefsStore
import com.lanvaza.lib.track.TrackKit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
负责埋点配置的获取、存储和管理
 */
object PointConfigManager {
    // 线程安全的事件配置Map
    private val pointConfigMap by lazy { ConcurrentHashMap<String, PointConfig>() }

    // made for each fetch, so it follows the report host (TrackKit.appKey)
    private val mService get() = RetrofitClient.createService(UploadService::class.java)
    
    // 追踪开关
    var enableTrack = false
    
    init {
        // 初始化时从本地存储中加载配置
        val cache = PrefsStore.getString("point_cache", "")
        enableTrack = PrefsStore.getBoolean("enable_track", false)
        if (cache.isNotBlank())
            // With no cache, the map stays empty until the first successful fetch.
            initPoints(cache)
    }

    /**
     * 加载缓存的点位信息
     */
    private fun initPoints(cache: String) {
        try {
            val gson = Gson()
            // The whole list is parsed before any entry is stored, so malformed JSON leaves the
            // map empty; a duplicate eventId keeps the later entry.
            gson.fromJson<List<PointConfig>>(cache, object : TypeToken<List<PointConfig>>() {}.type)?.apply {
                for (config in this) {
                    pointConfigMap[config.eventId] = config
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }

    /**
     * 请求服务器获取埋点配置
     */
    fun fetchConfigAndReport(clientId: String, version: String) {
        NetRequestHelper.launch({
            val pid = PrefsStore.getString("cache_pid", "")
            val totalCnt = TrackCounter.INSTANCE.getTotalCount()
            val reportTotalCnt = TrackCounter.INSTANCE.getReportCount()
            // Counts are uploaded only with a cached pid and at least one pending event; the
            // config request below runs in either case.
            if (pid.isNotBlank() && totalCnt > 0) {
                val map = linkedMapOf<String, String>()
                // Each upload attempt gets a new random serial number.
                val serialNo = UUID.randomUUID().toString()
                map["serialNo"] = serialNo
                map["clientId"] = clientId
                map["terminal"] = "Android"
                map["fpid"] = pid
                map["total"] = totalCnt.toString()
                map["submitTotal"] = reportTotalCnt.toString()
                try {
                    val result = mService.uploadCounts(map)
                    if (result.isSuccess && result.result as Boolean) {
                        // 提交成功重置当前次数
                        TrackCounter.INSTANCE.addTotal(-totalCnt)
                        TrackCounter.INSTANCE.addReported(-reportTotalCnt)
                    }
                } catch (e: Throwable) {
                    // An upload failure is only logged, so the config fetch still happens.
                    e.printStackTrace()
                }
            }
            // This response is what the success callback below receives.
            mService.fetchPointConfig(PointRequest(clientId, version = version))
        }, {
            val triggerEvents = it?.triggerEvents
            if (it != null) {
                TrackKit.flushCount = it.reportCnt
                TrackKit.reportInterval = it.reportInterval
                // The server's delayTime is stored as TrackKit.retryCount.
                TrackKit.retryCount = it.delayTime
                enableTrack = it.enableTrack
                PrefsStore.putBoolean("enable_track", it.enableTrack)
            }
            // A null or empty list keeps the previous configs and cache; otherwise both are
            // replaced as a whole.
            if (triggerEvents != null && triggerEvents.isNotEmpty()) {
                pointConfigMap.clear()
                for (config in triggerEvents) {
                    pointConfigMap[config.eventId] = config
                }
                // 更新本地缓存
                val cache = Gson().toJson(triggerEvents)
                PrefsStore.putString("point_cache", cache)
            }
        }, {
            it.printStackTrace()
        }, 60000L)
    }

}
