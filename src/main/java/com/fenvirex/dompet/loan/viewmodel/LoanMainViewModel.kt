package com.fenvirex.dompet.loan.viewmodel

import activity.ActivityRepository
import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.CouponApi
import api.LoanApi
import api2.ActivityApi
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.ActivityItem2
import com.lanvaza.vn.commonres.model.AgreementResp
import com.lanvaza.vn.commonres.model.HomeData
import com.lanvaza.vn.commonres.model.LoanMainBean
import com.lanvaza.vn.commonres.model.LoanSuperProductReq
import com.lanvaza.vn.commonres.model.LoanSuperProductResp
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.PreValidationProductReq
import com.lanvaza.vn.commonres.model.PreValidationProductResp
import com.lanvaza.vn.commonres.model.TargetCommonParamReq
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import app.listener.RequestCallback
import observer.ApiObserver
import app.prefs.UserSession
import app.prefs.UserSession2
import res.LoanStrings
import service.ServiceCreator
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap

/**
 * The page-level loaders post to the LiveData fields below; a failed request posts null or false
 * to some fields and leaves others unchanged, as noted at each method.
 */
class LoanMainViewModel(application: Application) : BaseLoanViewModelTloan(application) {

    private val userCouponsApi: CouponApi by lazy {
        ServiceCreator.ServiceLocator.getService(CouponApi::class.java)
    }

    val mainBean = MutableLiveData<LoanMainBean>()
    val bannerLiveData = MutableLiveData<Any>()
    val secondaryLiveData = MutableLiveData<Any>()
    val tertiaryLiveData = MutableLiveData<Any>()
    val pendingOrderLiveData = MutableLiveData<Any>()
    val bizIdLiveData = MutableLiveData<Any>()
    val homeData = MutableLiveData<HomeData>()
    private val adApi: ActivityApi by lazy { ServiceCreator.ServiceLocator.getService(ActivityApi::class.java) }
    val status = MutableLiveData<String>()
    val creditOrder = MutableLiveData<OrderBean>()
    val boolFlag = MutableLiveData<Boolean>()


    /**
     * Only the first home market is used to load products; an empty market list loads no products.
     */
    fun loadOrderHome(orderStatus: String) {
        ActivityRepository(adApi).loadActivities(orderStatus, object : RequestCallback<Any> {
            override fun onSuccess(data: Any) {
                onHomeData(data as HomeData)
            }

            // A failure posts nothing, so homeData keeps its previous value.
            override fun onError(errorMsg: String) {
            }

            private fun onHomeData(t: HomeData) {
                homeData.b6888(t)
                if (t.homeMarkets.isNotEmpty()) {
                    loadProductsByActivity(t.homeMarkets[0])
                }
            }
        })
    }

    fun loadStatus() {
        val params = TreeMap<String, String>().also {
            it["mid"] = UserSession.getInstance().mid
        }
        baseApi.queryOrderStatus(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(resultObj: Any?) {
                    // The response map must contain "status", since getValue throws when the key
                    // is absent; a null response posts a null status.
                    onStatus(resultObj as Map<String, Any>?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    // A null status is posted after a failure.
                    status.b6888(null)
                }

                private fun onStatus(resultObj: Map<String, Any>?) {
                    status.b6888(resultObj?.getValue("status") as String?)
                }
            })
    }

    fun loadMainBean() {

        val params = TreeMap<String, String>().also {
            it["mid"] = UserSession.getInstance().mid
        }
        baseApi.queryMainBean(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {

                override fun onSuccess(bean: Any?) {
                    onMainBean(bean as LoanMainBean?)
                }

                override fun onError(errorMsg: String) {

                    mainBean.b6888(null)
                    loadOrderHome("")
                    PhoneCreditHelper.updatePhoneCreditActive(false)
                }

                private fun onMainBean(bean: LoanMainBean?) {

                    // Without a credit order the home data is loaded for the uninitialised status
                    var status = "UNINIT"
                    if (bean != null) {

                        // The due product fields are mirrored into productDidInfo and
                        // productDidInfos before the bean is posted, so observers see both.
                        bean.productDidInfo = bean.productDue
                        bean.productDidInfos = bean.productDueList
                        mainBean.b6888(bean)
                        bean.creditOrderList?.let {
                            status = it.status
                            // The credit order's bizId becomes the session's source channel.
                            UserSession2.sourceChannel = it.bizId
                        }
                        // Phone credit stays active only while there is no credit order with a
                        // non-blank bizId. A null bean leaves the flag unchanged.
                        val showAmountClearModel = bean.creditOrderList?.bizId?.isNotBlank() == true
                        PhoneCreditHelper.updatePhoneCreditActive(!showAmountClearModel)
                    }
                    // Runs for every successful response, including a null bean, so the home data
                    // always follows the main bean.
                    loadOrderHome(status)
                }
            })
    }

    val filteredProducts = MutableLiveData<List<LoanSuperProductResp>>()

