package com.fenvirex.dompet.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import service.ServiceCreator
import api.ServiceApi
import com.fenvirex.dompet.common.model.InvitationCodeVO
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.BooleanDataResult
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import java.util.TreeMap
import observer.ApiObserver

class InvitationCodeViewModel(application: Application) : BaseViewModelFramework(application) {

    /**
     * Created on first request, not when the view model is built.
     */
    val mServiceApi by lazy {
        ServiceCreator.create(ServiceApi::class.java)
    }

    val invitationCodeResult = MutableLiveData<InvitationCodeVO>()

    fun checkInvitationCode(invitationCode: String, activityId: String? = null) {
        val map = TreeMap<String, String>()
        map["invitationCode"] = invitationCode
        putActivityId(map, activityId)
        mServiceApi.checkInvitationCode(map)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(result: Any?) {
                    onResult(result as BooleanDataResult?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                    // Errors still post false, so observers of a check always receive a result.
                    codeCheckResult.b6888(false)
                }

                fun onResult(result: BooleanDataResult?) {
                    // A null result or null data counts as an invalid code.
                    codeCheckResult.b6888(result?.data ?: false)
                }
            })
    }

    val codeCheckResult = MutableLiveData<Boolean>()

    fun fetchInvitationCodeByPhone(phone: String,activityId: String? = null) {
        val map = TreeMap<String, String>()
        map["phone"] = phone
        putActivityId(map, activityId)
        mServiceApi.getInvitationCodeByPhone(map)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(result: Any?) {
                    onResult(result as InvitationCodeVO?)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                    // A failure posts null, so observers must handle a missing value as well as a
                    // failed fetch.
                    invitationCodeResult.b6888(null)
                }

                fun onResult(vo: InvitationCodeVO?) {
                    invitationCodeResult.b6888(vo)
                }
            })
    }

    // 未传活动ID时使用默认活动ID
    fun putActivityId(map: TreeMap<String, String>, activityId: String?) {
        // Null or empty IDs both fall back to "10010"; any activityId already in the map is
        // overwritten.
        map["activityId"] = if (activityId.isNullOrEmpty()) "10010" else activityId
    }
}
