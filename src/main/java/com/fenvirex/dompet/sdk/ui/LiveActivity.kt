package com.fenvirex.dompet.sdk.ui

import aai.v2liveness.http.entity.ResultEntity
import aai.v2liveness.impl.LivenessCallback
import aai.v2liveness.impl.LivenessGetFaceDataCallback
import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.loan.tcredit.R
import face.v2liveness.Detector
import face.v2liveness.LivenessBitmapCache
import face.v2liveness.LivenessPreviewView

/**
 * The advance.ai detection screen AdvanceChannel opens (request 9999): the camera preview runs the
 * configured actions, then the result is verified. Whatever the outcome, the screen closes and
 * leaves it in LivenessBitmapCache (success flag, session id, error code and message), which
 * AdvanceChannel.onActivityResult reads. A refused licence or an unsupported device ends it at
 * the detector's set-up (onDetectorInitComplete(false, code, message)).
 */
class LiveActivity : AppCompatActivity(), LivenessCallback {

    companion object {
        private const val TAG = "LiveActivity"
    }

    private lateinit var previewView: LivenessPreviewView
    private lateinit var tipView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live)
        previewView = findViewById(R.id.live_preview)!!
        tipView = findViewById(R.id.live_tip)!!
        findViewById<android.view.View>(R.id.live_back)!!.setOnClickListener { finishDetection() }
        tipView.setText(R.string.live_tip_prepare)
        previewView.startDefaultDetection(this)
    }

    override fun onDestroy() {
        previewView.destroy()
        super.onDestroy()
    }

    override fun onDetectorInitComplete(success: Boolean, code: String?, message: String?) {
        if (success) {
            return
        }
        Logger.infoWithTag(TAG, "detector init failed, code:$code message:$message")
        ToastUtils.showToast(message ?: getString(R.string.live_tip_failed))
        finishDetection()
    }

    override fun onDetectionStarted() {
        tipView.setText(R.string.live_tip_prepare)
    }

    override fun onProgress(mediaId: Long) {
    }

    override fun onDetectionReset() {
        tipView.setText(R.string.live_tip_prepare)
    }

    override fun onWarning(warnCode: Detector.WarnCode?) {
        if (warnCode == Detector.WarnCode.FACEMISSING) {
            tipView.setText(R.string.live_tip_face_missing)
        }
    }

    override fun onDetectionSuccess() {
        tipView.setText(R.string.live_tip_verifying)
        previewView.verifyLiveness(object : LivenessGetFaceDataCallback {
            override fun onSuccess(entity: ResultEntity?, faceImageThumbnail: String?) {
                finishDetection()
            }

            override fun onResponse(entity: ResultEntity?) {
                finishDetection()
            }

            override fun onFailure() {
                // the request started; its answer comes through onSuccess or onResponse
            }
        })
    }

    override fun onDetectionFailed(type: Detector.DetectionFailedType?, action: Detector.DetectionType?) {
        LivenessBitmapCache.setFailedType(type)
        tipView.setText(R.string.live_tip_failed)
        finishDetection()
    }

    private fun finishDetection() {
        if (isFinishing) {
            return
        }
        setResult(if (LivenessBitmapCache.isSuccess()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}
