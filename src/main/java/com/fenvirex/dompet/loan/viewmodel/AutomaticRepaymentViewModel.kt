/*
 * Submits a repayment for one business id through the base class's repay call and shows progress
 * while it runs. The server's result is published to resultLiveData; a failure only shows a toast
 * and leaves the LiveData unchanged.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.prefs.UserSession
import payment.PayResultResponse
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver

/**
 * 自动还款的 ViewModel
 */
class AutomaticRepaymentViewModel(application: Application) : BaseLoanViewModelTloan(application) {

    private val context: Context by lazy { application.applicationContext }

    /**
     * 提交还款成功
     */
    val resultLiveData = MutableLiveData<PayResultResponse?>()

    /**
     * 提交还款
     */
    fun submitAutomaticRepayment(
        bizId: String,
        couponIds: MutableList<Any?>,
        amount: String?,
        selectedIndexes: String,
        isSuper: Boolean
    ) {
        val param = MoneyFormatter.commonParams()
        // The flag is "true" or an empty string, never "false"; couponIds goes into the map as the
        // list itself.
        param["superProduct"] = if (isSuper) "true" else ""
        param["bizId"] = bizId
        param["mid"] = UserSession.getInstance().mid ?: ""
        param["couponIds"] = couponIds
        // TextUtils.isEmpty treats null as empty, so the cast below is reached only with a
        // non-null amount; an empty amount or selectedIndexes is left out of the request.
        if (!TextUtils.isEmpty(amount)) {
            param["amount"] = amount as String
        }
        if (!TextUtils.isEmpty(selectedIndexes)) {
            param["selectedIndexes"] = selectedIndexes
        }
        baseApi.repay(param)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<PayResultResponse?>() {
                // A null response is posted as it is.
                override fun onSuccess(data: PayResultResponse?) {
                    handleResult(data)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.showToast(errorMsg)
                }

                private fun handleResult(data: PayResultResponse?) {
                    resultLiveData.value = data
                }
            })
    }


}
