package com.fenvirex.dompet.loan.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import api2.LoanApi
import app.liveness.LivenessHelper
import app.prefs.UserSession
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.model.CheckBankResult
import com.fenvirex.dompet.loan.model.CreateOrderInfo
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.sdk.LiveStatus
import com.fenvirex.dompet.sdk.channel.LivenessDto
import com.fenvirex.dompet.sdk.model.LivenessRecordBean
import com.lanvaza.vn.commonres.SingleLiveEvent
import service.Api
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.LoanSuperProductResp
import com.lanvaza.vn.commonres.model.PreValidationProductReq
import com.lanvaza.vn.commonres.model.PreValidationProductResp
import com.lanvaza.vn.commonres.model.ProdectDetailBean
import com.lanvaza.vn.commonres.model.TargetCommonParamReq
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.usecase.ConfigUseCase
import observer.ApiObserver
import service.ServiceCreator
import java.util.TreeMap

/**
 * Base of the loan screens' view models. Its requests go through the core loan API (baseApi /
 * mBaseApi); the pieces kept in the BaseLoanViewModelTloan*.kt files are extensions of this class.
 *
 * The apply flow lives here: createTempOrder (V2/temporaryCredit) posts tempOrderResult; the screen
 * then calls queryLivenessRecord, whose record (livenessViewModel.livenessResult) names the next
 * screen (LivenessHelper.handleRiskStatus); continueAfterLiveness fetches the record again when a
 * detection was submitted but not yet checked.
 */
open class BaseLoanViewModelTloan(application: Application) : BaseViewModelFramework(application) {

    /** Result of a temporary order: the order's origin (its bizId) and whether it is a loan-market order. */
    data class TempOrderResult(val origin: Any?, val superProduct: Boolean)

    val baseApi: LoanApi get() = mBaseApi

    val configUseCase: ConfigUseCase get() = mConfigUseCase

    /** "true" after the customer record was saved on the server (onCustomerInfoUpdated); else an error text. */
    val errorEvent = MutableLiveData<String>()

    /** true once queryCustomer has saved the server's customer record in the session; false on failure. */
    val customerLoaded = MutableLiveData<Boolean>()

    val tempOrderResult = MutableLiveData<TempOrderResult?>()

    /** Whether the bank account passed customer/validBankCard. */
    val bankAccountCheck = MutableLiveData<Boolean>()

    val bindedBankCards = MutableLiveData<List<BankCardBean>?>()

    /** The customer's withholding (deduct) cards, loaded by refreshBill. */
    val bankCards = MutableLiveData<List<BankCardBean>?>()

    /** The product, amount and trial the loan confirm screens fill in. */
    var productDetail: ProdectDetailBean? = null

    /** The last known location, read by requestLocation once the location permission is granted. */
    var location: Location? = null
        private set

    /**
     * The liveness records of the apply flow: livenessResult answers requestLiveness (the order's
     * riskStatus / livingStatus), livenessRecord answers getLivenessRecord (one detection); a
     * failed request posts null.
     */
    class LivenessRecords {
        val livenessResult = SingleLiveEvent<LivenessRecordBean?>()
        val livenessRecord = SingleLiveEvent<LivenessRecordBean?>()
    }

    val livenessViewModel: LivenessRecords? = LivenessRecords()

    private val livenessApi: Api by lazy { ServiceCreator.create(Api::class.java) }

    /**
     * Reads the last known location when coarse or fine location is granted; without the
     * permission nothing is read.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val context: Context = getApplication()
        val granted = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        location = try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** customer/queryBaseInfo: saves the record in the session, then posts customerLoaded. */
    fun queryCustomer() {
        if (!UserSession.getInstance().hasMid()) {
            customerLoaded.value = false
            return
        }
        val params = TreeMap<String, String>()
        params["mid"] = UserSession.getInstance().mid
        baseApi.queryBaseInfo(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<CustomerInfo?>() {
                override fun onSuccess(data: CustomerInfo?) {
                    if (data != null) {
                        UserSession.getInstance().saveCustomerInfo(data)
                    }
                    customerLoaded.value = data != null
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    customerLoaded.value = false
                }
            })
    }

