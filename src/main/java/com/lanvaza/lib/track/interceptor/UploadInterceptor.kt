/*
 * Uploads a ModelBatch of track events and, on success, removes those events from ParcelableCache
 * and counts them as reported. Before sending, it reads the device fpid from PrefsStore or fetches
 * it through a separate service, then stamps every model with that fpid and a reportTime. After a
 * success, at most once per sixty seconds, it also reports the TrackCounter totals and subtracts
 * what the server accepted.
 */
package com.lanvaza.lib.track.interceptor

import android.util.Log

import app.pipeline.InterceptorChain
import pipeline.ModelBatch
import app.pipeline.TrackCounter
import network.NetworkChecker
import storage.ParcelableCache
import storage.PrefsStore

import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.upload.DeviceInfoRequest
import com.lanvaza.lib.track.upload.NetRequestHelper
import com.lanvaza.lib.track.upload.RetrofitClient
import com.lanvaza.lib.track.upload.TrackEventRequest
import com.lanvaza.lib.track.upload.UploadService

import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class UploadInterceptor : Interceptor<Any>() {
    /**
     * Both services are created on first use; device-info calls use the one built with
     * TrackKit.accountId.
     */
    private val trackEventService: UploadService by lazy {
        RetrofitClient.createService(UploadService::class.java)
    }

    private val fpidService: UploadService by lazy {
        RetrofitClient
            .createService(UploadService::class.java, TrackKit.accountId)
    }

    /**
     * Set at construction, so the first count report needs a success more than sixty seconds after
     * creation.
     */
    private val lastUploadTime = AtomicLong(System.currentTimeMillis())

    /**
     * Written by the request lambda and read by uploadCount, which skips reporting while it is
     * null or blank.
     */
    private var fpid: String? = null

    override fun process(
        tag: String,
        message: Any,
        chain: InterceptorChain)
    {
        record(tag, message as ModelBatch, chain)
    }

    fun record(tag: String, message: ModelBatch, chain: InterceptorChain) {
        if (TrackKit.isDebug) {
            Log.i("Interceptor", "start upload(tag:$tag)--(message: ${message.models.size})  ${Thread.currentThread()}")
        }

        val app = TrackKit.application
        // Without a connection the batch is dropped unsent, except for network_connection, and its
        // cache entries stay.
        if (tag != "network_connection" && (app == null || !NetworkChecker.isConnected(app))) {
            return
        }

        NetRequestHelper.request({
            fpid = PrefsStore.getString("cache_pid", "")
            if(fpid.isNullOrBlank()) {
                try {
                    val response = fpidService.deviceInfo(
                        DeviceInfoRequest()
                    )
                    // Only code 100 with a non-blank fpid is stored; on failure fpid stays blank
                    // and the events upload without it.
                    if (response.code == "100" && !response.getFpidFixed().isNullOrBlank()) {
                        fpid = response.getFpidFixed()
                        PrefsStore.putString("cache_pid", response.getFpidFixed())
                    }
                } catch(throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }

            for (model in message.models) {
                model.fpid = fpid

                if(model.eventValue == null) {
                    model.eventValue = LinkedHashMap()
                }

                // reportTime is the send time and overwrites any earlier value.
                model.eventValue!!["reportTime"] = System.currentTimeMillis()
            }

            val trackEventRequest = TrackEventRequest(message.models)
            return@request trackEventService.trackEvent(trackEventRequest)
        }, {
            // Only this batch's keys are removed before the memory layer is cleared and the cache
            // trimmed.
            ParcelableCache.getCache().removeValuesForKeys(message.keys.toTypedArray())
            ParcelableCache.getCache().clearMemoryCache()
            ParcelableCache.getCache().trim()

            TrackCounter.INSTANCE.addReported(message.models.size)
            if (TrackKit.isDebug) {
                Log.i("Interceptor", "upload success(tag:$tag)--(result: ${message.models.size})${Thread.currentThread()}")
            }

            // 每60秒会去单条上传上报数量
            if(System.currentTimeMillis() - lastUploadTime.get() > 60 * 1000L){
                lastUploadTime.set(System.currentTimeMillis())
                uploadCount()
            }
        }, {
            // A failed upload only prints the error, leaving the batch's entries cached.
            it.printStackTrace()
        }, 60 * 1000, 60 * 1000, 5)
    }

    /**
     * Subtracts exactly the counts it sent, so events counted while the request was in flight
     * remain for the next report.
     */
    private suspend fun uploadCount(){
        val total = TrackCounter.INSTANCE.getTotalCount()
        val submitTotal = TrackCounter.INSTANCE.getReportCount()
        if(fpid.isNullOrBlank() || total <= 0){
            return
        }

        val body = LinkedHashMap<String, String>()
        body["serialNo"] = UUID.randomUUID().toString()
        // Falls back to an empty string when commonParams has no clientId.
        body["clientId"] = (TrackKit.commonParams["clientId"] ?: "").toString()
        body["terminal"] = "Android"
        body["fpid"] = fpid ?: ""
        body["total"] = total.toString()
        body["submitTotal"] = submitTotal.toString()

        try {
            val response = trackEventService.reportCount(body)
            if (TrackKit.isDebug) {
                Log.e("trackEvent", "uploadCount --(response: $response ${Thread.currentThread()}")
            }
            if (response.isSuccess()) {
                if(response.result) {
                    TrackCounter.INSTANCE.addTotal(-total)
                    TrackCounter.INSTANCE.addReported(-submitTotal)
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
