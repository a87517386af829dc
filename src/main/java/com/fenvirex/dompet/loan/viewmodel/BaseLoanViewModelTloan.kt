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
import app.prefs.UserSession
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.model.CheckBankResult
import com.fenvirex.dompet.sdk.channel.LivenessDto
import com.fenvirex.dompet.sdk.viewModel.LiveDetectionViewModel
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.usecase.ConfigUseCase
import observer.ApiObserver
import java.util.TreeMap

/**
 * Base of the loan view models: the core loan API (baseApi, the same one as mBaseApi), the
 * customer record (queryCustomer / updateSuperCustomerInfo), the bank account calls of the
 * application steps and the liveness record of an order. The record the calls change is the
 * session's customer (UserSession), or the loan-market one (SuperProductCache) when superProduct.
 *
 * errorEvent carries "true" once the customer record was saved on the server (see
 * onCustomerInfoUpdated).
 */
open class BaseLoanViewModelTloan(application: Application) : BaseViewModelFramework(application) {

    val errorEvent = MutableLiveData<String>()

    /** true after queryCustomer stored the server's record, false when it failed. */
    val customerLoaded = MutableLiveData<Boolean>()

    /** The bank account check's answer: true when the account exists and may be bound. */
    val bankAccountCheck = MutableLiveData<Boolean>()

    /** The customer's bank cards (queryBindedBankCards); null after a failure. */
    val bindedBankCards = MutableLiveData<List<BankCardBean>?>()

    /** The last location the device knows (requestLocation); null when none. */
    val lastLocation = MutableLiveData<Location?>()

    /** Asks the liveness service for an order's liveness record (riskStatus, livingStatus). */
    val livenessViewModel: LiveDetectionViewModel? by lazy { LiveDetectionViewModel(getApplication()) }

    val baseApi: LoanApi
        get() = mBaseApi

    val configUseCase: ConfigUseCase
        get() = mConfigUseCase

    protected fun currentCustomer(superProduct: Boolean): CustomerInfo? =
        if (superProduct) SuperProductCache.getCustomerInfo() else UserSession.getInstance().customerInfo

    /** Reads the last known coarse location when the permission is granted. */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val context = getApplication<Application>()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        lastLocation.value = location
    }

    /** Loads the customer record of the logged-in user and stores it in the session. */
    fun queryCustomer() {
        if (!UserSession.getInstance().hasMid()) {
            customerLoaded.value = false
            return
        }
        val params: MutableMap<String, String> = TreeMap()
        params["mid"] = UserSession.getInstance().getLoginBeanOrDefault().mid
        baseApi.queryBaseInfo(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<CustomerInfo?>() {
                override fun onSuccess(data: CustomerInfo?) {
                    if (data == null) {
                        customerLoaded.value = false
                        return
                    }
                    UserSession.getInstance().saveCustomerInfo(data)
                    customerLoaded.value = true
                }

                override fun onError(errorMsg: String) {
                    Logger.infoWithTag(TAG, "queryCustomer failed: $errorMsg")
                    customerLoaded.value = false
                }
            })
    }

    /**
     * Sends the customer record to the server (customer/renewMemInfo); on success it is saved in
     * the session and errorEvent says "true". A failure shows the server's message.
     */
    fun updateSuperCustomerInfo(customerInfo: CustomerInfo?, withProgress: Boolean = true) {
        val info = customerInfo ?: return
        launchBackGroundUpdate(info, withProgress)
    }

    private fun launchBackGroundUpdate(customerInfo: CustomerInfo, withProgress: Boolean) {
        launchWithLoading(
            request = { updateCustomerInfo(customerInfo) },
            handleResponse = { onCustomerInfoUpdated(customerInfo, it) },
            onError = { ToastUtils.showToast(it.errorMessage) },
            showLoading = { onUpdateCustomerInfoLoading(withProgress, it) }
        )
    }

    /**
     * Asks the bank whether [accountNumber] is an account of the chosen bank (customer/
     * validBankCard); bankAccountCheck gets the answer, and a refusal shows the server's reason.
     */
    fun checkBankAccount(bankCode: String, bankName: String, superProduct: Boolean, accountNumber: String = "") {
        val customer = currentCustomer(superProduct)
        val params: MutableMap<String, String> = TreeMap()
        params["bankCode"] = bankCode
        params["bankName"] = bankName
        params["cardNo"] = accountNumber.trim()
        params["mid"] = customer?.mid ?: UserSession.getInstance().getLoginBeanOrDefault().mid ?: ""
        params["superProduct"] = if (superProduct) "true" else ""
        baseApi.checkBankCard(params)
            .compose(RxSchedulers.progressFlow<CheckBankResult>(this))
            .subscribe(object : ApiObserver<CheckBankResult?>() {
                override fun onSuccess(data: CheckBankResult?) {
                    val valid = data?.valid == true
                    if (!valid) {
                        ToastUtils.showToast(data?.msg ?: "")
                    }
                    bankAccountCheck.value = valid
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                    bankAccountCheck.value = false
                }
            })
    }

    /** The customer's bank cards, newest (the default) first. */
    fun queryBindedBankCards(superProduct: Boolean) {
        val params: MutableMap<String, String> = TreeMap()
        params["mid"] = currentCustomer(superProduct)?.mid ?: UserSession.getInstance().getLoginBeanOrDefault().mid ?: ""
        params["superProduct"] = if (superProduct) "true" else ""
        baseApi.queryCards(params)
            .compose(RxSchedulers.progressFlow<List<BankCardBean>>(this))
            .subscribe(object : ApiObserver<List<BankCardBean>?>() {
                override fun onSuccess(data: List<BankCardBean>?) {
                    bindedBankCards.value = data ?: emptyList()
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                    bindedBankCards.value = null
                }
            })
    }

    /** Keeps a bound card on the customer record it was bound for (cardNo, cardName). */
    fun saveBankData(bankCardBean: BankCardBean, superProduct: Boolean) {
        val customer = currentCustomer(superProduct) ?: return
        customer.cardNo = bankCardBean.cardNo
        customer.cardName = bankCardBean.bankName
        if (superProduct) {
            SuperProductCache.saveCustomerInfo(customer)
        } else {
            UserSession.getInstance().saveCustomerInfo(customer)
        }
    }

    /** The order's liveness record: livenessViewModel.livenessResult gets it. */
    fun queryLivenessRecord(bizId: String?, superProduct: Boolean) {
        val customer = currentCustomer(superProduct)
        livenessViewModel?.requestLiveness(
            LivenessDto(customer?.mid, customer?.custId, bizId ?: "", "", superProduct),
            superProduct
        )
    }

    /** Fetches the result of liveness check [livenessId]: livenessViewModel.livenessRecord gets it. */
    fun submitLivenessResult(livenessId: String, bizId: String) {
        val customer = UserSession.getInstance().customerInfo
        livenessViewModel?.fetchLivenessRecord(
            LivenessDto(customer?.mid, customer?.custId, bizId, "", false),
            livenessId
        )
    }

    private companion object {
        const val TAG = "BaseLoanViewModelTloan"
    }
}
