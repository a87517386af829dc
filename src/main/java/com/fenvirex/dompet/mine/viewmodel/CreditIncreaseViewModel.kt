/*
 * Runs the credit-increase coupon flow as three separate requests. checkCredit asks whether the
 * coupon is available, loadLimit fetches the quota coupon the user holds, and submit claims it.
 * Each request publishes to its own LiveData. checkCredit and submit share CREDIT_INCREASE_KEY and
 * show a progress indicator, while loadLimit uses default schedulers without one.
 */
package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.lorririx.framworklib.base.BaseViewModelFramework
import remote.CommonApi
import service.ServiceCreator
import api.CouponApi
import api2.LoanApi
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.BooleanDataResult
import com.lanvaza.vn.commonres.model.CouponAvailability
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import java.util.TreeMap

class CreditIncreaseViewModel(mContext: Application) : BaseViewModelFramework(mContext) {
     val mApi by lazy { ServiceCreator.ServiceLocator.get(CommonApi::class.java) }

    var items: MutableList<*> = ArrayList<Any>()

    var options: MutableList<*> = ArrayList<Any>()
    val creditLiveData: MutableLiveData<Any> = MutableLiveData()

    /** 提交结果 */
    val submitLiveData: MutableLiveData<Any> = MutableLiveData()

    val limitLiveData: MutableLiveData<Any> = MutableLiveData()

 var selectedItems = ArrayList<Any>()
    val appContext = mContext

    private val loanApi by lazy { ServiceCreator.ServiceLocator.get(LoanApi::class.java) }

    /** raise-credit/coupon/check-available for the credit increase: a CouponAvailability on creditLiveData. */
    fun checkCredit() {
        // A TreeMap keeps the parameters sorted by name, so "key" always comes before
        // "superProduct" whatever order they are put in.
        val params: MutableMap<String, String> = TreeMap()
        params["key"] = CREDIT_INCREASE_KEY
        params["superProduct"] = ""
        loanApi.checkCouponAvailable(params)
            .compose(RxSchedulers.progressFlow<CouponAvailability>(this))
            .subscribe(object : ApiObserver<CouponAvailability?>() {
                override fun onSuccess(data: CouponAvailability?) {
                    // A null body counts as unavailable, so creditLiveData gets a
                    // CouponAvailability after both success and failure.
                    creditLiveData.value = data ?: CouponAvailability(isAvailable = false)
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    creditLiveData.value = CouponAvailability(isAvailable = false)
                }
            })
    }

    /** The credit-increase (quota) coupon the customer holds (increaseQuota): an ActivityItem on limitLiveData. */
    fun loadLimit() {
        val params: MutableMap<String, String> = TreeMap()
        params["clientId"] = AppConstants.CLIENT_ID
        params["superProduct"] = ""
        ServiceCreator.ServiceLocator.get(CouponApi::class.java).increaseQuota(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<ActivityItem?>() {
                override fun onSuccess(data: ActivityItem?) {
                    // A null result is dropped, and no failure handler is overridden here, so
                    // limitLiveData keeps its previous value in both cases.
                    if (data != null) limitLiveData.value = data
                }
            })
    }

    /** raise-credit/coupon/gain for the credit increase: whether it was granted, on submitLiveData. */
    fun submit() {
        val params: MutableMap<String, String> = TreeMap()
        params["superProduct"] = ""
        params["key"] = CREDIT_INCREASE_KEY
        loanApi.checkGainCoupon(params)
            .compose(RxSchedulers.progressFlow<BooleanDataResult>(this))
            .subscribe(object : ApiObserver<BooleanDataResult?>() {
                override fun onSuccess(data: BooleanDataResult?) {
                    // Only an explicit true in data.data gives true. A null body, or a null or
                    // false flag, posts false.
                    submitLiveData.value = data?.data == true
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    submitLiveData.value = false
                }
            })
    }

    companion object {
        /** The credit increase's coupon key (also the A/B test that offers it on the loan confirm page). */
        const val CREDIT_INCREASE_KEY = "CREDIT_INCREASE"
    }
}