    /**
     * V2/temporaryCredit for the logged-in customer: the answer's bizId becomes the session's
     * temporary bizId (KEY_TEMP_BIZ_ID) and tempOrderResult is posted. A loan-market order is made
     * for the customer the loan market's pre-check cached (SuperProductCache).
     */
    fun createTempOrder(orderType: OrderType = OrderType.NORMAL) {
        val superProduct = orderType == OrderType.LOAN_MARKET
        val customer = if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo
        val mid = if (superProduct) customer?.mid ?: SuperProductCache.getLoginInfo()?.mid
            else UserSession.getInstance().mid
        val body = CreateOrderInfo(
            mid = mid,
            custId = customer?.custId,
            orderType = orderType.type,
            superProduct = if (superProduct) "true" else ""
        )
        baseApi.temporaryCredit(body)
            .compose(RxSchedulers.progressFlow<Map<String, String>>(this))
            .subscribe(object : ApiObserver<Map<String, String>?>() {
                override fun onSuccess(data: Map<String, String>?) {
                    val bizId = data?.get("bizId")
                    UserSession.saveTempBizId(bizId ?: "")
                    tempOrderResult.value = TempOrderResult(data?.get("origin") ?: bizId, superProduct)
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }
            })
    }

    private fun livenessDto(bizId: String?, superProduct: Boolean): LivenessDto {
        val customer = if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo
        return LivenessDto(
            mid = UserSession.getInstance().mid,
            cusId = customer?.custId ?: "",
            bizId = bizId ?: "",
            channelType = LivenessHelper.getLiveType(),
            superProduct = superProduct
        )
    }

    /**
     * requestLiveness: the order's liveness record (riskStatus, livingStatus), on
     * livenessViewModel.livenessResult with the request's superProduct flag copied onto it.
     */
    fun queryLivenessRecord(bizId: String?, superProduct: Boolean) {
        val dto = livenessDto(bizId, superProduct)
        val params = TreeMap<String, String>()
        params["custId"] = dto.cusId ?: ""
        params["bizId"] = dto.bizId ?: ""
        params["channelType"] = dto.channelType ?: ""
        params["superProduct"] = if (superProduct) "true" else ""
        livenessApi.requestLiveness(params)
            .compose(RxSchedulers.progressFlow<LivenessRecordBean>(this))
            .subscribe(object : ApiObserver<LivenessRecordBean?>() {
                override fun onSuccess(data: LivenessRecordBean?) {
                    data?.superProduct = superProduct
                    livenessViewModel?.livenessResult?.value = data
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                    livenessViewModel?.livenessResult?.value = null
                }
            })
    }

    /**
     * After LivenessHelper.handleRiskStatus: a detection that was submitted but not yet checked
     * (UNCHECK) is looked up again by its livenessId; other states need nothing more here.
     */
    fun continueAfterLiveness(origin: String, record: LivenessRecordBean) {
        if (record.livingStatus == LiveStatus.UNCHECK.status) {
            submitLivenessResult(record.livenessId, origin, record.superProduct)
        }
    }

    /** The record of one detection (getLivenessRecord); it arrives on livenessViewModel.livenessRecord. */
    fun submitLivenessResult(livenessId: String?, bizId: String?, superProduct: Boolean = false) {
        val dto = livenessDto(bizId, superProduct)
        val params = LinkedHashMap<String, String>()
        if (superProduct) {
            params["need_target_data"] = "true"
        }
        params["custId"] = dto.cusId ?: ""
        params["bizId"] = dto.bizId ?: ""
        params["channelType"] = dto.channelType ?: ""
        params["livenessId"] = livenessId ?: ""
        livenessApi.getLivenessRecord(params)
            .compose(RxSchedulers.progressFlow<LivenessRecordBean>(this))
            .subscribe(object : ApiObserver<LivenessRecordBean?>() {
                override fun onSuccess(data: LivenessRecordBean?) {
                    livenessViewModel?.livenessRecord?.value = data
                }

                override fun onFailure(errorMsg: String) {
                    livenessViewModel?.livenessRecord?.value = null
                }
            })
    }

