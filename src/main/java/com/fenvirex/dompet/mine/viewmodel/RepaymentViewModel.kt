package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.bBB88B_2
import service.ServiceCreator
import api2.RepaymentApi
import com.lorririx.framworklib.base.BaseViewModelFramework

class RepaymentViewModel(application: Application) : BaseViewModelFramework(application) {
    /**
     * Lazy, so the RepaymentApi service is only built on first access.
     */
    private val mApi by lazy { ServiceCreator.create(RepaymentApi::class.java) }
    val repaymentData = bBB88B_2<Any>()
}
