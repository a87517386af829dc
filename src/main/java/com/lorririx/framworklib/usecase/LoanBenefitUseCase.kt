/*
 * Wraps two EquityApi calls, each built from a TreeMap of parameters, run on the io scheduler and
 * observed on the Android main thread. Each call has its own ApiObserver subclass that forwards
 * the result or failure message to an optional RequestCallback and updates UserSession. The
 * benefit list stores its first item as appConfig, and a true refund result sets that config's
 * refund status to 1.
 */
package com.lorririx.framworklib.usecase

import api.EquityApi
import com.lanvaza.vn.commonres.model.BooleanDataResult
import com.lanvaza.vn.commonres.model.Equity
import observer.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap
import app.listener.RequestCallback
import app.prefs.UserSession

class LoanBenefitUseCase(private val api: EquityApi) {

    /**
     * Queries the fixed "deny_loan_benefit" package; the first item is cached even when callback
     * is null.
     */
    fun fetchDenyLoanBenefit(callback: RequestCallback<in List<Equity>>?) {
        val paramsMap = TreeMap<String?, Any?>()
        paramsMap["packageCode"] = "deny_loan_benefit"
        api.queryEquity(paramsMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(BenefitListObserver(callback))
    }

    /**
     * Sends orderId to applyRefund; the callback receives the boolean data of the response.
     */
    fun fetchOrderById(orderId: String, callback: RequestCallback<in Boolean>?) {
        val paramsMap = TreeMap<String?, Any?>()
        paramsMap["orderId"] = orderId
        api.applyRefund(paramsMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(OrderDataObserver(callback))
    }

    private class BenefitListObserver(private val callback: RequestCallback<in List<Equity>>?) :
        ApiObserver<List<Equity>>() {
        override fun onResult(data: List<Equity>) {
            handleList(data)
        }

        override fun onFailure(errorMsg: String) {
            callback?.onError(errorMsg)
        }

        fun handleList(list: List<Equity>) {
            // An empty list leaves the cached appConfig as it was but is still passed on to
            // onSuccess.
            if (list.isNotEmpty()) {
                // 缓存到 UserSession
                UserSession.getInstance().appConfig = list[0]
            }

            // 回调通知调用方
            callback?.onSuccess(list)
        }

        override fun onError(t: Throwable) {
            super.onError(t)
        }
    }

    private class OrderDataObserver(private val callback: RequestCallback<in Boolean>?) :
        ApiObserver<BooleanDataResult>() {
        override fun onResult(data: BooleanDataResult) {
            handleResult(data)
        }

        override fun onFailure(errorMsg: String) {
            callback?.onError(errorMsg)
        }

        fun handleResult(t: BooleanDataResult) {
            // 回调通知调用方
            callback?.onSuccess(t.data)
            // The callback runs before this update, so it still sees the old refund status on the
            // Equity that fetchDenyLoanBenefit last cached.
            if (t.data) {
                UserSession.getInstance().appConfig.setRefundStatus(1)
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)
        }
    }
}
