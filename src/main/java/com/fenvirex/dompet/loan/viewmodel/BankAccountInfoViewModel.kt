package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prefs.UserSession
import app.tracking.AnalyticsTracker
import com.fenvirex.dompet.loan.model.BankBean
import com.fenvirex.dompet.loan.model.BankCardBean
import com.lanvaza.vn.commonres.model.TDAntiFraudReq
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.SuperProductCache
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.enumerate.TDEventNode
import java.util.TreeMap
import kotlinx.coroutines.reactive.awaitFirst
import observer.ApiObserver

/**
 * 银行账户绑定管理
 */
class BankAccountInfoViewModel(private val mContext: Application) :
    BaseLoanViewModelTloan(mContext) {

    val bindResult = MutableLiveData<String>()

    val bankListData = MutableLiveData<List<BankBean?>?>()

    fun loadBankList(superProduct: Boolean = false) {
        // TreeMap sends the parameters in sorted key order.
        val param = TreeMap<Any?, Any?>()
        // Same encoding as elsewhere: "true" or an empty string.
        param.put("superProduct", if (superProduct) "true" else "")
        param.put("userNo", UserSession.getInstance().getUserNo())
        baseApi.getBankList(param)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<List<BankBean?>?>() {
                override fun onSuccess(data: List<BankBean?>?) {
                    handleBankList(data)
                }

                override fun onError(errorMsg: String) {
                    bankListData.value = null
                }

                private fun handleBankList(data: List<BankBean?>?) {
                    bankListData.value = data
                }
            })
    }

    /**
     * 银行账户绑定
     */
    fun bindBankCard(
        bankId: String,
        bankName: String,
        account: String,
        superProduct: Boolean
    ) {
        // Without a mid this returns silently: no loading, no request, no bindResult.
        if (UserSession.getInstance().hasMid().not()) return

        // Built outside the loading block so that onSuccess can set the returned id on this same
        // instance.
        val bankCardBean = BankCardBean()

        launchWithLoading(
            loadingBlock = {
                val customerInfo =
                    if (superProduct) SuperProductCache.getCustomerInfo()
                    else UserSession.getInstance().customerInfo

                bankCardBean.bankId = bankId
                bankCardBean.bankName = bankName
                bankCardBean.cardNo = account
                bankCardBean.cardType = "0"
                bankCardBean.identityCardNo = customerInfo?.identity ?: ""
                bankCardBean.mid = customerInfo.mid ?: ""
                bankCardBean.firstName = customerInfo.firstName
                bankCardBean.fullName = customerInfo.realname
                bankCardBean.phone = customerInfo.mbPhone ?: ""
                val fatherName = customerInfo.fatherName ?: ""
                val motherName = customerInfo.motherName ?: ""
                if (fatherName.isNotEmpty()) {
                    if (motherName.isNotEmpty()) {
                        bankCardBean.lastName = "$fatherName $motherName"
                    } else {
                        bankCardBean.lastName = fatherName
                    }
                } else {
                    bankCardBean.lastName = ""
                }
                bankCardBean.superProduct = if (superProduct) "true" else ""

                val flowable = baseApi.bindBankCard(bankCardBean)

                flowable.awaitFirst()
            },
            onSuccess = {
                if (it?.containsKey("tiedCardId") == true) {
                    AnalyticsTracker.trackEvent("Bank_info", "success")
                    bankCardBean.id = it["tiedCardId"]
                    updateServerCustomerInfo(bankCardBean, superProduct)
                    // Reports the IDV anti-fraud node using the temporary biz id from the session.
                    configUseCase.reportTDEvent(
                        tBaseViewModel = this,
                        TDAntiFraudReq(
                            UserSession.getInstance().customerInfo.mid,
                            cycle = TDEventNode.IDV.node,
                            bizId = UserSession.getTempBizId()
                        ),
                        superProduct
                    )
                } else {
                    AnalyticsTracker.trackEventData(
                        "Bank_info",
                        "fail",
                        mapOf("reason" to "tiedCardId is null")
                    )
                }
            },
            onError = {
                AnalyticsTracker.trackEventData(
                    "Bank_info",
                    "fail",
                    mapOf("reason" to it.errorMessage)
                )
                ToastUtils.showToast(it.errorMessage)
            },
            loadingChange = this::showOrHideLoading
        )
    }

    private fun updateServerCustomerInfo(bankCardBean: BankCardBean, superProduct: Boolean) {
        Logger.info("updateServerCustomerInfoData")
        // Bank data is saved locally before the server update runs, whatever that update returns.
        saveBankData(bankCardBean, superProduct)
        val param = if (superProduct) SuperProductCache.getCustomerInfo()
        else UserSession.getInstance().customerInfo
        // This sets the flag on the cached customer object itself before it is sent.
        param.superProduct = if (superProduct) "true" else ""
        baseApi.updateCustomerInfo(param)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    // bindResult is posted only after the customer update succeeds. A null id is
                    // posted as an empty string.
                    bindResult.value = bankCardBean.id.orEmpty()
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                }
            })
    }
}
