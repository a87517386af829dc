package com.lorririx.framworklib.base

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.utils.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the app's view models. The screen that obtains it (BaseActivityFramework /
 * BaseFragmentFramework.obtainViewModel) adds it as an observer of its lifecycle, so subclasses
 * override onCreate(owner) ... onDestroy(owner) to start work with the screen. The loading
 * indicator requested through showProgress / hideProgress / showOrHideLoading is shown by the
 * screen, which observes loadingStatus.
 */
open class BaseViewModelFramework(application: Application) : AndroidViewModel(application),
    LifecycleEventObserver {

    /** true: show the loading indicator, false: hide it. */
    val loadingStatus = SingleLiveEvent<Boolean>()

    open fun onCreate(owner: LifecycleOwner) {}

    open fun onStart(owner: LifecycleOwner) {}

    open fun onResume(owner: LifecycleOwner) {}

    open fun onPause(owner: LifecycleOwner) {}

    open fun onStop(owner: LifecycleOwner) {}

    open fun onDestroy(owner: LifecycleOwner) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> {
                onDestroy(source)
                // One view model can outlive the screen it observed (an activity-scoped model
                // obtained again after a rotation), so it lets go of the old screen here.
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    fun showProgress() = showOrHideLoading(true)

    fun hideProgress() = showOrHideLoading(false)

    /** Safe from any thread: off the main thread the value is posted. */
    fun showOrHideLoading(show: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loadingStatus.value = show
        } else {
            loadingStatus.postValue(show)
        }
    }

    /**
     * Runs [block] on the IO dispatcher in this model's scope, then [finally] whether the block
     * returned or failed. A failure is logged, not thrown; the block's value is not used here (it
     * lets a block end early with return@launchBackGround).
     */
    fun <T> launchBackGround(
        block: suspend CoroutineScope.() -> T,
        finally: suspend CoroutineScope.() -> Unit = {}
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.errorWithTag(TAG, "launchBackGround failed: $e")
        } finally {
            finally()
        }
    }

    /**
     * Runs [request] on the IO dispatcher with the loading indicator shown through [showLoading]
     * (true before, false after). A response whose isSuccess is true goes to [handleResponse] with
     * its result; an unsuccessful response (its code and errorMessage) or a thrown failure goes to [onError].
     * Both callbacks run on the main thread.
     */
    fun <T> launchWithLoading(
        request: suspend CoroutineScope.() -> BaseResponse<T>?,
        handleResponse: suspend CoroutineScope.(T?) -> Unit,
        onError: suspend CoroutineScope.(BaseException) -> Unit = {},
        showLoading: (Boolean) -> Unit = { showOrHideLoading(it) }
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        showLoading(true)
        try {
            val response = withContext(Dispatchers.IO) { request() }
            if (response != null && response.isSuccess) {
                handleResponse(response.result)
            } else {
                onError(BaseException(response?.code ?: "", response?.errorMessage ?: ""))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.errorWithTag(TAG, "launchWithLoading failed: $e")
            onError(BaseException(e))
        } finally {
            showLoading(false)
        }
    }

    private companion object {
        const val TAG = "BaseViewModelFramework"
    }
}
