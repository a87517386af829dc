package com.lorririx.framworklib.base

import com.lanvaza.lib.network.http.base.BaseResponse
import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Thread hops for server calls: the work on the IO scheduler, the answer on the main thread. */
object RxSchedulers {

    @JvmStatic
    fun <T> defaultSchedulers_flow(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> observableToMain(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Like defaultSchedulers_flow, and shows the view model's loading while the call runs (from
     * subscription until it ends, fails or is cancelled). T is the result type the caller reads.
     */
    @JvmStatic
    fun <T> progressFlow(viewModel: BaseViewModelFramework): FlowableTransformer<BaseResponse<out T>, BaseResponse<T>> =
        FlowableTransformer { upstream ->
            @Suppress("UNCHECKED_CAST")
            (upstream as io.reactivex.Flowable<BaseResponse<T>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewModel.showOrHideLoading(true) }
                .doFinally { viewModel.showOrHideLoading(false) }
        }
}
