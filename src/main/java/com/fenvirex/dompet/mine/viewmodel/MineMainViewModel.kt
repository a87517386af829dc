package com.fenvirex.dompet.mine.viewmodel

import android.app.Activity
import android.app.Application
import app.tracking.AnalyticsTracker
import api.MineApi
import model.PhoneContact
import observer.ApiObserver
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import kotlinx.coroutines.reactive.awaitFirst
import org.json.JSONArray
import service.ServiceCreator
import navigation.ActivityHelper
import app.prefs.AppConfigCache
import app.prefs.UserSession
import java.util.TreeMap

class MineMainViewModel(application: Application) : BaseViewModelFramework(application) {
    var phoneListEvent: SingleLiveEvent<Any?> = SingleLiveEvent<Any?>()
    var creditEvent: SingleLiveEvent<Any?> = SingleLiveEvent<Any?>()
    private val mApi: MineApi by lazy {
        ServiceCreator.ServiceLocator.create(MineApi::class.java)
    }

    /**
     * đăng xuất
     */
    fun loginOut(activity: Activity) {
        // If no one is logged in, this returns at once, with no request and no loading shown.
        if (!UserSession.getInstance().hasMid()) {
            return
        }
        // The session and the cached coupon are cleared only after the server call succeeds. On
        // failure the user stays logged in and the error is shown.
        launchWithLoading(
            {
                mApi.loginOut(mutableMapOf<String, String>()).awaitFirst()
            },
            {
                // 退出成功
                UserSession.getInstance().clearSession()
                AppConfigCache.clearAvailableRaiseCreditCoupon()
                ActivityHelper.onLogout()
                activity.finish()
            }, {
                ToastUtils.show(it!!.getErrorMessage())
            }, showLoading = {
                showOrHideLoading(it)
            })
    }

    fun evaluateCredit(jArray: JSONArray) {
        val map = TreeMap<String, String>()
        // The whole phone array is sent as one JSON string under the phonelist key.
        map.put("phonelist", jArray.toString())
        mApi.evaluateCredit(map).compose(RxSchedulers.progressFlow<Any>(this))
            .subscribe(object : ApiObserver<Any>() {
                // Both outcomes log the same Evaluate_credit event, with Fail or Success as its
                // value.
                override fun onError(errorMsg: String) {
                    //App Analytics
                    AnalyticsTracker.logEvent("Evaluate_credit", "Fail")
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(o: Any) {
                    //App Analytics
                    AnalyticsTracker.logEvent("Evaluate_credit", "Success")
                    creditEvent.b6888(o)
                }
            })
    }

    fun loadPhoneList() {
        val map = TreeMap<String, String>()
        mApi.getPhoneList(map).compose(RxSchedulers.progressFlow<MutableList<PhoneContact?>>(this))
            .subscribe(object : ApiObserver<MutableList<PhoneContact?>>() {
                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(list: MutableList<PhoneContact?>) {
                    // Titles are numbered from 1 in list order, so the third entry becomes "Phone
                    // number 3". Every entry gets the session mid and is marked as coming from the
                    // server. A null entry throws.
                    var num = 1
                    for (item in list) {
                        item!!.mid = UserSession.getInstance().mid
                        item.hasServer = true
                        item.title = "Phone number " + num
                        num++
                    }
                    phoneListEvent.b6888(list)
                }
            })
    }
}
