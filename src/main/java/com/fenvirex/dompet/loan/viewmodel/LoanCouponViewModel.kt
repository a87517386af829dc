/*
 * Loads the customer's coupons, and the repayment figures that chosen coupons give, for a loan's
 * coupon screen. Each fetch calls the CouponApi, taken lazily from the service locator, and posts
 * its result to a private LiveData that the screen reads through a getter. Coupons available for
 * an order go to couponTypesLiveData, coupons listed by status go to statusCouponsLiveData, and
 * repayment info goes to repayInfoLiveData through CouponsRepaySubscriber. The two order-based
 * calls do nothing when the user is signed out or the bizId is null or empty.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.CouponApi
import app.session.SessionHelper
import service.ServiceCreator
import com.lanvaza.vn.commonres.model.CouponsRepayInfo
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import java.util.TreeMap
import observer.ApiObserver

/**
 * loan 优惠券界面
 */
class LoanCouponViewModel(application: Application) : BaseViewModelFramework(application) {

    val serviceApi by lazy { ServiceCreator.ServiceLocator.get(CouponApi::class.java) }
    private val statusCouponsLiveData = MutableLiveData<List<*>>()
    private val couponTypesLiveData = MutableLiveData<List<*>>()
    private val repayInfoLiveData = MutableLiveData<CouponsRepayInfo>()

    fun fetchCouponTypes(
        bizId: String?,
        arrayOf: Array<String> = arrayOf("1", "discount_repayment_coupon")
    ) {
        if (SessionHelper.isLoggedIn() && !bizId.isNullOrEmpty()) {
            val params: MutableMap<String, Any?> = TreeMap()
            params["bizId"] = bizId
            // The type codes are sent as one array value in the map, next to the single bizId
            // string.
            params["typeCodeList"] = arrayOf
            serviceApi.listAvailableCoupons(params)
                .compose(RxSchedulers.progressFlow(this))
                .subscribe(object : ApiObserver<Any?>() {
                    override fun onSuccess(data: Any?) {
                        handleCouponTypes(data as List<*>?)
                    }

                    override fun onError(errorMsg: String) {
                        ToastUtils.showToast(errorMsg)
                    }

                    private fun handleCouponTypes(arrayList: List<*>?) {
                        couponTypesLiveData.setValue(arrayList)
                    }
                })
        }
    }

    fun fetchCouponsByStatus(type: String) {
        // MoneyFormatter.newParams supplies the starting parameter map, and status selects which
        // of the customer's coupons are listed.
        val params = MoneyFormatter.newParams()
        params["status"] = type
        serviceApi.listMyCoupons(params)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleStatusCoupons(data as List<*>?)
                }

                // Errors are dropped here with no toast, so statusCouponsLiveData keeps its last
                // value.
                override fun onError(errorMsg: String) {
                }

                private fun handleStatusCoupons(couponsBeanList: List<*>?) {
                    statusCouponsLiveData.setValue(couponsBeanList)
                }
            })
    }

    fun submitCouponRepay(
        bizId: String?,
        totalRepaymentAmount: String?,
        plannedSettleDate: String?,
        idList: List<*>
    ) {
        if (SessionHelper.isLoggedIn() && !bizId.isNullOrEmpty()) {
            val params: MutableMap<String, Any?> = TreeMap()
            params["bizId"] = bizId
            params["loanAmount"] = totalRepaymentAmount
            params["selectedIndexes"] = plannedSettleDate
            params["couponIds"] = idList
            serviceApi.getCouponRepaymentInfo(params)
                .compose(RxSchedulers.progressFlow(this))
                .subscribe(CouponsRepaySubscriber(idList, this))
        }
    }

    fun getStatusCouponsLiveData() = statusCouponsLiveData

    fun getCouponTypesLiveData() = couponTypesLiveData

    fun getRepayInfoLiveData() = repayInfoLiveData

    /**
     * Copies the requested coupon ids into the reply before posting it, so observers can see which
     * coupons the figures belong to. A null reply is posted as null, and errors only show a toast.
     */
    class CouponsRepaySubscriber(private val couponIds: List<*>, private val model: LoanCouponViewModel) : ApiObserver<Any?>() {

        override fun onSuccess(data: Any?) {
            handleRepayInfo(data as CouponsRepayInfo?)
        }

        override fun onError(errorMsg: String) {
            ToastUtils.showToast(errorMsg)
        }

        private fun handleRepayInfo(couponsRepayInfo: CouponsRepayInfo?) {
            couponsRepayInfo?.couponIds = couponIds
            model.getRepayInfoLiveData().setValue(couponsRepayInfo)
        }
    }
}
