/*
 * Fetches the signed-in user's coupons, filtered by status, through CouponApi while showing a
 * progress indicator. It publishes the list on couponsLiveData, where null marks a failed request.
 */
package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.CouponApi
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import service.ServiceCreator
import app.session.SessionHelper

class CouponsInfoViewModel(application: Application) : BaseViewModelFramework(application) {

    val mApi by lazy { ServiceCreator.ServiceLocator.get(CouponApi::class.java) }

    /** 我的优惠券 */
    val couponsLiveData: MutableLiveData<List<*>?> = MutableLiveData()

    fun loadCoupons(status: String?) {
        // With no session, the method returns before sending any request, so couponsLiveData is
        // left unchanged.
        if (!SessionHelper.isLoggedIn()) return
        val params = MoneyFormatter.createParams()
        params["status"] = status
        mApi.listMyCoupons(params).compose(
            RxSchedulers.progressFlow(this)
        ).subscribe(object : ApiObserver<Any?>() {
            override fun onError(errorMsg: String) {
                // An error posts null, which observers can tell apart from an empty list on
                // success.
                couponsLiveData.value = null
                ToastUtils.showError(errorMsg)
            }

            override fun onSuccess(response: Any?) {
                handleCoupons(response as List<*>?)
            }

            private fun handleCoupons(response: List<*>?) {
                couponsLiveData.value = response
            }

        })
    }

}
