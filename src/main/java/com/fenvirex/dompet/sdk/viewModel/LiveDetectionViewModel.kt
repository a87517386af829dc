/*
 * Runs the network calls of the liveness flow and publishes each result as a one-shot
 * SingleLiveEvent for the screen to observe. Registered as a lifecycle observer, it takes its
 * LiveDetectionView from the owner in onCreate and drops it in onDestroy; until then, loading
 * calls have no target. Each request method first returns early on no network, without posting
 * anything. Otherwise it builds a string parameter map from the LivenessDto and runs the Api call
 * through progressFlow. Success posts the parsed body, and failure posts null or false, so
 * observers must treat those values as the error case.
 */
package com.fenvirex.dompet.sdk.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import service.ServiceCreator
import service.Api
import observer.ApiObserver
import com.fenvirex.dompet.sdk.channel.LivenessDto
import com.fenvirex.dompet.sdk.model.BooleanData
import com.fenvirex.dompet.sdk.model.LicenseBean
import com.fenvirex.dompet.sdk.model.LivenessRecordBean
import com.fenvirex.dompet.sdk.ui.LiveDetectionView
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.utils.ToastUtils
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import network2.NetworkUtils

class LiveDetectionViewModel(application: Application) : AndroidViewModel(application), DefaultLifecycleObserver {
    /**
     * Built on the first request, not when the ViewModel is created.
     */
    val mApi: Api by lazy {
        ServiceCreator.create(Api::class.java)
    }

    // 公共
    var view: LiveDetectionView? = null

    val uploadResult = SingleLiveEvent<Boolean?>()

    var livenessResult = SingleLiveEvent<LivenessRecordBean?>()

    var livenessRecord = SingleLiveEvent<LivenessRecordBean?>()

    val checkResult = SingleLiveEvent<Boolean?>()

    val livenessEvent = SingleLiveEvent<Int?>()

    val licenseResult = SingleLiveEvent<LicenseBean?>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only owners that implement LiveDetectionView get the loading dialog; any other owner
        // leaves view null.
        if (owner is LiveDetectionView) {
            this.view = owner
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cleared so the ViewModel, which can outlive the screen, stops calling into a destroyed
        // view.
        this.view = null
    }

    // 统一处理Loading框
    fun <U> progressFlow(): FlowableTransformer<U, U> {
        return FlowableTransformer { upstream: Flowable<U> ->
            applyProgressFlow(this, upstream)
        }
    }

