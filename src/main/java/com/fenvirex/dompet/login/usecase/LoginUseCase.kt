/*
 * Builds the login request from the phone, verification code, device id, app constants and session
 * channel, sends it through ApiService, and hands the reply to LoginObserver. The request runs on
 * an IO thread and the observer is called back on the main thread. On success the observer stores
 * the phone and login data in the session before invoking the caller's callback, then asks the
 * shared ConfigUseCase to report its cached config. Errors go straight to the callback with
 * nothing stored.
 */
package com.fenvirex.dompet.login.usecase

import android.content.Context
import app.listener.RequestCallback
import app.prefs.UserSession
import app.prefs.UserSession2
import remote.ApiService
import validation.InvitationCodeValidator
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.LoginBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.usecase.ConfigUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.ApiObserver
import java.util.TreeMap

/**
 * 登录UseCase
 */
class LoginUseCase(private val api: ApiService) {
    /**
     * Created on first use, which happens only after a successful login, and reached by the
     * observer through its LoginUseCase reference.
     */
    private val mConfigUseCase: ConfigUseCase by lazy { ConfigUseCase() }

    /**
     * 执行登录
     */
    fun login(
        context: Context,
        phone: String,
        code: String?,
        invitationCode: String?,
        callback: RequestCallback<in LoginBean?>?,
        viewModel: BaseViewModelFramework
    ) {
        // A TreeMap keeps the keys in sorted order whenever the parameters are iterated.
        val paramsMap: MutableMap<String, String?> = TreeMap()
        paramsMap["mobile"] = StringUtils.formatPhone(phone)
        paramsMap["clientId"] = AppConstants.clientId
        paramsMap["imei"] = DeviceInfoHelper(context.applicationContext).deviceId
        paramsMap["version"] = AppConstants.version
        paramsMap["regFrom"] = "999"
        paramsMap["channel"] = UserSession.getChannel()
        // The code may be null, in which case the key is still present with a null value.
        paramsMap["code"] = code
        paramsMap["type"] = "0"
        // Both invitation fields are added only when the validator accepts the code; otherwise the
        // keys are absent from the request.
        if (InvitationCodeValidator.isValid(invitationCode)) {
            paramsMap["activityId"] = "10010"
            paramsMap["invitationCode"] = invitationCode
        }

        // subscribeOn moves the request onto the IO scheduler, while observeOn delivers the result
        // on the main thread, so the session writes and the callback run there.
        api.login(paramsMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(LoginObserver(callback, this, phone))
    }

    /**
     * 登录请求观察者
     */
    private class LoginObserver(
        private val callback: RequestCallback<in LoginBean?>?,
        private val loginUseCase: LoginUseCase,
        private val phone: String
    ) : ApiObserver<Any?>() {

        override fun onSuccess(data: Any?) {
            // A non-null response that is not a LoginBean makes this cast throw.
            handleLoginSuccess(data as LoginBean?)
        }

        override fun onError(errorMsg: String) {
            callback?.onError(errorMsg)
        }

        private fun handleLoginSuccess(loginBean: LoginBean?) {
            // 保存登录信息
            loginBean?.let {
                // The phone the user entered overwrites the bean's phone before the bean is saved.
                it.phone = phone
                UserSession2.loginPhone = phone
                UserSession.getInstance().saveLoginBean(it)
            }

            // 通知回调
            callback?.onSuccess(loginBean)

            // This runs after the callback on every successful response, including a null bean.
            loginUseCase.mConfigUseCase.reportCachedConfig()
        }
    }
}
