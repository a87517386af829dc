package com.fenvirex.dompet.login.viewmodel

import android.app.Application
import app.listener.RequestCallback
import app.prefs.UserSession
import app.prefs.UserSession2
import com.fenvirex.dompet.login.usecase.LoginUseCase
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.LoginBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.usecase.ConfigUseCase
import io.reactivex.Flowable
import observer.ApiObserver
import remote.ApiService
import service.ServiceCreator
import java.util.TreeMap

/**
 * Password login and registration, login with phone and SMS code on one screen, and the password
 * screens (forgot and change password). Every call shows the loading indicator while it runs and
 * toasts the server's text when it fails.
 */
class LoginAndRegisterViewModel(application: Application) : BaseViewModelFramework(application) {

    private val api: ApiService by lazy { ServiceCreator.get(ApiService::class.java) }
    private val configUseCase: ConfigUseCase by lazy { ConfigUseCase() }

    /** "true" once an SMS code was sent, "false" when sending failed. */
    val captchaResult = SingleLiveEvent<String>()

    /** The new user's login, after registration with code and password. */
    val registerEvent = SingleLiveEvent<LoginBean>()

    /** The user's login, by password or by SMS code. */
    val loginEvent = SingleLiveEvent<LoginBean>()

    /** true once the password was reset or changed. */
    val passwordEvent = SingleLiveEvent<Boolean>()

    /** Asks the server to send an SMS code to [phone] ([type] "TEXT" is the text message). */
    fun requestCaptcha(phone: String, type: String) {
        val params = TreeMap<String, String?>()
        // The number is encoded as SmsViewModel sends it.
        params["mobile"] = StringUtils.encode(phone)
        params["clientId"] = AppConstants.CLIENT_ID
        params["captchaType"] = type
        api.verifySmsCode(params)
            .compose(RxSchedulers.progressFlow<Map<String, String>?>(this))
            .subscribe(object : ApiObserver<Map<String, String>?>() {
                override fun onSuccess(data: Map<String, String>?) {
                    captchaResult.value = "true"
                }

                override fun onError(errorMsg: String) {
                    captchaResult.value = "false"
                    ToastUtils.show(errorMsg)
                }
            })
    }

    /** Logs [phone] in with its 4-digit [password]. */
    fun loginWithPassword(phone: String, password: String) {
        val params = loginParams(phone)
        params["password"] = password
        call(api.loginByPassword(params), phone) { loginEvent.value = it }
    }

    /** Registers [phone] with the SMS [code] it received and a 4-digit [password]. */
    fun registerUser(phone: String, code: String, password: String) {
        val params = loginParams(phone)
        params["code"] = code
        params["password"] = password
        call(api.register(params), phone) { registerEvent.value = it }
    }

    /** Logs in (or registers, if the server does not know the number) with the SMS [code]. */
    fun loginByCode(phone: String, code: String) {
        showProgress()
        LoginUseCase(api).login(getApplication(), phone, code, null,
            object : RequestCallback<LoginBean?> {
                override fun onSuccess(data: LoginBean?) {
                    hideProgress()
                    data?.let { loginEvent.value = it }
                }

                override fun onError(errorMsg: String) {
                    hideProgress()
                    ToastUtils.show(errorMsg)
                }
            }, this
        )
    }

    /** Sets a new 4-digit [password] for [phone], proven by the SMS [code]. */
    fun resetPassword(phone: String, code: String, password: String) {
        val params = TreeMap<String, String?>()
        params["mobile"] = StringUtils.formatPhone(phone)
        params["clientId"] = AppConstants.clientId
        params["code"] = code
        params["password"] = password
        changeCall(api.resetPassword(params))
    }

    /** Changes the logged-in user's password from [oldPassword] to [password], with the SMS [code]. */
    fun changePassword(oldPassword: String, code: String, password: String) {
        val params = TreeMap<String, String?>()
        params["oldPassword"] = oldPassword
        params["code"] = code
        params["password"] = password
        changeCall(api.changePassword(params))
    }

    /** The device and app fields every login and registration sends, as LoginUseCase does. */
    private fun loginParams(phone: String): MutableMap<String, String?> {
        val params = TreeMap<String, String?>()
        params["mobile"] = StringUtils.formatPhone(phone)
        params["clientId"] = AppConstants.clientId
        params["imei"] = DeviceInfoHelper(getApplication<Application>().applicationContext).deviceId
        params["version"] = AppConstants.version
        params["regFrom"] = "999"
        params["channel"] = UserSession.getChannel()
        params["type"] = "0"
        return params
    }

    /** A login answer is saved as the session (as LoginUseCase does) before [done] gets it. */
    private fun call(
        request: Flowable<BaseResponse<LoginBean>>,
        phone: String,
        done: (LoginBean) -> Unit
    ) {
        request.compose(RxSchedulers.progressFlow<LoginBean?>(this))
            .subscribe(object : ApiObserver<LoginBean?>() {
                override fun onSuccess(data: LoginBean?) {
                    if (data == null) {
                        return
                    }
                    data.phone = phone
                    UserSession2.loginPhone = phone
                    UserSession.getInstance().saveLoginBean(data)
                    configUseCase.reportCachedConfig()
                    done(data)
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }
            })
    }

    private fun changeCall(request: Flowable<BaseResponse<Map<String, Any?>>>) {
        request.compose(RxSchedulers.progressFlow<Map<String, Any?>?>(this))
            .subscribe(object : ApiObserver<Map<String, Any?>?>() {
                override fun onSuccess(data: Map<String, Any?>?) {
                    passwordEvent.value = true
                }

                override fun onError(errorMsg: String) {
                    ToastUtils.show(errorMsg)
                }
            })
    }
}
