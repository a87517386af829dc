/*
 * Backs the phone-number entry screen: the UI writes phoneInput and agreeChecked, and submitPhone
 * checks the number's length, strips a leading 234 and then a leading 0, and requires agreement.
 * Every failure sets errorMessage and errorCode and returns before any request is sent. After a
 * pass, a whitelist check is sent and a non-null reply stores the phone and whitelist flag in
 * UserSession2 and publishes the reply's data through dataEvent. Network errors only show a toast.
 * Each onCreate loads config through a fresh ConfigUseCase.
 */
package com.fenvirex.dompet.login.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventManager
import app.prefs.UserSession
import app.prefs.UserSession2
import service.ServiceCreator
import remote.ApiService
import app.tracking.AnalyticsTracker
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.WhiteListBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.usecase.ConfigUseCase
import observer.ApiObserver
import java.util.TreeMap

class InputNumViewModel(application: Application)  : BaseViewModelFramework(application){

    companion object {
    }

    /**
     * The NONE mode does no locking, so the first access must not race across threads.
     */
    private val mApi: ApiService by lazy(LazyThreadSafetyMode.NONE) { ServiceCreator.getService(ApiService::class.java) }

    /**
     * Set only when the whitelist reply is non-null, carrying that reply's data payload.
     */
    val dataEvent= SingleLiveEvent<Any>()

    val phoneInput = SingleLiveEvent<String>()
    val agreeChecked = SingleLiveEvent(false)
    val errorCode = SingleLiveEvent(0) // 0-无错误 1-手机号错误 2-未同意协议
    val errorMessage = SingleLiveEvent<String?>()

    fun submitPhone() {
        // 数据埋点：点击Next按钮
        val params = mapOf<String, String>("mobile" to UserSession2.encryptedLoginPhone, "agree" to (if (agreeChecked.value == true) 1 else 0).toString())
        AnalyticsTracker.trackEvent("Login", "phone_next", params)
        
        // A missing input becomes an empty string, which fails the length check below.
        var phone = phoneInput.value ?: ""

        // Only 10, 11 or 13 characters pass this first gate.
        if (phone.length != 10
            && phone.length != 11
            && phone.length != 13
        ) {
            errorMessage.value = "Please input valid mobile phone number"
            errorCode.value = 1
            return
        }

        // Example: 2348012345678 (13) loses 234 to become 8012345678 (10), and 08012345678 (11)
        // loses its 0 to become the same 10 digits.
        if (phone.startsWith("234")) {
            phone = phone.substring(3)
        }
        if (phone.startsWith("0")) {
            phone = phone.substring(1)
        }
        // Example: 2348012345 passes the first gate at 10 characters, but becomes 8012345 (7) and
        // is rejected here.
        if (phone.length!=10) {
            errorMessage.value = "Please input valid mobile phone number"
            errorCode.value = 1
            return
        }

        // Only an explicit false stops here; a null value continues.
        if (agreeChecked.value == false) {
            errorMessage.value = "Please agree to the agreement"
            errorCode.value = 2
            return
        }

        // 清除错误
        errorCode.value = 0

        // 埋点：手机号验证通过
        EventManager.trackEventWithCommonParams(
            "Sign_click",
            mapOf<String?, String?>(
                "mobile" to UserSession2.encryptedLoginPhone
            )
        )

        // 检查白名单
        checkWhiteList(phoneInput.value!!)
    }

    private fun checkWhiteList(phone: String) {
        // 构建请求参数
        val paramsMap: MutableMap<String, String> = TreeMap()
        paramsMap["mobile"] = StringUtils.formatPhone(phone)
        paramsMap["clientId"] = AppConstants.clientId
        // The device id is read through the Application context held by the ViewModel.
        paramsMap["imei"] = DeviceInfoHelper(getApplication()).getDeviceId()
        paramsMap["regFrom"] = "999"
        paramsMap["channel"] = UserSession.getChannel()
        paramsMap["type"] = "0"
        mApi.checkWhiteList(paramsMap)
            .compose(RxSchedulers.progressFlow(this))
            .subscribe(WhiteListObserver(phone, this))

    }

    private class WhiteListObserver(private val phone: String, private val model: InputNumViewModel) :
        ApiObserver<Any?>() {
        override fun onSuccess(data: Any?) {
            handleWhiteList(data as WhiteListBean?)
        }

        override fun onError(errorMsg: String) {
            ToastUtils.showToast(errorMsg)
        }

        private fun handleWhiteList(whiteListBean: WhiteListBean?) {
            // A null reply does nothing: no event is published and no toast is shown.
            if (whiteListBean != null) {
                UserSession2.loginPhone = phone
                UserSession2.whiteList = whiteListBean.isWhiteList()
                model.dataEvent.value = whiteListBean.getData()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // 页面创建时加载配置
        val configUseCase = ConfigUseCase()
        configUseCase.loadConfig(null)
    }


}
