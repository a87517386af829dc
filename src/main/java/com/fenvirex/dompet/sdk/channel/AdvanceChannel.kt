/*
 * Runs liveness detection through an SDK whose results are read back from the shared static
 * LivenessBitmapCache, and reports them to the detection activity and its view model. initLiveness
 * configures the SDK and MidHolder. launchDetectionUi starts LiveActivity for a result.
 * onActivityResult then reads the cache: on success it keeps the session id as livenessId and
 * passes the captured bitmap to the activity for upload, and on failure it uploads a FAIL result
 * JSON. Each step goes through a weak activity reference and does nothing once the activity is
 * gone.
 */
package com.fenvirex.dompet.sdk.channel

import face.v2liveness.Detector
import face.v2liveness.GuardianLivenessDetectionSDK
import face.v2liveness.LivenessBitmapCache
import ai.advance.liveness.lib.Market
import app.analytics.EventManager
import android.content.Intent
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.sdk.ui.LiveActivity
import com.fenvirex.dompet.sdk.ui.LiveDetectionActivity
import com.lanvaza.vn.commonres.utils.Logger
import identity.MidHolder
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.prefs.UserSession2
import app.tracking.AnalyticsTracker

class AdvanceChannel(detectionActivity: LiveDetectionActivity) : LiveChannel {

    companion object{
        private const val TAG = "AdvanceChannel"
    }
    /**
     * Lazily wraps the constructor argument in a weak reference, so the channel does not keep the
     * activity alive.
     */
    private val detectionActivityWeak by lazy { WeakReference(detectionActivity) }

    /**
     * Stays empty until a successful detection, and uploadLiveness skips its call while it is
     * empty.
     */
    private var livenessId = ""
    override fun isSupported(): Boolean {
        return GuardianLivenessDetectionSDK.isDeviceSupported()
    }


    override fun getLivenessResult(): String? {
        // This is the same cache message that is reported as errorMsg in buildResultJson and the
        // failure events.
        return LivenessBitmapCache.getMessage()
    }

    override fun initLiveness() {
        detectionActivityWeak.get()?.let { activity ->
            GuardianLivenessDetectionSDK.initWithStaticKey(
                activity.application,
                "YOUR_ACCESS_KEY",
                "YOUR_SECRET_KEY",
                Market.Nigeria
            )
            // Configures the SDK with the POS_YAW and BLINK detection types, in that order.
            GuardianLivenessDetectionSDK.setDetectionConfig(true, Detector.DetectionType.POS_YAW, Detector.DetectionType.BLINK)
            // The mid is null when the activity has no livenessDto.
            MidHolder.setMid(activity.livenessDto?.mid)
            GuardianLivenessDetectionSDK.setSilentMode(true)
        }
    }

    fun getActivityWeakRef() = detectionActivityWeak



    override fun uploadLiveness() {
        detectionActivityWeak.get()?.let { activity->
            if(livenessId.isNotEmpty()){
                // Runs only after onActivityResult has stored a session id, so calling it earlier
                // has no effect.
                activity.getViewModel()?.fetchLivenessRecord(activity.livenessDto,livenessId)
            }
        }
    }

    override fun clearCache() {
        // The cache is static, so resetting it clears the result for every reader of
        // LivenessBitmapCache.
        LivenessBitmapCache.reset()
    }

    override fun reset() {
        // With livenessId emptied, uploadLiveness does nothing until the next successful
        // detection.
        livenessId = ""
        clearCache()
    }

    override fun launchDetectionUi() {
        getActivityWeakRef().get()?.let {activity->
            val intent = Intent(activity, LiveActivity::class.java)
            // Request code 9999 must match the check in onActivityResult, or the result is
            // ignored.
            activity.startActivityForResult(intent,9999)
        }
    }

    /**
     * Fields other than code and livePhotoId come from livenessId and the shared cache. For
     * example, the failure path passes "FAIL" and "", which leaves livePhotoId empty, and isPay is
     * sent as the string "true" or "false".
     */
    override fun buildResultJson(code: String, liveImageId: String): String {
        val json  = JSONObject()
        json.put("livenessId", livenessId)
        json.put("code",code)
        json.put("transactionId", LivenessBitmapCache.getTransactionId())
        json.put("isPay", LivenessBitmapCache.isPayStrategy().toString())
        json.put("errorCode", LivenessBitmapCache.getErrorCode())
        json.put("errorMsg", LivenessBitmapCache.getMessage())
        json.put("livePhotoId", liveImageId)
        return json.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getActivityWeakRef().get()?.let {activity->
            if(requestCode == 9999){
                // A missing session id becomes "", which makes the success check below fail.
                val sessionId = LivenessBitmapCache.getSessionId()?:""
                // Both conditions must hold, so an SDK success with a null session id is still
                // treated as a failure.
                val isSuccess = LivenessBitmapCache.isSuccess() && sessionId.isNotEmpty()
                activity.uploadSuccess = isSuccess
                // resultCode and data are never read, because the outcome comes only from the
                // cache.
                if(activity.uploadSuccess == true){
                    // livenessId is stored before the upload so that later uploadLiveness and
                    // buildResultJson calls refer to this session.
                    livenessId = sessionId
                    Logger.infoWithTag(TAG,"liveness detestion success livenessId:$sessionId")
                    AnalyticsTracker.trackEvent(
                        "Liveness_detection", "Success", mutableMapOf(
                            Pair("loan_type", OrderType.getLoanType(UserSession2.orderType))
                        )
                    )

                    EventManager.trackEventWithCommonParams(
                        "liveness_advance_success",
                        mapOf(Pair("livenessId", sessionId))
                    )

                    activity.setLoading(false)
                    val bitmap = LivenessBitmapCache.getBitmap()
                    activity.uploadLiveImageAndLivenessRecord(bitmap)
                }else {
                    Logger.infoWithTag(TAG,"Detection failed,errorCode:${LivenessBitmapCache.getErrorCode()} errorMsg:$${LivenessBitmapCache.getMessage()}")
                    // Null cache values become empty strings, because the map holds only String
                    // values.
                    val params = HashMap<String, String>().apply {
                        put("errorCode", LivenessBitmapCache.getErrorCode() ?: "")
                        put("errorMsg", LivenessBitmapCache.getMessage() ?: "")
                        put("transactionId", LivenessBitmapCache.getTransactionId() ?: "")
                    }
                    EventManager.trackEventWithCommonParams("liveness_advance_failed", params)
                    AnalyticsTracker.trackEvent(
                        "Liveness_detection", "Fail", mutableMapOf(
                            Pair("loan_type", OrderType.getLoanType(UserSession2.orderType)),
                            Pair("sdk",3),
                            Pair("reason", LivenessBitmapCache.getMessage() ?: "")
                        )
                    )
                    // Uploads a FAIL result with an empty photo id through the view model, using
                    // the cached error fields.
                    val resultJson = buildResultJson("FAIL","")
                    activity.getViewModel()?.uploadLiveness(activity.livenessDto,resultJson)
                }
            }
        }
    }
}
