/*
 * Drives the loan confirmation screen. It loads the customer's risk level and the products at that
 * level, runs a trial whenever the chosen product or amount changes, checks coupons, and finally
 * turns the temporary order into a formal one. Results reach the screen through LiveData fields,
 * and most failures show a toast and post an empty or null value. The product stored by
 * setProductDetail (productDetail) and the card from setBankCard are kept as state that
 * checkCoupon and creationFormalOrder read later. applyCoupon either verifies a coupon first,
 * creating the order only when the server accepts it, or creates the order directly through
 * confirmWithoutCoupon.
 */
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
import app.prefs.UserSession2
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.model.CreateOrderInfo
import com.lanvaza.vn.commonres.model.CouponAvailability
import com.lanvaza.vn.commonres.model.ProdectDetailBean
import com.lanvaza.vn.commonres.model.ProductTrial
import com.lanvaza.vn.commonres.model.ProductsModel
import com.lanvaza.vn.commonres.model.RiskLevel
import com.fenvirex.dompet.loan.viewmodel.getRiskLevel as fetchRiskLevel

class LoanConfirmViewModel(mContext: Application) : BaseLoanViewModelTloan(mContext)
{

    /**
     * Filled by fetchGainIncreaseCoupon with the key it asked about and whether that coupon can be
     * gained; screens read it through getGainCouponLiveData.
     */
    private val gainCouponLiveData = MutableLiveData<GainIncreaseCouponData>()
    /**
     * Holds the quota coupon loaded by queryQuotaCoupon; screens read it through
     * getCouponsLiveData.
     */
    private val couponsLiveData = MutableLiveData<ActivityItem>()
    private val couponCheckLiveData = MutableLiveData<Boolean>()
    private val appContext = mContext

    /** The customer's risk level (risk/V2/risk_level); null when the request failed. */
    val riskLevelEvent = MutableLiveData<RiskLevel?>()

    /** The products offered at a risk level, each with its rate coupon (product/V4/findXjdProductList). */
    val rateCouponList = MutableLiveData<List<ProductsModel>?>()

    /** The trial (product/V3/trial) of the chosen product and amount. */
    val accountNameMatch = MutableLiveData<ProductTrial>()

    /** Whether a lucky coupon can be had (raise-credit/coupon/check-available). */
    val couponResult = MutableLiveData<CouponAvailability>()

    /** The bizId of the order V3/creationFormalOrder created; null when it was refused. */
    val formalOrderBizId = MutableLiveData<String?>()

    /**
     * Set by setBankCard; creationFormalOrder sends its id as tiedCardId, which is null when no
     * card has been set.
     */
    private var bankCard: BankCardBean? = null

    /** risk/V2/risk_level for the session's (or the loan market's) customer, posted on riskLevelEvent. */
    fun getRiskLevel(superProduct: Boolean) {
        // fetchRiskLevel is the top-level getRiskLevel imported under an alias, because a call by
        // its own name here would resolve to this member. The second lambda posts the fetched
        // level. The third shows the error and posts null, which observers read as failure.
        launchWithLoading({ fetchRiskLevel(superProduct) }, { riskLevelEvent.value = it }, { error ->
            ToastUtils.showError(error.errorMessage)
            riskLevelEvent.value = null
        })
    }

    /** The products at [level], with their rate coupons, on rateCouponList (an empty list on failure). */
    fun queryRateCoupons(level: String?, superProduct: Boolean) {
        // The TreeMap keeps the parameters sorted by key. A missing mid or level is sent as an
        // empty string.
        val params: MutableMap<String, Any> = TreeMap()
        params["mid"] = UserSession.getInstance().mid ?: ""
        params["productLevel"] = level ?: ""
        params["superProduct"] = if (superProduct) "true" else ""
        baseApi.queryProductList(params)
            .compose(RxSchedulers.progressFlow<List<ProductsModel>>(this))
            .subscribe(object : ApiObserver<List<ProductsModel>?>() {
                override fun onSuccess(data: List<ProductsModel>?) {
                    // This method never posts null: both a null body and a failure become an empty
                    // list.
                    rateCouponList.value = data ?: emptyList()
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    rateCouponList.value = emptyList()
                }
            })
    }