    private fun <U> applyProgressFlow(
        viewModel: LiveDetectionViewModel,
        upstream: Flowable<U>
    ): Flowable<U> {
        // The request runs on the io scheduler. doOnSubscribe sits below subscribeOn, so the
        // loading dialog is shown as subscribe is called. doFinally sits after observeOn, so the
        // dismiss runs after success, error or cancellation.
        return upstream
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { viewModel.view?.showLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { viewModel.view?.dismissLoading() }
    }


    // API
    fun requestLiveness(dto: LivenessDto?, superProduct: Boolean) {
        if (NetworkUtils.showNetworkError(getApplication<Application>())) {
            return
        }
        // A TreeMap sends the keys in sorted order (bizId, channelType, custId, superProduct)
        // whatever order they are put in.
        val params = TreeMap<String, String>()
        params["custId"] = dto?.cusId ?: ""
        params["bizId"] = dto?.bizId ?: ""
        params["channelType"] = dto?.channelType ?: ""
        // The flag is sent as "true" or as an empty string, never as "false".
        params["superProduct"] = if (superProduct) "true" else ""
        mApi.requestLiveness(params)
            .compose(this.progressFlow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    handleRecord(response as LivenessRecordBean?)
                }

                private fun handleRecord(response: LivenessRecordBean?) {
                    // The superProduct flag from the request is copied onto the response, so
                    // observers of livenessResult know which flow the record belongs to.
                    response?.superProduct = superProduct
                    livenessResult.postEvent(response)
                }

                override fun onFailure(errorMsg: String) {
                    // This is the only request that shows the error message to the user; the other
                    // failures only post null or false.
                    ToastUtils.show(errorMsg)
                    livenessResult.postEvent(null)
                }
            })
    }


    // API
    fun checkLiveness(dto: LivenessDto?) {
        if (NetworkUtils.showNetworkError(getApplication<Application>())) {
            return
        }
        val params = TreeMap<String, String>()
        // Unlike requestLiveness, the flag here comes from the dto itself, and a null dto sends an
        // empty string.
        params["superProduct"] = if (dto != null && dto.superProduct) "true" else ""
        params["custId"] = dto?.cusId ?: ""
        params["bizId"] = dto?.bizId ?: ""
        // This call uses liveAppChannelType, whereas the other requests use channelType,
        // tokenChannelType or uploadChannelType.
        params["channelType"] = dto?.liveAppChannelType ?: ""
        mApi.checkLiveness(params)
            .compose(this.progressFlow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    handleResult(response as BooleanData?)
                }

                private fun handleResult(response: BooleanData?) {
                    // A missing body or a null data field counts as false.
                    val result = (response?.data) ?: false
                    checkResult.postEvent(result)
                }

                override fun onFailure(errorMsg: String) {
                    // A failed call posts the same false as a negative check, so observers cannot
                    // tell the two apart.
                    checkResult.postEvent(false)
                }
            })
    }

    fun fetchLivenessRecord(dto: LivenessDto?, livenessId: String?) {
        if (NetworkUtils.showNetworkError(getApplication<Application>())) {
            return
        }
        // A LinkedHashMap keeps insertion order, so need_target_data, when present, goes first,
        // ahead of custId.
        val params = LinkedHashMap<String, String>()
        if (dto != null && dto.superProduct) {
            params["need_target_data"] = "true"
        }
        params["custId"] = dto?.cusId ?: ""
        params["bizId"] = dto?.bizId ?: ""
        params["channelType"] = dto?.channelType ?: ""
        // A null livenessId is sent as an empty string, not left out.
        params["livenessId"] = livenessId ?: ""
        mApi.getLivenessRecord(params)
            .compose(this.progressFlow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    handleRecord(response as LivenessRecordBean?)
                }

                private fun handleRecord(response: LivenessRecordBean?) {
                    livenessRecord.postEvent(response)
                }

                override fun onFailure(errorMsg: String) {
                    // Both a failed call and an empty success body post null, so livenessRecord
                    // observers see null either way.
                    livenessRecord.postEvent(null)
                }
            })
    }


    fun requestLicense(dto: LivenessDto?) {
        if (NetworkUtils.showNetworkError(getApplication<Application>())) {
            return
        }
        val params = TreeMap<String, String>()
        params["custId"] = dto?.cusId ?: ""
        params["bizId"] = dto?.bizId ?: ""
        // The channel for this call comes from tokenChannelType.
        params["channelType"] = dto?.tokenChannelType ?: ""
        mApi.getLicense(params)
            .compose(this.progressFlow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    handleLicense(response as LicenseBean?)
                }

                private fun handleLicense(response: LicenseBean?) {
                    licenseResult.postEvent(response)
                }

                override fun onFailure(errorMsg: String) {
                    licenseResult.postEvent(null)
                }
            })
    }

    fun uploadLiveness(dto: LivenessDto?, result: String) {
        if (NetworkUtils.showNetworkError(getApplication<Application>())) {
            return
        }
        val params = TreeMap<String, String>()
        // need_target_data is added only for super-product dtos; otherwise the key is left out
        // rather than sent empty.
        if (dto != null && dto.superProduct) {
            params["need_target_data"] = "true"
        }
        params["custId"] = dto?.cusId ?: ""
        params["bizId"] = dto?.bizId ?: ""
        params["channelType"] = dto?.uploadChannelType ?: ""
        // The result string is passed through unchanged as respBody.
        params["respBody"] = result
        mApi.uploadLiveness(params)
            .compose(this.progressFlow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    handleResult(response as BooleanData?)
                }

                private fun handleResult(response: BooleanData?) {
                    // As in checkLiveness, a null body or null data is reported as an upload
                    // failure.
                    val uploadSuccess = (response?.data) ?: false
                    uploadResult.postEvent(uploadSuccess)
                }

                override fun onFailure(errorMsg: String) {
                    uploadResult.postEvent(false)
                }
            })
    }
}
