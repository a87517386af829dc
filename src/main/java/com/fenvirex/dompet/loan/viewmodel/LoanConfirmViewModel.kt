package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import activity.ProductRepository
import api.CouponApi
import app.listener.RequestCallback
import app.locale.FormatterFactory
import app.prefs.UserSession
import service.ServiceCreator
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.BooleanDataResult
import com.lanvaza.vn.commonres.model.CheckCouponResult
import com.lanvaza.vn.commonres.model.GainIncreaseCouponData
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.NumberUtils
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import java.util.TreeMap

class LoanConfirmViewModel(mContext: Application) : BaseLoanViewModelTloan(mContext)
{

    private val gainCouponLiveData = MutableLiveData<GainIncreaseCouponData>()
    private val couponsLiveData = MutableLiveData<ActivityItem>()
    private val couponCheckLiveData = MutableLiveData<Any>()
    private val appContext = mContext

    fun queryQuotaCoupon(superProduct: Boolean)
    {
        val couponApi = ServiceCreator.ServiceLocator.get(CouponApi::class.java)

        ProductRepository(couponApi).loadProducts(object :
            RequestCallback<Any?> {
            override fun onSuccess(data: Any?) {
                handleQuotaCoupons(data as ActivityItem)
            }

            override fun onError(errorMsg: String) {
                Logger.errorWithTag("QuotaCoupon", "checkQuotaCoupon - onFail -> $errorMsg")
            }

            private fun handleQuotaCoupons(couponsBean: ActivityItem) {
                couponsLiveData.setValue(couponsBean)
            }

        }, superProduct)
    }

    /**
     * A chosen coupon must pass server verification before the order is created; with no coupon
     * the order is created directly.
     */
    fun applyCoupon(
        riskLevel: String,
        coupon: ActivityItem?, superProduct: Boolean) {
        if (null != coupon) {
            checkCoupon(riskLevel, coupon, superProduct)
        } else {
            confirmWithoutCoupon(superProduct)
        }
    }

    companion object {
        /**
         * Shared by all instances, unlike the confirmLoan parameter of the same name.
         */
        var productLevel: String? = null
    }

    fun confirmLoan(
        productLevel: String, loanAmount: String?,
        tenor: String?, selectInterestRate: List<*>?, superProduct: Boolean
    )
    {
        // The trial is requested only when both amount and tenor are non-empty; otherwise nothing
        // happens and no error is shown.
        if (!loanAmount.isNullOrEmpty() && !tenor.isNullOrEmpty()
        ) {
            // The tenor goes through the current region's formatter before it is sent.
            queryProductTrial(productLevel, loanAmount, "" + FormatterFactory.forCurrentRegion().format(tenor), selectInterestRate, superProduct)
        }
    }

    fun getCouponsLiveData(): MutableLiveData<ActivityItem> {
        return couponsLiveData
    }


    /**
     * An explicit key wins. Otherwise the key is built from whichever A/B tests are on.
     */
    fun fetchGainIncreaseCoupon(data: String?, superProduct: Boolean = false)
    {
        var activityKey = StringBuilder()
        if (!data.isNullOrEmpty()) {
            activityKey.append(data)
        } else {
            val isNewRandom = UserSession.getInstance().isAbTestOn("APP_NewCustomer_AmountUp_Coupon_Random")
            val isNewTestB = UserSession.getInstance().isAbTestOn("APP_NewCustomer_AmountUp_Coupon_Random_testB")
            if (isNewRandom) {
                activityKey.append("APP_NewCustomer_AmountUp_Coupon_Random")
            }
            if (isNewTestB) {
                // A comma is added only when a key is already present. With both tests on the key
                // is
                // "APP_NewCustomer_AmountUp_Coupon_Random,APP_NewCustomer_AmountUp_Coupon_Random_testB".
                // With neither on, an empty key is still sent.
                if (activityKey.toString().isNotEmpty()) {
                    activityKey.append(",")
                }
                activityKey.append("APP_NewCustomer_AmountUp_Coupon_Random_testB")
            }
        }
        // TreeMap keeps the request parameters in key order.
        val params: MutableMap<String, String> = TreeMap()
        params["superProduct"] = if (superProduct) "true" else ""
        params["key"] = activityKey.toString()
        baseApi.checkGainCoupon(params).compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleGainCouponResponse(data as BooleanDataResult?)
                }

                override fun onError(errorMsg: String) {
                    // A failed call is reported as not eligible. The key is echoed so observers
                    // can match the result to its request.
                    gainCouponLiveData.setValue(GainIncreaseCouponData(activityKey.toString(), false))
                }

                private fun handleGainCouponResponse(booleanResult: BooleanDataResult?) {
                    // A null result or null data counts as false.
                    gainCouponLiveData.setValue(GainIncreaseCouponData(activityKey.toString(), booleanResult?.data ?: false))
                }

            })
    }

    fun getGainCouponLiveData(): MutableLiveData<GainIncreaseCouponData> {
        return gainCouponLiveData
    }

    fun checkCoupon(riskLevel: String, coupon: ActivityItem, superProduct: Boolean)
    {
        val params: MutableMap<String, Any?> = TreeMap()
        params["superProduct"] = if (superProduct) "true" else ""
        val value = productDetail?.loanAmount
        val loanAmount = NumberUtils.removeCommas(value)
        params["loanAmount"] = loanAmount
        params["riskGrade"] = riskLevel
        params["couponId"] = coupon.id.toString()
        params["did"] = productDetail?.did.toString()
        baseApi.verifyCoupon(params)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleCheckCouponResult(data as CheckCouponResult)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                }

                private fun handleCheckCouponResult(t: CheckCouponResult) {
                    val status = t.status
                    // Only status 0 passes. Null or any other value shows the minimum-amount
                    // message, and no order is created.
                    if (status == null || status != 0) {
                        val text: String = String.format("Used %s loan amount must be greater than %s",
                            coupon.couponTypeName, t.minLoanAmount)
                        ToastUtils.showToast(text)
                        return
                    } else {
                        creationFormalOrder(coupon, superProduct)
                    }
                }
            })
    }

    /**
     * 不使用优惠券直接创单
     */
    fun confirmWithoutCoupon(superProduct: Boolean) {
        // Super-product orders take the customer info from SuperProductCache, others from the
        // session.
        var customerInfo =
        if (superProduct)
            SuperProductCache.getCustomerInfo()
        else
            UserSession.getInstance().customerInfo
        // The flag is set and the customer info updated before the order is created.
        customerInfo.superProduct = if (superProduct) "true" else ""
        updateSuperCustomerInfo(customerInfo)
        creationFormalOrder(null, superProduct)
    }

    fun getCouponCheckLiveData(): MutableLiveData<Any> {
        return couponCheckLiveData
    }

}
