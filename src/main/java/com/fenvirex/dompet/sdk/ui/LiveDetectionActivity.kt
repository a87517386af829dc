/*
 * Hosts the liveness flow. onCreate reads the extras into livenessDto, gets
 * LiveDetectionViewModel, attaches the fragment, and picks a channel that it sets up at once. The
 * fragment's start tap arrives in onStartLiveness, which resets and launches the channel, and
 * activity results are passed on to the channel. The view model's uploadResult feeds
 * onResultUploaded and its livenessRecord feeds routeRecord, which can close the page.
 */
package com.fenvirex.dompet.sdk.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import api.FileApi
import api.ImageUploader
import app.liveness.LivenessHelper
import com.fenvirex.dompet.sdk.channel.AdvanceChannel
import com.fenvirex.dompet.sdk.channel.LiveChannel
import com.fenvirex.dompet.sdk.channel.LiveType
import com.fenvirex.dompet.sdk.channel.LivenessDto
import com.fenvirex.dompet.sdk.channel.TrustChannel
import com.fenvirex.dompet.sdk.model.LivenessRecordBean
import com.fenvirex.dompet.sdk.viewModel.LiveDetectionViewModel
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.loan.tcredit.R
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import service.ServiceCreator
import java.io.File
import java.io.FileOutputStream

/**
 * The liveness page, route /liveness/LiveDetectionActivity (LivenessHelper.navigateToLiveness).
 * It hosts LiveDetectionFragment and drives the channel the extras name (liveChannelType:
 * TrustChannel for TrustDecision, else AdvanceChannel). Start opens the channel's detection; its
 * result is uploaded (uploadLiveness), then the liveness record is fetched and routed by
 * LivenessHelper.handleRiskStatus (detect again, product page, reject page).
 */
class LiveDetectionActivity : AppCompatActivity(), LivenessListener, LiveDetectionView {

    companion object {
        private const val TAG = "LiveDetectionActivity"
    }

    /**
     * Filled once in onCreate from the extras, with a missing string extra passed as null. The
     * upload, record and routing calls all read it.
     */
    var livenessDto: LivenessDto? = null

    /** Set by the channel: whether the last detection passed. */
    var uploadSuccess: Boolean? = false

    private var viewModel: LiveDetectionViewModel? = null
    private var channel: LiveChannel? = null
    private var fragment: LiveDetectionFragment? = null

    /** How often the user came back to this page (from the detection or another app). */
    private var switchBackCnt = 0

    fun getViewModel(): LiveDetectionViewModel? = viewModel

