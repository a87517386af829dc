/*
 * Loads the repayment details of one order, identified by bizId, and publishes them in
 * repayResult. A failure only shows a toast and leaves repayResult holding its previous value.
 */
package com.fenvirex.dompet.mine.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import api.OrderApi
import observer.ApiObserver
import com.lanvaza.vn.commonres.model.RepayBean
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import service.ServiceCreator
import app.prefs.UserSession
import java.util.TreeMap

class OrderDetailViewModel(application: Application) : BaseViewModelFramework(application) {

    /**
     * Null until the first successful loadRepayDetail call, and afterwards holds the latest
     * result.
     */
    val repayResult = MutableLiveData<RepayBean?>()

    /**
     * Built on first use, so the service is only created when a request is made.
     */
    val mApi: OrderApi by lazy {
        ServiceCreator.ServiceLocator.create(OrderApi::class.java)
    }

    fun loadRepayDetail(bizId: String) {
        val map = TreeMap<String, String>()
        // bizId is sent as given; no check is made here for an empty value.
        map.put("bizId", bizId)
        // The server finds the order's owner by mid, so it is the session's mid.
        map.put("mid", UserSession.getInstance().mid)
        mApi.getRepayDetail(map).compose(RxSchedulers.progressFlow<RepayBean>(this))
            .subscribe(object : ApiObserver<RepayBean>() {
                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(t: RepayBean) {
                    repayResult.value = t
                }
            })
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Nothing to set up when the owner is created.
    }
}
