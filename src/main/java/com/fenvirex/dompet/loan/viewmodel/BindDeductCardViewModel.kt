/*
 * Asks the server to bind a deduction bank card for the signed-in customer and exposes any
 * authorization link the server returns. bindDeductCard builds a BankCardBean from the session's
 * customer info and login phone, then sends it through baseApi with this ViewModel's progress
 * flow. The observer turns the reply into a value on authorizationUrlLiveData: a URL when the
 * server reports status false with an authorizationUrl, or an empty string after an error that is
 * shown as a toast.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prefs.UserSession2
import app.prefs.UserSession
import com.fenvirex.dompet.loan.model.BankCardBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver

/*
 * Bind Deduction Card ViewModel
 */
class BindDeductCardViewModel(application: Application) : BaseLoanViewModelTloan(application)
{

    private val context by lazy { application.applicationContext }

    private val bindStatusLiveData = MutableLiveData<Any>()
    val authorizationUrlLiveData = MutableLiveData<String>()


    fun bindDeductCard(superProduct: Boolean)
    {
        val userSession = UserSession.getInstance()
        val customerInfo = userSession.customerInfo
        val bean = BankCardBean()
        // Each of these four customer fields is sent as an empty string when absent, never as
        // null.
        bean.identityCardNo = if (customerInfo.identity != null) customerInfo.identity else ""
        bean.mid = if (customerInfo.mid != null) customerInfo.mid else ""
        bean.firstName = if (customerInfo.firstName != null) customerInfo.firstName else ""
        bean.fullName = if (customerInfo.realname != null) customerInfo.realname else ""
        // The card's phone number is taken from the logged-in phone
        bean.phone = StringUtils.normalizePhone(UserSession2.loginPhone)
        // superProduct travels as the string "true" or as an empty string, the same encoding the
        // other requests in this package use.
        bean.superProduct = if (superProduct) "true" else ""
        val api = baseApi
        api.deductBankCard(bean)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    handleAuthorizationResponse(data as Map<*, *>?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                    // The empty string marks a failed request, so observers can tell it apart from
                    // a real link.
                    authorizationUrlLiveData.setValue("")
                }

                private fun handleAuthorizationResponse(data: Map<*, *>?) {
                    if (data != null && data.containsKey("status")) {
                        val status = data["status"] as Boolean?

                        if (!status!! && data.containsKey("authorizationUrl")) {
                            authorizationUrlLiveData.setValue(data["authorizationUrl"] as String)
                        }
                    }
                }

            })
    }

}
