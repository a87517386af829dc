/*
 * Sends the MID with the client id to the login-by-MID endpoint and publishes the answer through
 * loginResult. RxSchedulers.progressFlow shows the progress indicator while the call runs. A
 * non-null answer is stored in UserSession first.
 */
package com.fenvirex.dompet.login.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.prefs.UserSession
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.LoginBean
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import remote.ApiService
import service.ServiceCreator
import java.util.TreeMap

/**
 * Login by a user's MID (the hidden support screen LoginByMIDAc).
 */
class LoginViewModel(application: Application) : BaseViewModelFramework(application) {

    private val api: ApiService by lazy { ServiceCreator.get(ApiService::class.java) }

    /** The login, saved as the session; null when the server refused the MID. */
    val loginResult = MutableLiveData<LoginBean?>()

    fun loginWithMid(mid: String) {
        val params = TreeMap<String, String?>()
        params["mid"] = mid
        params["clientId"] = AppConstants.clientId
        api.loginByMid(params)
            .compose(RxSchedulers.progressFlow<LoginBean?>(this))
            .subscribe(object : ApiObserver<LoginBean?>() {
                override fun onSuccess(data: LoginBean?) {
                    // The session is saved before loginResult is set, so an observer that reads
                    // UserSession already finds the new login. A successful call that brings no
                    // data saves nothing but still sets loginResult to null.
                    data?.let { UserSession.getInstance().saveLoginBean(it) }
                    loginResult.value = data
                }

                override fun onError(errorMsg: String) {
                    loginResult.value = null
                    ToastUtils.show(errorMsg)
                }
            })
    }
}
