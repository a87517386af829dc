/*
 * Exposes the application context lazily, plus two untyped LiveData holders for the bank card
 * result and the bind result.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData

/**
 * 绑卡
 */
class BindBankCardViewModel(application: Application) : BaseLoanViewModelTloan(application) {
    val context: Context by lazy { application.applicationContext }
    val bankCardResult = MutableLiveData<Any?>()
    val bindResult = MutableLiveData<Any?>()
}
