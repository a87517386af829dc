package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.bBB88B_2
import api.OrderApi
import observer.ApiObserver
import com.lanvaza.vn.commonres.model.RepayBean
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import service.ServiceCreator
import app.session.SessionHelper
import java.util.TreeMap

class OrderDetailViewModel(application: Application) : BaseViewModelFramework(application) {

    val repayResult = bBB88B_2<RepayBean?>()

    val mApi: OrderApi by lazy {
        ServiceCreator.ServiceLocator.create(OrderApi::class.java)
    }

    fun loadRepayDetail(bizId: String) {
        val map = TreeMap<String, String>()
        map.put("bizId", bizId)
        // mid here carries SessionHelper.deviceId, not UserSession's mid.
        map.put("mid", SessionHelper.deviceId)
        mApi.getRepayDetail(map).compose(RxSchedulers.progressFlow<RepayBean>(this))
            .subscribe(object : ApiObserver<RepayBean>() {
                // Errors only show a toast. repayResult is not posted, so observers get nothing on
                // failure.
                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(t: RepayBean) {
                    repayResult.b6888(t)
                }
            })
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Nothing to set up when the owner is created.
    }
}