    /** Whether the coupon named by [key] can still be had; the answer goes to [onAnswer] (couponResult). */
    fun queryCoupons(key: String, onAnswer: (CouponAvailability) -> Unit = { couponResult.value = it }) {
        // superProduct is always sent empty here, whatever product the screen is on.
        val params: MutableMap<String, String> = TreeMap()
        params["key"] = key
        params["superProduct"] = ""
        baseApi.checkCouponAvailable(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<CouponAvailability?>() {
                override fun onSuccess(data: CouponAvailability?) {
                    // A null body counts as "not available", so onAnswer always gets a value on
                    // success. On failure onAnswer is not called; only a log line is written.
                    onAnswer(data ?: CouponAvailability(isAvailable = false))
                }

                override fun onFailure(errorMsg: String) {
                    Logger.errorWithTag("LuckCoupon", "queryCoupons - onFail -> $errorMsg")
                }
            })
    }

    /**
     * Only stores the card. Nothing is requested until creationFormalOrder reads it.
     */
    fun setBankCard(bean: BankCardBean?, superProduct: Boolean) {
        bankCard = bean
    }

    fun getBankCard(): BankCardBean? = bankCard

    /**
     * Keeps the product, due plan and amount the screen chose, and asks for their trial (the
     * screens call this on every change of product or amount).
     */
    @JvmName("chooseProductDetail")
    fun setProductDetail(bean: ProdectDetailBean) {
        // The choice is stored before the trial runs, so checkCoupon and creationFormalOrder use
        // it even if the trial later fails.
        productDetail = bean
        val ids: MutableList<Long> = ArrayList()
        val model = bean.productsModel
        // When the product carries a rate coupon, its id is the only selected interest rate sent.
        // Otherwise the list is empty.
        if (model != null && model.hasRateCoupon && model.rateCoupon != null) {
            ids.add(model.rateCoupon.id)
        }
        // With no risk level the trial runs at level S. This path always asks for the ordinary
        // product, because superProduct is passed as false.
        val level = bean.riskLevel?.productLevel ?: "S"
        queryProductTrial(level, bean.did, bean.loanAmount, ids, false)
    }

    /**
     * product/V3/trial for the product's due plan [did] and [loanAmount] (digits; grouping commas
     * are dropped) at [productLevel]; the trial goes to accountNameMatch.
     */
    fun queryProductTrial(productLevel: String, did: String?, loanAmount: String?, selectInterestRate: List<*>?, superProduct: Boolean) {
        // Without a due plan or an amount the method returns silently: no request is made and no
        // progress is shown.
        if (did.isNullOrEmpty() || loanAmount.isNullOrEmpty()) return
        val params: MutableMap<String, Any> = TreeMap()
        params["mid"] = UserSession.getInstance().mid ?: ""
        params["productLevel"] = productLevel
        params["did"] = did
        params["loanAmount"] = NumberUtils.removeCommas(loanAmount)
        // Each element is sent in its string form, so a Long 12 becomes "12". A null list is sent
        // as an empty list.
        params["selectInterestRate"] = selectInterestRate?.map { it.toString() } ?: emptyList<String>()
        params["superProduct"] = if (superProduct) "true" else ""
        baseApi.queryProductTrial(params)
            .compose(RxSchedulers.progressFlow<ProductTrial>(this))
            .subscribe(object : ApiObserver<ProductTrial?>() {
                override fun onSuccess(data: ProductTrial?) {
                    // A null trial is ignored, so accountNameMatch keeps the previous trial.
                    if (data != null) accountNameMatch.value = data
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }
            })
    }

    /**
     * V3/creationFormalOrder: the temporary order (KEY_TEMP_BIZ_ID) becomes an order for the chosen
     * product, due plan, amount and bank card, with [coupon] when one was checked. The order's bizId
     * goes to formalOrderBizId; a refusal shows the server's text and posts null.
     */
    fun creationFormalOrder(coupon: ActivityItem?, superProduct: Boolean) {
        // The super-product path takes both the customer and its mid from SuperProductCache. The
        // ordinary path takes them from UserSession.
        val customer = if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo
        val detail = productDetail
        // riskGrade falls back from the chosen product's level, to the shared companion
        // productLevel, and then to S. For example, with no risk level and productLevel null, the
        // grade sent is S.
        val body = CreateOrderInfo(
            mid = if (superProduct) customer?.mid else UserSession.getInstance().mid,
            custId = customer?.custId,
            orderType = UserSession2.orderType.type,
            superProduct = if (superProduct) "true" else "",
            bizId = UserSession.getTempBizId(),
            pid = detail?.productsModel?.pid,
            did = detail?.did,
            loanAmount = NumberUtils.removeCommas(detail?.loanAmount),
            riskGrade = detail?.riskLevel?.productLevel ?: productLevel ?: "S",
            couponId = coupon?.id?.toString(),
            tiedCardId = bankCard?.id
        )
        baseApi.createFormalOrder(body)
            .compose(RxSchedulers.progressFlow<Map<String, String>>(this))
            .subscribe(object : ApiObserver<Map<String, String>?>() {
                override fun onSuccess(data: Map<String, String>?) {
                    // A reply without a bizId posts null, the same value a refusal posts.
                    formalOrderBizId.value = data?.get("bizId")
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    formalOrderBizId.value = null
                }
            })
    }

