/*
 * Holds tracking settings, common parameters and two interceptor chains in one process-wide
 * object. track sends events through the public chain, which on first use gets flow, request id,
 * parcel cache, batch and upload stages. trackInternal counts each event and sends it through the
 * internal chain, which has a model stage in place of flow and batch. Both methods are
 * synchronized, so the empty-list check and the installation happen once, under the lock.
 * attachApplication seeds the offline flag and registers the network callback that later updates
 * it.
 */
package com.lanvaza.lib.track

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import network.NetworkChecker
import app.pipeline.InterceptorChain
import app.pipeline.TrackCounter
import com.lanvaza.lib.track.interceptor.BatchInterceptor
import com.lanvaza.lib.track.interceptor.FlowInterceptor
import com.lanvaza.lib.track.interceptor.ParcelableCacheInterceptor
import com.lanvaza.lib.track.interceptor.RequestIdInterceptor
import com.lanvaza.lib.track.interceptor.TrackModelInterceptor
import com.lanvaza.lib.track.interceptor.UploadInterceptor
import java.util.concurrent.ConcurrentHashMap

object TrackKit {
    var appKey: String? = null
    var application: Application? = null
    var accountId: String? = null
    var channel: String? = null
    var debug = false

    /** The debug switch under the name the interceptors and Java read (isDebug()). */
    val isDebug: Boolean get() = debug
    /**
     * The default stages are installed only while this list is empty, so adding an interceptor
     * before the first track call leaves it as the only stage.
     */
    val interceptors = mutableListOf<Interceptor<*>>()
    val realInterceptors = mutableListOf<Interceptor<*>>()
    val interceptorChain = InterceptorChain(interceptors)
    val realInterceptorChain = InterceptorChain(realInterceptors)
    var batchSize = 50                //报数攒批条数
    var flushCount = 20               //触发提交缓存的数量
    var reportInterval = 1L           //报数间隔分钟
    var retryCount: Int = 3           //报数失败重试次数
    /**
     * Set true when attachApplication finds no connection or the callback reports a loss; only the
     * callback clears it, on availability.
     */
    var offline = false
    val networkCallbackImpl by lazy { TrackNetworkCallback() }                        //网络连接回调
    val commonParams: ConcurrentHashMap<String, Any> by lazy { ConcurrentHashMap() }    //公共参数


    /**
     * 新增报数拦截器
     */
    fun addInterceptor(
        interceptor: Interceptor<*>,
        index: Int = interceptors.size,
        function: (event: Any?) -> Boolean = { true }
    ) {
        // Replaces any predicate the interceptor already had.
        interceptor.isLoggable = function
        // Index defaults to the end. With the five defaults installed, index 0 runs a stage before
        // FlowInterceptor, and an index above size throws.
        interceptors.add(index, interceptor)
    }

    /**
     * 新增内部真实存在的拦截器
     */
    fun addRealInterceptor(
        interceptor: Interceptor<*>,
        index: Int = realInterceptors.size,
        function: (event: Any?) -> Boolean = { true }
    ) {
        interceptor.isLoggable = function
        realInterceptors.add(index, interceptor)
    }

    /**
     * 安装真实的拦截器
     */
    private fun installRealInterceptors() {
        addRealInterceptor(RequestIdInterceptor())
        addRealInterceptor(ParcelableCacheInterceptor())
        addRealInterceptor(TrackModelInterceptor())
        addRealInterceptor(UploadInterceptor())
    }

    fun installInterceptors() {
        addInterceptor(FlowInterceptor())
        addInterceptor(RequestIdInterceptor())
        addInterceptor(ParcelableCacheInterceptor())
        addInterceptor(BatchInterceptor())
        addInterceptor(UploadInterceptor())
    }

    /**
     * 报数
     */
    @Synchronized // two first callers at once would each install the interceptors, interleaved
    fun track(tag: String, event: TrackModel) {
        if (interceptors.size < 1) {
            installInterceptors()
        }
        interceptorChain.process(tag, event)
    }

    @Synchronized
    internal fun trackInternal(tag: String, event: TrackModel) {
        if (realInterceptors.size < 1) {
            installRealInterceptors()
        }
        // The count rises before the chain runs, so an event is counted even if processing then
        // fails.
        TrackCounter.INSTANCE.incrementTotal()
        realInterceptorChain.process(tag, event)
    }

    /**
     * 新增公共参数
     */
    fun putCommonParam(key: String, value: Any) {
        commonParams[key] = value
    }

    fun attachApplication(app: Application?) {
        application = app
        app?.apply {
            val request = NetworkRequest.Builder().build()
            // Only ever sets offline; a connected network leaves the previous value in place.
            if (!NetworkChecker.isConnected(this)) {
                offline = true
            }
            (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.registerNetworkCallback(request, networkCallbackImpl)
        }
    }

}