    fun getSwitchBackCnt(): Int = switchBackCnt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_detection)
        val channelType = intent.getStringExtra("liveChannelType")
        livenessDto = LivenessDto(
            intent.getStringExtra("liveMid"),
            intent.getStringExtra("liveCusId"),
            intent.getStringExtra("liveBizId"),
            channelType,
            intent.getBooleanExtra("loan_super_product", false)
        )
        // The view model is also registered as an observer of this activity's lifecycle.
        val model = ViewModelProvider(this).get(LiveDetectionViewModel::class.java)
        viewModel = model
        lifecycle.addObserver(model)
        // Both observers are bound to this activity, so LiveData holds values back while it is
        // stopped and delivers the latest one on return.
        model.uploadResult.observe(this) { onResultUploaded() }
        model.livenessRecord.observe(this) { routeRecord(it) }

        // After a recreation the fragment manager has already restored the fragment, so it is
        // looked up first and added only when absent. commitNow attaches it synchronously.
        fragment = supportFragmentManager.findFragmentById(R.id.live_detection_container) as? LiveDetectionFragment
        if (fragment == null) {
            val page = LiveDetectionFragment()
            fragment = page
            supportFragmentManager.beginTransaction().add(R.id.live_detection_container, page).commitNow()
        }

        // Any other channel type, including a missing extra, gets AdvanceChannel.
        channel = if (channelType == LiveType.TRUST_DECISION.channel) TrustChannel(this) else AdvanceChannel(this)
        channel?.initLiveness()
    }

    override fun onRestart() {
        super.onRestart()
        switchBackCnt++
    }

    override fun onStartLiveness() {
        val liveChannel = channel ?: return
        // An unsupported device gets a toast and no attempt, and uploadSuccess keeps its previous
        // value.
        if (!liveChannel.isSupported()) {
            ToastUtils.showToast(getString(R.string.live_device_not_supported))
            return
        }
        // Cleared before each attempt, so a pass from an earlier attempt is not read when this
        // attempt's result is uploaded.
        uploadSuccess = false
        liveChannel.reset()
        liveChannel.launchDetectionUi()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        channel?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The result was uploaded: a passed detection asks the channel for its record; a failed one
     * is shown, and the record of the order (remaining attempts) is fetched.
     */
    private fun onResultUploaded() {
        // uploadSuccess is nullable: only an explicit true counts as a pass, and null takes the
        // failure path.
        if (uploadSuccess == true) {
            channel?.uploadLiveness()
            return
        }
        ToastUtils.showToast(getString(R.string.live_tip_failed))
        viewModel?.fetchLivenessRecord(livenessDto, "")
    }

    private fun routeRecord(record: LivenessRecordBean?) {
        if (record == null) {
            return
        }
        // superProduct is copied from the loan_super_product extra, false when absent, before the
        // record is routed.
        record.superProduct = livenessDto?.superProduct ?: false
        LivenessHelper.handleRiskStatus(record, livenessDto?.bizId ?: "", this) { finish() }
        // pass and reject close the page here too; any other status leaves it open unless
        // handleRiskStatus runs the finish callback it was given.
        if (record.riskStatus == "pass" || record.riskStatus == "reject") {
            finish()
        }
    }

    fun setLoading(loading: Boolean) {
        if (loading) showLoading() else dismissLoading()
    }

    /**
     * A passed detection: the face picture goes to uploadFile, then the result with the
     * picture's server path is uploaded.
     */
    fun uploadLiveImageAndLivenessRecord(bitmap: Bitmap?) {
        val liveChannel = channel ?: return
        // A null bitmap or a failed save leaves file null, so uploadImage gets a null path.
        val file = bitmap?.let { saveImage(it) }
        val upload = ImageUploader(ServiceCreator.create(FileApi::class.java)).uploadImage(file?.path)
        // With no upload to run, the result is sent at once, still as SUCCESS but without a
        // picture path.
        if (upload == null) {
            viewModel?.uploadLiveness(livenessDto, liveChannel.buildResultJson("SUCCESS", ""))
            return
        }
        showLoading()
        upload.compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Map<String?, String?>?>() {
                override fun onSuccess(data: Map<String?, String?>?) {
                    dismissLoading()
                    viewModel?.uploadLiveness(livenessDto, liveChannel.buildResultJson("SUCCESS", data?.get("serverPath") ?: ""))
                }

                // A failed picture upload is only logged, and the result upload still goes ahead
                // without the server path.
                override fun onFailure(errorMsg: String) {
                    dismissLoading()
                    Logger.errorWithTag(TAG, "live image upload failed: $errorMsg")
                    viewModel?.uploadLiveness(livenessDto, liveChannel.buildResultJson("SUCCESS", ""))
                }
            })
    }

    /**
     * Writes the bitmap as a quality-90 JPEG to a timestamped file in the cache directory. use
     * closes the stream even when compress throws, and any exception yields null.
     */
    private fun saveImage(bitmap: Bitmap): File? = try {
        val file = File(cacheDir, "liveness_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    } catch (e: Exception) {
        Logger.errorWithTag(TAG, "live image not saved: ${e.message}")
        null
    }

    override fun showLoading() {
        fragment?.showLoading()
    }

    override fun dismissLoading() {
        fragment?.dismissLoading()
    }

    override fun setStartButtonVisible(visible: Boolean) {
        fragment?.setStartButtonVisible(visible)
    }

    override fun onDestroy() {
        channel?.reset()
        super.onDestroy()
    }
}
