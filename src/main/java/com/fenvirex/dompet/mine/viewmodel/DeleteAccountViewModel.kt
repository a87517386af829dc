/*
 * Supports the account-deletion screen with three AccountApi requests, each shown with a progress
 * indicator. checkAccount sends the formatted login phone. loadAccountInfo and deleteAccount send
 * the phone plus the customer id. Each success is posted to its own LiveData. Errors only show a
 * toast and leave that LiveData unchanged.
 */
package com.fenvirex.dompet.mine.viewmodel

import account.AccountCheckResult
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lanvaza.vn.commonres.model.AntiFraudResult
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import app.prefs.UserSession
import app.prefs.UserSession2
import remote.AccountApi
import service.ServiceCreator

class DeleteAccountViewModel (application: Application) : BaseViewModelFramework(application) {

    val mApi by lazy { ServiceCreator.ServiceLocator.get(AccountApi::class.java) }

    val accountLiveData = MutableLiveData<AccountCheckResult>()


    fun loadAccountInfo() {
        val params = MoneyFormatter.createParams()
            .apply {
            put("phone", StringUtils.formatPhone(UserSession2.loginPhone))
            // custId is read from UserSession each time the method is called, not stored in this
            // view model.
            put("custId", UserSession.getInstance().getCustomerInfo().custId)
        }
        mApi.getAccountInfo(params)
            .compose(RxSchedulers.progressFlow<Any>(this))
            .subscribe(object : ApiObserver<AntiFraudResult>() {
                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }

                override fun onSuccess(response: AntiFraudResult) {
                    // Account info goes to infoLiveData; accountLiveData is filled only by
                    // checkAccount.
                    infoLiveData.value = response
                }
            })
    }
    /**
     * These two LiveData fields are declared after loadAccountInfo but are set up at construction,
     * before any method can run.
     */
    val infoLiveData=MutableLiveData<AntiFraudResult>()

    val deleteLiveData=MutableLiveData<AntiFraudResult>()

    /**
     * Sends the same phone and customer-id pair as loadAccountInfo. Observers of deleteLiveData
     * receive the server's AntiFraudResult, not a boolean.
     */
    public  fun deleteAccount() {
        val params = MoneyFormatter.createParams()
            .apply {
                put("phone", StringUtils.formatPhone(UserSession2.loginPhone))
                put("custId", UserSession.getInstance().getCustomerInfo().custId)
            }
        mApi.deleteAccount(params)
            .compose(RxSchedulers.progressFlow<Any>(this))
            .subscribe(object : ApiObserver<AntiFraudResult>() {
                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }

                override fun onSuccess(response: AntiFraudResult) {
                    deleteLiveData.value = response
                }
            })
    }

    fun checkAccount() {
        val params = MoneyFormatter.createParams()
            .apply { put("phone", StringUtils.formatPhone(UserSession2.loginPhone)) }
        mApi.checkAccount(params)
            .compose(RxSchedulers.progressFlow<Any>(this))
            .subscribe(object : ApiObserver<AccountCheckResult>() {
                override fun onError(errorMsg: String) {
                    ToastUtils.showError(errorMsg)
                }

                override fun onSuccess(response: AccountCheckResult) {
                    accountLiveData.value = response
                }
            })
    }

    /**
     * Adds nothing beyond the base class's lifecycle handling.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
}
