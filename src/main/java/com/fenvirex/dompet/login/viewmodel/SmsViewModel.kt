/*
 * Drives the phone-login verification screen. It requests a verification code over the text or SMS
 * channel, fetches a graphic captcha image, submits the login through LoginUseCase, and hands each
 * outcome to the UI as a one-shot event or LiveData. onCreate loads config and subscribes to
 * SmsCodeEvent on the RxBus, so incoming six-digit codes reach smsCodeLiveData; onDestroy disposes
 * that subscription. Every network result also records analytics that carry the encrypted login
 * phone and an isRegister flag. A captchaType of "TEXT" sends verification results to
 * textCodeEvent, and any other value sends them to smsCodeEvent.
 */
package com.fenvirex.dompet.login.viewmodel

import app.tracking.AnalyticsTracker
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import bus.RxBus
import app.listener.RequestCallback
import com.fenvirex.dompet.login.usecase.LoginUseCase
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.LoginBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.usecase.ConfigUseCase
import event.SmsCodeEvent
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import service.ServiceCreator
import observer.ApiObserver
import okhttp3.ResponseBody
import app.prefs.UserSession2
import remote.ApiService
import app.analytics.EventManager
import java.util.TreeMap

class SmsViewModel(application: Application) : BaseViewModelFramework(application) {

    companion object

    /**
     * Created lazily on the first verifySmsCode or loadCaptcha call.
     */
    private val api: ApiService by lazy { ServiceCreator.get(ApiService::class.java) }

    /**
     * Only true maps to "0" in the analytics payloads; null and false both map to "1".
     */
    var isRegister: Boolean? = null
    val progressEvent = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<String>()
    val captchaEvent = SingleLiveEvent<String?>()
    val captchaTypeEvent = SingleLiveEvent<Boolean>()

    val retryCountEvent = SingleLiveEvent<Int>(0)
    val timerEvent = SingleLiveEvent<Int>(0)
    val codeLengthEvent = SingleLiveEvent<Int>(0)
    val countdownEvent = SingleLiveEvent<Int>(0)
    val sendCodeEvent = SingleLiveEvent<Map<String, String?>?>()
    val textCodeEvent = SingleLiveEvent<String>()
    val smsCodeEvent = SingleLiveEvent<String>()
    val loginResultEvent = SingleLiveEvent<LoginBean?>()

    /**
     * Holds the decoded captcha image. It is null when the response body could not be decoded as a
     * bitmap.
     */
    val captchaBitmapLiveData = MutableLiveData<Bitmap?>()
    /**
     * Filled from the bus with postValue, so the bus may emit from any thread.
     */
    val smsCodeLiveData = MutableLiveData<String?>()

    private val configUseCase: ConfigUseCase by lazy { ConfigUseCase() }
    val loginUseCase: LoginUseCase by lazy { LoginUseCase(ServiceCreator.get(ApiService::class.java)) }
    /**
     * Holds only the latest bus subscription. registerRxBus overwrites it without disposing an
     * earlier one, so onCreate and onDestroy are expected to alternate.
     */
    private var subscription: Disposable? = null

    private fun registerRxBus() {
        val observable: Observable<SmsCodeEvent> =
            RxBus.getDefault().toObservable(SmsCodeEvent::class.java)
        // A null event fails the length check because the safe call yields null. For example,
        // "12345" is dropped and "123456" is posted.
        subscription = observable.subscribe(Consumer<SmsCodeEvent> { event: SmsCodeEvent? ->
            // Only a complete 6-digit code is forwarded
            if (event?.code()?.length == 6) {
                smsCodeLiveData.postValue(event.code())
            }
        })
    }

    private fun unsubscribe() {
        // Does nothing if registerRxBus never ran.
        subscription?.dispose()
    }

