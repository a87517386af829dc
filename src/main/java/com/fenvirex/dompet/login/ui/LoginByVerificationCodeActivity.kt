package com.fenvirex.dompet.login.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.analytics.EventManager
import app.login.binding.InputNumBindingBase
import app.locale.FormatterFactory
import app.prefs.AppConfigCache
import app.prefs.UserSession2
import app.session.PackageFlavors
import privacy.PrivacyHelper
import res.ColorRes
import res.DrawableRes
import res.LayoutRes
import res.StringRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.login.viewmodel.LoginAndRegisterViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.LoginBean
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.h5.WebViewAc
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import navigation.ActivityHelper

@Route(path = "/login/LoginByVerificationCodeActivity")
class LoginByVerificationCodeActivity : BaseActivityBinding<LoginAndRegisterViewModel, InputNumBindingBase>(), View.OnClickListener {
    private val logTag: String = "LoginByVerificationCodeActivity"
    private var tvTitle: TextView? = null
    private val countDownSeconds = 150 // 验证码倒计时秒数
    private var countDownDisposable: Disposable? = null
    private var countingDown = false
    private var tvPhone: TextView? = null

    private var tvCountryCode: TextView? = null
    private var phone = ""
    private val mConfigModel by lazy { obtainViewModel(AppConfigViewModel::class.java) }
    private var loginAgreementUrl: String = AppConstants.registerAgreementUrl()
    private var privacyUrl: String = AppConstants.privacyAgreementUrl()
    private var config: Config? = null
    private fun loadConfig() {
        Logger.infoWithTag(logTag, "setPrivacyAgreementStatus")
        config = AppConfigCache.getConfig()
    }

    private fun setAppTitle() {
        val string: String = getString(StringRes.app_name)
        setTitle(string)
    }

   
    private fun openPrivacyAgreement() {
        PrivacyHelper.privacyAgreementClicked()
        WebViewAc.launch(application, privacyUrl, resources.getString(StringRes.register_privacy_agreement))
    }

    private fun doLogin() {
        Logger.infoWithTag(logTag, "login")
        EventManager.trackEvent("Sign_in_click")
        if (validateInput()) {
            mViewModel.loginByCode(phone, TextFieldUtils.getTextContent(mViewDataBinding.passwordEdit));
        }
    }

    private fun initData() {
        Logger.infoWithTag(logTag, "initData")

        // Any captcha result except the exact string "false" starts the countdown, including null.
        mViewModel.captchaResult.observe(this) {

            if (!StringUtils.isEqual("false", it)) {
                startCountDown()
            }
        }
        mViewModel.loginEvent.observe(this) {
            onLoginSuccess(it)
        }
        val packageName = PackageFlavors.currentPackage()
        setAppTitle()
        // The title text is only copied into tvTitle for these two packages.
        if ("com.nigeria.ninemoney" == packageName || "com.loan.tcredit" == packageName) tvTitle?.text = title
        tvCountryCode?.text = "+" + FormatterFactory.forCurrentRegion().dialCode()
        tvPhone?.text = phone
    }
 
