/*
 * Loads the repayment records for one order and publishes them through the repaymentList event for
 * the UI. The request carries the session mid and the order's bizId. On success it posts the
 * returned list; on failure it posts null and shows the error message.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import api2.RepaymentApi
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import app.prefs.UserSession
import service.ServiceCreator
import java.util.TreeMap

class RepaymentViewModel(application: Application) : BaseViewModelFramework(application) {
    val adApi: RepaymentApi by lazy { ServiceCreator.ServiceLocator.getService(RepaymentApi::class.java) }
    val repaymentList = SingleLiveEvent<Any?>()

    fun loadRepayments(bizId:String) {
        val params = TreeMap<String, String>().also {
            // A missing mid is sent as an empty string rather than left out of the parameters.
            it["mid"] = UserSession.getInstance().mid ?: ""
            it["bizId"] = bizId
        }
        adApi.queryRepayments(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    onRepayments(t as List<*>?)
                }

                override fun onError(errorMsg: String) {
                    // Posting null on failure lets observers clear any earlier list before the
                    // toast appears.
                    repaymentList.postValue(null)
                    ToastUtils.showError(errorMsg)
                }

                private fun onRepayments(t: List<*>?) {
                    repaymentList.postValue(t)
                }
            })
    }
}