    fun loadSuperProducts(setting: Boolean = false) {
        // Without a mid no request is made and superProducts is not updated.
        if (!UserSession.getInstance().hasMid()) {
            return
        }
        val params = TreeMap<String, String>().also {
            // Any value other than "true" is sent as an empty string, not "false".
            it["superProduct"] = if (setting) "true" else ""
            it["mid"] = UserSession.getInstance().mid
        }
        baseApi.querySuperProducts(params)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(resultObj: Any?) {
                    onSuperProducts(resultObj as List<LoanSuperProductResp>?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }

                private fun onSuperProducts(resultObj: List<LoanSuperProductResp>?) {
                    // The results are posted unfiltered to superProducts, not to filteredProducts.
                    superProducts.b6888(resultObj)
                }
            })
    }

    val pendingProducts = MutableLiveData<PreValidationProductResp>()

    val superProductApi by lazy { ServiceCreator.ServiceLocator.getService(LoanApi::class.java) }


    fun loadProductsByActivity(data: ActivityItem2) {
        val activityId = data.activityCode
        val params =  LoanSuperProductReq(activityId,data.id.toString())
        superProductApi.queryProductList(params)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {

                override fun onSuccess(resultObj: Any?) {
                    filterProducts(resultObj as List<LoanSuperProductResp>)
                }

                override fun onError(errorMsg: String) {

                }

                private fun filterProducts(t: List<LoanSuperProductResp>) {
                    // Products whose clientId equals AppConstants.EXCLUDED_CLIENT_ID are dropped
                    // before posting.
                    filteredProducts.b6888(t.filter {
                        it.clientId != AppConstants.EXCLUDED_CLIENT_ID
                    })
                }
            })
    }


    fun fillAgreementTitles(list: List<LoanSuperProductResp>) {
        val parms = HashMap<String, Any>()
        val clientIds = ArrayList<String>()
        // Products without a clientId are skipped. If none have one, no request is made and
        // extraList is unchanged.
        for (value in list) {
            value.clientId?.let {
                clientIds.add(it)
            }
        }
        if (clientIds.isEmpty())
            return
        parms["clientIds"] = clientIds
        superProductApi.queryProtocolConfigList(parms)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {

                override fun onSuccess(resultObj: Any?) {
                    onAgreements(resultObj as List<AgreementResp>?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }


                private fun onAgreements(resultObj: List<AgreementResp>?) {
                    // A null response leaves extraList unchanged.
                    if(resultObj == null)
                        return
                    val iterator: Iterator<AgreementResp> = resultObj.iterator()
                    while (iterator.hasNext()) {
                        val t1 = iterator.next()
                        // Each agreement is matched against every product. When several products
                        // share a clientId, the last match sets the title. Agreements with no
                        // matching product keep their own title.
                        for (value in list) {
                            if (t1.clientId == value.clientId) {
                                var name = t1.key;
                                var resId = LoanStrings.loan_super_terms_of_use
                                // Only the APP_PRIVACY_AGREEMENT key gets the privacy-policy
                                // label; every other key is labelled as terms of use, e.g.
                                // "<appName> " followed by that localized string.
                                if (name == "APP_PRIVACY_AGREEMENT")
                                    resId = LoanStrings.loan_super_privacy_policy
                                t1.title = value.appName + " " +  getApplication<Application>().applicationContext.getString(resId)
                            }
                        }
                    }
                    extraList.b6888(resultObj!!)
                }
            })
    }

    val superProducts = MutableLiveData<List<LoanSuperProductResp>>()
    val extraList = MutableLiveData<List<AgreementResp>>()

    fun preValidate(data: LoanSuperProductResp,nextOperate:Boolean = false) {
        val targetCommonParamReq = TargetCommonParamReq(
            data.appName,
            data.clientId,
            data.mid,
            null,
            data.packageName,
            data.version,
            DeviceInfoHelper(getApplication()).deviceId,
            "999"
        )
        val preValidationProductReq = PreValidationProductReq(targetCommonParamReq = targetCommonParamReq)

        superProductApi.checkBeforeOrder(preValidationProductReq)
            .compose(RxSchedulers.progressFlow(this)).subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    onPreValidated(t as PreValidationProductResp)
                }

                override fun onError(errorMsg: String) {
                    // Failures still post a response, carrying errorMsg and the caller's
                    // nextOperate so observers can tell what to do next.
                    pendingProducts.b6888(PreValidationProductResp(null,null,errorMsg,nextOperate))
                }

                private fun onPreValidated(resultObj: PreValidationProductResp) {
                    // nextOperate is set locally and overwrites whatever the server returned.
                    resultObj.nextOperate = nextOperate
                    pendingProducts.b6888(resultObj)
                }
            })
    }


    fun loadBoolFlag() {

        val params = TreeMap<String, String>().also {
            it["mid"] = UserSession.getInstance().mid
        }
        baseApi.queryBoolFlag(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(resultObj: Any?) {
                    onBoolFlag(resultObj as Map<String, Any>?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    boolFlag.b6888(false)
                }

                private fun onBoolFlag(map: Map<String, Any>?) {
                    // A missing map or missing "data" key posts false; a present but null "data"
                    // value posts null.
                    if(map != null && map.containsKey("data")) {
                        boolFlag.b6888(map["data"] as Boolean?)
                    }else
                        boolFlag.b6888(false)
                }
            })
    }


    fun loadCreditOrder(bizId: String, setting: Boolean) {
        val params = HashMap<String,String>()
        params["bizId"] = bizId

        superProductApi.queryOrderDetail(params)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    onCreditOrder(t as LoanMainBean)
                }
                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }
                private fun onCreditOrder(t: LoanMainBean) {
                    // Only a non-null credit order is posted; otherwise creditOrder keeps its
                    // previous value.
                    t.creditOrderList?.let {
                        creditOrder.b6888(it)
                    }
                }
            })

    }

}