    private fun validateInput(): Boolean {
        Logger.infoWithTag(logTag, "checkLoginData")
        if (!checkPhone()) {
            return false
        }
        val verifyCode = TextFieldUtils.getTextContent(mViewDataBinding.passwordEdit)
        // The code must be exactly 6 characters.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length != 6) {
            ToastUtils.show(resources.getString(StringRes.error_verify_code))
            return false
        }
        // The agreement box only has to be ticked while the privacy layout is visible.
        if ((mViewDataBinding.privacyLayout.getVisibility() == View.VISIBLE) && !mViewDataBinding.agreeCheckBox.isChecked) {
            ToastUtils.show(resources.getString(StringRes.login_agree_agreement))
            return false
        }
        return true
    }

    private fun applyConfig() {
        val appConfig = AppConfigCache.getConfig()
        appConfig?.let { mConfigModel.updateConfig(it) }
    }

  
    private fun startCountDown() {
        Logger.infoWithTag(logTag, "startCountDown")
        // Emits 1..150, the first at once and then one per second. The label shows
        // countDownSeconds - it, so it counts 149 s down to 0 s. Completion fires after the last
        // tick.
        var flow = Flowable.intervalRange(1, countDownSeconds.toLong(), 0, 1, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The subscription is kept so stopCountDown can dispose it. Without that, ticks would keep
        // writing to the binding after the activity is destroyed.
        countDownDisposable =
            flow!!.doOnError{
            }!!.doOnNext{
             countingDown = true
                // The button stays unclickable while ticking, so no new code can be requested
                // until onCountDownFinished restores it.
                mViewDataBinding.getCodeButton.setClickable(false)
                mViewDataBinding.getCodeButton.setText(("" + (countDownSeconds - it)) + " s")
                mViewDataBinding.getCodeButton.setTextColor(resources.getColor(ColorRes.public_999))
            }!!.doOnComplete{
                onCountDownFinished()
            }!!.subscribe() as Disposable?
    }

   
    private fun requestVerifyCode() {
        Logger.infoWithTag(logTag, "getVerifyCode")
        EventManager.trackEvent("Sign_up_code_sent_click")
        mViewModel.requestCaptcha(phone, "TEXT")
    }

   
    private fun onLoginSuccess(loginBean: LoginBean) {
        applyConfig()
        mConfigModel.reportAdvertiserId()
        val norPhone = TextFieldUtils.getTextContent(mViewDataBinding.etPhone)
        // Only the session copy of the phone is normalized. It is re-read from the field at
        // success time.
        UserSession2.loginPhone = normalizePhone(norPhone)
        ActivityHelper.navigate("/loan/GetPermissionActivity")
        // The same login event reports either a registration or a sign-in, chosen by the
        // isIsRegister flag.
        EventManager.trackEvent(if (loginBean.isIsRegister()) "Registration_success" else "Sign_in_success")
    }

    private fun onCountDownFinished() {
        countingDown = false
        mViewDataBinding.getCodeButton.setClickable(true)
        mViewDataBinding.getCodeButton.setText(resources.getString(StringRes.get_verify_code))
        mViewDataBinding.getCodeButton.setTextColor(resources.getColor(ColorRes.color_main))
    }

  
    private fun stopCountDown() {
        Logger.infoWithTag(logTag, "stopCountDown")
        if (countDownDisposable != null) {
            if (!countDownDisposable!!.isDisposed()) countDownDisposable!!.dispose()
            countDownDisposable = null
        }
    }

    private fun initView() {
        Logger.infoWithTag(logTag, "initView")
        setBackViewImage(DrawableRes.icon_back)
        loadConfig()
        mViewDataBinding.getCodeButton.setOnClickListener(this)
        mViewDataBinding.loginButton.setOnClickListener(this)
        mViewDataBinding.privacyAgreementText.setOnClickListener(this)
        mViewDataBinding.registerAgreementText.setOnClickListener(this)
    }

 
    /**
     * Valid means the input normalizes to 10 characters. Any rejected input normalizes to "", so
     * it fails.
     */
    fun isValidPhone(phone: String): Boolean {
        val length: Int = normalizePhone(phone).length
        return length == 10
    }

    
    fun checkPhone(): Boolean {
        // The raw field text is kept, not the normalized form. This raw value is what
        // requestCaptcha and loginByCode receive.
        phone = TextFieldUtils.getTextContent(mViewDataBinding.etPhone)
        val inputPhone = TextFieldUtils.getTextContent(mViewDataBinding.etPhone)
        if (!isValidPhone(inputPhone)) {
            ToastUtils.show(resources.getString(StringRes.login_phone_tip))
            return false
        }
        return true
    }

   
    /**
     * Only lengths 10, 11 and 13 are accepted. A leading "234" is stripped, then one leading "0",
     * and the rest must be exactly 10 characters. For example, "2348012345678" and "08012345678"
     * both become "8012345678". Anything else gives "".
     */
    fun normalizePhone(phone: String): String {
        if (phone.length == 10 || phone.length == 11 || phone.length == 13) {
        } else {
            return ""
        }
        var result = phone
        if (result.startsWith("234")) result = result.substring(3)
        if (result.startsWith("0")) result = result.substring(1)
        // Rejects a 10-character result that still starts with "234". For example, "02341234567"
        // loses its "0" and is then refused.
        val ret =
            if (result.length == 10 && !result.startsWith("234")) result else ""
        return ret
    }

    override fun getPageEventName(): String {
        return "Sign_in_page"
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == mViewDataBinding.getCodeButton.getId()) {
            if (checkPhone()) {
               requestVerifyCode()
            }
        } else if (id == mViewDataBinding.loginButton.getId()) {
            doLogin()
        } else if (id == mViewDataBinding.privacyAgreementText.getId()) {
            openPrivacyAgreement()
        } else if (id == mViewDataBinding.registerAgreementText.getId()) {
            PrivacyHelper.registerAgreementClicked()
            WebViewAc.launch(application, loginAgreementUrl, resources.getString(StringRes.login_register_agreement2))

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.login_by_verification_code_activity)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.infoWithTag(logTag, "onDestroy")
        stopCountDown()
    }
}
