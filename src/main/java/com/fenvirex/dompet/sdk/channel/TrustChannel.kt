/*
 * Runs liveness detection through TDRisk. The license token is fetched through the activity's view
 * model, and each callback result is uploaded as JSON. initLiveness observes the view model's
 * licenseResult and requests a license. launchDetectionUi later passes whatever token has arrived
 * to TDRisk.showLiveness. The success and error callbacks fill livenessId, resultJson and
 * errorInfo, then post the upload to the UI thread. getLivenessResult, buildResultJson and
 * uploadLiveness read this shared state afterwards, so they only reflect a run once a callback has
 * fired.
 */
package com.fenvirex.dompet.sdk.channel

import android.content.Intent
import cn.tongdun.mobrisk.TDRisk
import cn.tongdun.mobrisk.TDRiskLivenessCallback
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.sdk.ui.LiveDetectionActivity
import com.lanvaza.vn.commonres.utils.Logger
import java.lang.ref.WeakReference
import org.json.JSONObject
import app.prefs.UserSession2
import app.tracking.AnalyticsTracker

class TrustChannel(detectionActivity: LiveDetectionActivity) : LiveChannel {

    private val detectionActivityWeak by lazy { WeakReference(detectionActivity) }

    /**
     * Filled asynchronously by the license observer, and launchDetectionUi uses whatever value it
     * holds at call time, null included.
     */
    private var licenseToken: String? = ""
    private var resultJson: String? = ""
    /**
     * Only onError sets this field, and getLivenessResult returns it.
     */
    private var errorInfo = ""
    private var livenessId = ""

    private fun getActivityWeakRef() = detectionActivityWeak

    override fun isSupported(): Boolean {
       // Returns true without any device check.
       return true
    }

    override fun getLivenessResult(): String? {
        return errorInfo
    }

    override fun initLiveness() {
        getActivityWeakRef().get()?.let {activity->
            activity.getViewModel()?.let {viewModel->


                viewModel.licenseResult.observe(activity){
                    licenseToken  = it?.token
                }

                // The request is made after the observer is registered, so its result is caught.
                viewModel.requestLicense(activity.livenessDto)
            }
        }
    }

    override fun uploadLiveness() {
        // The record is fetched whatever livenessId holds, including an empty string before any
        // callback.
        getActivityWeakRef().get()?.let {activity->
            activity.getViewModel()?.let {viewModel->
                viewModel.fetchLivenessRecord(activity.livenessDto,livenessId)
            }
        }
    }

    override fun clearCache() {
        // licenseToken is kept, so a later launch can reuse the same license.
        resultJson = ""
        errorInfo = ""
        livenessId = ""
    }

    override fun reset() {

    }

    override fun launchDetectionUi() {
        val detectionActivity = getActivityWeakRef().get()
        if (detectionActivity != null) {
            TDRisk.showLiveness(licenseToken, object : TDRiskLivenessCallback {
                override fun onSuccess(result: String) {
                    val liveData = JSONObject(result)
                    // The image field is removed before the JSON is stored and uploaded.
                    liveData.remove("image")
                    // optString yields "" when liveness_id is absent.
                    livenessId = liveData.optString("liveness_id")
                    // optString turns a numeric 200 into "200" too, so either form counts as
                    // success.
                    if("200" == liveData.optString("code")){
                        detectionActivity.uploadSuccess = true

                        AnalyticsTracker.trackEvent(
                            "Liveness_detection", "Success", mutableMapOf(
                                Pair("loan_type", OrderType.getLoanType(UserSession2.orderType))
                            )
                        )
                    }else {
                        AnalyticsTracker.trackEvent(
                            "Liveness_detection", "Fail", mutableMapOf(
                                Pair("loan_type", OrderType.getLoanType(UserSession2.orderType)),
                                Pair("sdk",1),
                                Pair("reason", "Code not 200")
                            )
                        )
                    }
                    // The result is stored so that buildResultJson returns the same JSON that is
                    // uploaded.
                    resultJson = liveData.toString()
                    // If the activity has been collected by now, the upload is skipped.
                    getActivityWeakRef().get()?.runOnUiThread {
                        detectionActivity.getViewModel()?.uploadLiveness(
                            detectionActivity.livenessDto,resultJson ?: ""
                        )
                    }
                }

                override fun onError(errorCode: String, errorMsg: String, sequenceId: String) {
                    // For example, code E1, message timeout and sequence 7 give
                    // "errorCode:E1;errorMsg:timeout;sequenceId:7".
                    errorInfo = "errorCode:$errorCode;errorMsg:$errorMsg;sequenceId:$sequenceId"
                    AnalyticsTracker.trackEvent(
                        "Liveness_detection", "Fail", mutableMapOf(
                            Pair("loan_type", OrderType.getLoanType(UserSession2.orderType)),
                            Pair("sdk",1),
                            Pair("reason", "$errorCode:$errorMsg")
                        )
                    )
                    Logger.debugWithTag("TD","fail, error_code:$errorCode, errorMsg:$errorMsg, seqid$sequenceId")
                    val jsonObject = JSONObject()
                    jsonObject.put("code",errorCode)
                    jsonObject.put("errorMsg",errorMsg)
                    jsonObject.put("sequenceId",sequenceId)
                    // This replaces any earlier resultJson, so buildResultJson now returns the
                    // error JSON.
                    resultJson = jsonObject.toString()

                    getActivityWeakRef().get()?.runOnUiThread {
                        detectionActivity.getViewModel()?.uploadLiveness(
                            detectionActivity.livenessDto,resultJson ?: ""
                        )
                    }
                }
            })
        }
    }

    override fun buildResultJson(code: String, liveImageId: String): String {
        // Both arguments are ignored. The result is the last callback JSON, or "" before any
        // callback has run.
        return resultJson ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // No operation needed for TrustChannel as the result is handled in callbacks
    }
}