    /**
     * A loan-market product whose agreements the user accepted: its pre-check
     * (loanMarketOrderBeforeCheck) caches the product's customer and login, then a LOAN_MARKET
     * temporary order follows; a refusal is shown as a toast.
     */
    fun getOrder(product: LoanSuperProductResp) {
        SuperProductCache.saveSuperProductData(product)
        val req = PreValidationProductReq(
            targetCommonParamReq = TargetCommonParamReq(
                product.appName, product.clientId, product.mid, null, product.packageName,
                product.version, DeviceInfoHelper(getApplication()).deviceId, "999"
            )
        )
        ServiceCreator.getService(api.LoanApi::class.java).checkBeforeOrder(req)
            .compose(RxSchedulers.progressFlow<PreValidationProductResp>(this))
            .subscribe(object : ApiObserver<PreValidationProductResp?>() {
                override fun onSuccess(data: PreValidationProductResp?) {
                    if (data == null) return
                    if (!data.errorMsg.isNullOrEmpty()) {
                        ToastUtils.show(data.errorMsg)
                        return
                    }
                    SuperProductCache.saveCustomerInfo(data.customerInfo)
                    SuperProductCache.saveLoginInfo(data.login)
                    SuperProductCache.saveLoginStaticKey(data.login?.staticKey)
                    createTempOrder(OrderType.LOAN_MARKET)
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }
            })
    }

    /**
     * customer/renewMemInfo with [customerInfo]; success saves it in the session and posts "true"
     * on errorEvent (onCustomerInfoUpdated), a failure posts its message there.
     */
    fun updateSuperCustomerInfo(customerInfo: CustomerInfo?, withProgress: Boolean = true) {
        val info = customerInfo ?: return
        launchWithLoading(
            { updateCustomerInfo(info) },
            { onCustomerInfoUpdated(info, it) },
            { error ->
                ToastUtils.showError(error.errorMessage)
                errorEvent.value = error.errorMessage
            },
            { show -> onUpdateCustomerInfoLoading(withProgress, show) }
        )
    }

    /** bankCard/queryCard: the customer's bound cards on bindedBankCards (an empty list on failure). */
    fun queryBindedBankCards(superProduct: Boolean) {
        val params = TreeMap<String, String>()
        params["mid"] = if (superProduct) SuperProductCache.getCustomerInfo()?.mid ?: "" else UserSession.getInstance().mid
        params["superProduct"] = if (superProduct) "true" else ""
        baseApi.queryCards(params)
            .compose(RxSchedulers.progressFlow<List<BankCardBean>>(this))
            .subscribe(object : ApiObserver<List<BankCardBean>?>() {
                override fun onSuccess(data: List<BankCardBean>?) {
                    bindedBankCards.value = data ?: emptyList()
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    bindedBankCards.value = emptyList()
                }
            })
    }

    /**
     * bankCard/getDeductCard: the cards authorised (or being authorised) for automatic repayment,
     * on bankCards; a failure posts an empty list.
     */
    fun refreshBill(superProduct: Boolean = false) {
        val params = TreeMap<String, String>()
        params["superProduct"] = if (superProduct) "true" else ""
        params["mid"] = UserSession.getInstance().mid ?: ""
        baseApi.querySuperProducts(params)
            .compose(RxSchedulers.progressFlow<List<BankCardBean>>(this))
            .subscribe(object : ApiObserver<List<BankCardBean>?>() {
                override fun onSuccess(data: List<BankCardBean>?) {
                    bankCards.value = data ?: emptyList()
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    bankCards.value = emptyList()
                }
            })
    }

    /**
     * customer/validBankCard: posts whether the account at the bank is valid on bankAccountCheck;
     * a refusal shows the server's text.
     */
    fun checkBankAccount(bankCode: String?, bankName: String?, superProduct: Boolean, accountNumber: String? = null) {
        val params = TreeMap<String, String>()
        params["bankCode"] = bankCode ?: ""
        params["bankName"] = bankName ?: ""
        params["cardNo"] = accountNumber?.trim() ?: ""
        params["superProduct"] = if (superProduct) "true" else ""
        baseApi.checkBankCard(params)
            .compose(RxSchedulers.progressFlow<CheckBankResult>(this))
            .subscribe(object : ApiObserver<CheckBankResult?>() {
                override fun onSuccess(data: CheckBankResult?) {
                    bankAccountCheck.value = data?.valid == true
                }

                override fun onFailure(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                    bankAccountCheck.value = false
                }
            })
    }

    /** Keeps the bound card on the local customer record (session, or the loan-market cache). */
    fun saveBankData(bankCardBean: BankCardBean, superProduct: Boolean) {
        val customer = (if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo)
            ?: CustomerInfo()
        customer.cardNo = bankCardBean.cardNo
        customer.cardName = bankCardBean.bankName
        if (superProduct) {
            SuperProductCache.saveCustomerInfo(customer)
        } else {
            UserSession.getInstance().saveCustomerInfo(customer)
        }
    }
}