    /**
     * Shows progress and delegates to LoginUseCase.login. On failure loginResultEvent receives
     * null and a toast appears; on success it receives the bean, which may itself be null. A null
     * value alone therefore does not tell an error from an empty success.
     */
    fun sendLoginCode(phone: String, captchaType: String?, captcha: String?) {
        showProgress()
        loginUseCase.login(
            getApplication(),
            phone,
            captchaType,
            captcha,
            object : RequestCallback<LoginBean?> {
                override fun onError(errorMsg: String) {
                    AnalyticsTracker.track(
                        "Login",
                        "Fail",
                        mutableMapOf(
                            "mobile" to
                                    UserSession2.encryptedLoginPhone,
                            "isRegister" to
                                    if (this@SmsViewModel.isRegister == true) "0" else "1"
                        )
                    )
                    // Progress is hidden before the result is emitted, on both paths.
                    hideProgress()
                    loginResultEvent.setValue(null)
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(bean: LoginBean?) {
                    AnalyticsTracker.track(
                        "Login",
                        "Success",
                        mutableMapOf(
                            "mobile" to
                                    UserSession2.encryptedLoginPhone,
                            "isRegister" to
                                    if (this@SmsViewModel.isRegister == true) "0" else "1"
                        )
                    )
                    hideProgress()
                    loginResultEvent.setValue(bean)
                }
            }, this
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Config is requested before the bus subscription starts.
        configUseCase.loadConfig(null)
        registerRxBus()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        unsubscribe()
    }

    // 请求验证码
    fun verifySmsCode(mobile: String, captchaType: String?, captcha: String?) {
        // The TreeMap keeps the request parameters ordered by key. A null captchaType or captcha
        // is stored as a null value, not left out.
        val remap = TreeMap<String, String?>()
        remap["mobile"] = StringUtils.encode(mobile)
        remap["clientId"] = AppConstants.CLIENT_ID
        remap["captchaType"] = captchaType
        remap["captcha"] = captcha
        api.verifySmsCode(remap)
            .compose(RxSchedulers.progressFlow<Map<String, String>?>(this))
            .subscribe(object : ApiObserver<Map<String, String>?>() {
                override fun onError(errorMsg: String) {
                    AnalyticsTracker.track(
                        "Login_verify",
                        "SmsCodeFail",
                        mutableMapOf(
                            "mobile" to UserSession2.encryptedLoginPhone,
                            "isRegister" to
                                    if (isRegister == true) "0" else "1"
                        ).apply {
                            put("reason", errorMsg)
                        }
                    )
                    EventManager.trackEventWithCommonParams(
                        "Login_sms_code_sent_fail",
                        mutableMapOf(
                            "errorMsg" to errorMsg,
                            "mobile" to UserSession2.encryptedLoginPhone
                        )
                    )
                    // Two specific error strings are forwarded to textCodeEvent as the raw string,
                    // each with its own fixed toast. The early return skips the generic "false"
                    // handling and the errorMsg toast below.
                    if (errorMsg == "500000204") {
                        textCodeEvent.setValue(errorMsg)
                        com.lanvaza.vn.commonres.utils.ToastUtils.show("Please verify the graphic verification code")
                        return
                    }
                    if (errorMsg == "500000205") {
                        textCodeEvent.setValue(errorMsg)
                        com.lanvaza.vn.commonres.utils.ToastUtils.show("Graphical verification code error")
                        return
                    }
                    // Any other error sends "false" to the channel picked by captchaType. For
                    // example, a null captchaType is not equal to "TEXT", so smsCodeEvent gets
                    // "false".
                    if (StringUtils.isEqual(
                            captchaType,
                            "TEXT"
                        )
                    ) {
                        textCodeEvent.setValue("false")
                    } else {
                        smsCodeEvent.setValue("false")
                    }
                    ToastUtils.show(errorMsg)
                }

                override fun onSuccess(map: Map<String, String>?) {
                    AnalyticsTracker.track(
                        "Login_verify",
                        "SmsCodeSuccess",
                        mutableMapOf(
                            "mobile" to UserSession2.encryptedLoginPhone,
                            "isRegister" to
                                    if (isRegister == true) "0" else "1"
                        )
                    )

                    EventManager.trackEventWithCommonParams(
                        "Login_sms_code_sent_success",
                        mutableMapOf("mobile" to UserSession2.encryptedLoginPhone)
                    )
                    // When the response contains a "code" entry, that value is emitted in place of
                    // "true". For example, {"code":"482910"} with captchaType "TEXT" sends
                    // "482910" to textCodeEvent. Observers can therefore receive a code, "true",
                    // "false" or, on textCodeEvent, a raw error string.
                    if (map != null && map.containsKey("code")) {
                        if (StringUtils.isEqual(captchaType, "TEXT")) {
                            textCodeEvent.setValue(map["code"])
                        } else {
                            smsCodeEvent.setValue(map["code"])
                        }
                    } else {
                        if (StringUtils.isEqual(captchaType, "TEXT")) {
                            textCodeEvent.setValue("true")
                        } else {
                            smsCodeEvent.setValue("true")
                        }
                    }
                }
            })
    }

    // 获取图形验证码
    fun loadCaptcha(mobile: String?) {
        // The mobile number is encoded the same way as in verifySmsCode and sent with the same
        // client id.
        api.getCaptcha(StringUtils.encode(mobile), AppConstants.CLIENT_ID)
            .compose(RxSchedulers.observableToMain<ResponseBody?>())
            .subscribe(object : Observer<ResponseBody?> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(body: ResponseBody) {
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and that
                    // null is passed on to the LiveData.
                    val captchaBitmap = BitmapFactory.decodeStream(body.byteStream())
                    captchaBitmapLiveData.setValue(captchaBitmap)
                }

                override fun onError(e: Throwable) {
                    // Uses the exception's string form when it has no message.
                    ToastUtils.show(e.message ?: e.toString())
                }

                override fun onComplete() {
                }
            })
    }
}
