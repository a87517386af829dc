package com.lanvaza.lib.track.upload

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The report server's track-kit calls (paths relative to TrackKit.appKey, or accountId for the
 * device info).
 */
interface UploadService {

    @POST("trackEvent")
    suspend fun trackEvent(@Body request: TrackEventRequest): TrackResponse<Any?>

    @POST("deviceInfo")
    suspend fun deviceInfo(@Body request: DeviceInfoRequest): TrackResponse<Any?>

    @POST("reportCount")
    suspend fun reportCount(@Body body: Map<String, String>): TrackResponse<Boolean>

    @POST("uploadCounts")
    suspend fun uploadCounts(@Body body: Map<String, String>): TrackResponse<Boolean>

    @POST("fetchPointConfig")
    suspend fun fetchPointConfigResponse(@Body request: PointRequest): TrackResponse<PointResult>
}

/**
 * The point config itself, or null when the server refuses.
 */
suspend fun UploadService.fetchPointConfig(request: PointRequest): PointResult? =
    fetchPointConfigResponse(request).let { if (it.isSuccess) it.result else null }
