package com.lorririx.framworklib.viewmodel

import android.app.Application
import androidx.lifecycle.bBB88B_2
import api.EquityApi
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.usecase.LoanBenefitUseCase
import app.listener.RequestCallback
import service.ServiceCreator

class EquityViewModel(mContext: Application) : BaseViewModelFramework(mContext) {
    private val application = mContext
    private val mUseCase: LoanBenefitUseCase by lazy {
        LoanBenefitUseCase(ServiceCreator.instance.create(EquityApi::class.java))
    }
    // 权益不足信息
    val equityLiveData = bBB88B_2<Any>()
    val orderResultLiveData = bBB88B_2<Boolean>()

    fun loadEquityList() {
        mUseCase.fetchDenyLoanBenefit(object : RequestCallback<List<Any>> {
            override fun onError(errorMsg: String) {
            }

            override fun onSuccess(list: List<Any>) {
                // Only the first entry is posted. An empty list or an error posts nothing.
                if(list.isNotEmpty()){
                    equityLiveData.b6888(list[0])
                }
            }
        })
    }

    fun checkOrder(orderId: String) {
        mUseCase.fetchOrderById(orderId, object : RequestCallback<Boolean> {
            override fun onError(errorMsg: String) {
                // A failed lookup is posted as false, the same as a negative result.
                orderResultLiveData.b6888(false)
            }

            override fun onSuccess(result: Boolean) {
                orderResultLiveData.b6888(result)
            }
        })
    }
}