    fun queryQuotaCoupon(superProduct: Boolean)
    {
        // ProductRepository is given the CouponApi from the service locator and answers through
        // the callback. Success reaches couponsLiveData; errors are only logged.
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

    fun applyCoupon(
        riskLevel: String,
        coupon: ActivityItem?, superProduct: Boolean) {
        // A coupon is first verified by the server. Without a coupon the order is created at once.
        if (null != coupon) {
            checkCoupon(riskLevel, coupon, superProduct)
        } else {
            confirmWithoutCoupon(superProduct)
        }
    }

    companion object {
        /**
         * Shared by every instance. creationFormalOrder uses it as the risk grade when the chosen
         * product has no risk level.
         */
        var productLevel: String? = null
    }

    fun confirmLoan(
        productLevel: String, loanAmount: String?,
        tenor: String?, selectInterestRate: List<*>?, superProduct: Boolean
    )
    {
        // A trial runs only when both the amount and the tenor are present. The tenor is formatted
        // with the current region's formatter, and the concatenation with "" turns the result into
        // a String.
        if (!loanAmount.isNullOrEmpty() && !tenor.isNullOrEmpty()
        ) {
            queryProductTrial(productLevel, loanAmount, "" + FormatterFactory.forCurrentRegion().format(tenor), selectInterestRate, superProduct)
        }
    }

    fun getCouponsLiveData(): MutableLiveData<ActivityItem> {
        return couponsLiveData
    }


    fun fetchGainIncreaseCoupon(data: String?, superProduct: Boolean = false)
    {
        // Without an explicit key, the key is built from whichever A/B tests are on. One test
        // gives its name alone. Both give the two names joined by a comma, e.g.
        // "APP_NewCustomer_AmountUp_Coupon_Random,APP_NewCustomer_AmountUp_Coupon_Random_testB".
        // Neither gives an empty key.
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
                if (activityKey.toString().isNotEmpty()) {
                    activityKey.append(",")
                }
                activityKey.append("APP_NewCustomer_AmountUp_Coupon_Random_testB")
            }
        }
        val params: MutableMap<String, String> = TreeMap()
        params["superProduct"] = if (superProduct) "true" else ""
        params["key"] = activityKey.toString()
        baseApi.checkGainCoupon(params).compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleGainCouponResponse(data as BooleanDataResult?)
                }

                override fun onError(errorMsg: String) {
                    // On error the coupon is reported as not gainable under the same key, so
                    // observers always get an answer.
                    gainCouponLiveData.setValue(GainIncreaseCouponData(activityKey.toString(), false))
                }

                private fun handleGainCouponResponse(booleanResult: BooleanDataResult?) {
                    // A null result, or null data in it, counts as false.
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
        // The amount and the due plan come from the product last passed to setProductDetail.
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
                    // Only status 0 accepts the coupon. Any other status, or a missing one, shows
                    // the minimum loan amount the coupon needs and stops without creating an
                    // order.
                    if (status == null || status != 0) {
                        val text: String = String.format("Used %s loan amount must be greater than %s",
                            coupon.couponTypeName, t.minLoanAmount)
                        ToastUtils.showToast(text)
                        return
                    } else {
                        // Once the coupon is accepted, the order is created with it straight away.
                        creationFormalOrder(coupon, superProduct)
                    }
                }
            })
    }

    /**
     * 不使用优惠券直接创单
     */
    fun confirmWithoutCoupon(superProduct: Boolean) {
        // The customer info is marked with the product flag and passed to updateSuperCustomerInfo
        // before the order is built. creationFormalOrder reads the customer from the same two
        // sources.
        var customerInfo =
        if (superProduct)
            SuperProductCache.getCustomerInfo()
        else
            UserSession.getInstance().customerInfo
        customerInfo.superProduct = if (superProduct) "true" else ""
        updateSuperCustomerInfo(customerInfo)
        creationFormalOrder(null, superProduct)
    }

    fun getCouponCheckLiveData(): MutableLiveData<Boolean> {
        return couponCheckLiveData
    }

}
