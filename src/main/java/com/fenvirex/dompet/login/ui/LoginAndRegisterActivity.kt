/*
 * Runs one screen that acts as either a sign-up or a sign-in form, chosen by an intent flag that
 * onCreate reads before any view is set up. Clicks go through onClick. One button asks the view
 * model for a "TEXT" captcha, and any result other than "false" turns that same button into a
 * one-second RxJava countdown. Another bound view checks the fields and calls registerUser or
 * loginWithPassword. The view model's success events refresh the cached app config, send analytics
 * and open the permission screen. The countdown subscription is the only state that outlives a
 * click, and onDestroy disposes it.
 */
package com.fenvirex.dompet.login.ui

import app.analytics.EventManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.login.viewmodel.LoginAndRegisterViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.h5.WebViewAc
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import app.login.binding.RegisterBaseBinding
import app.session.PackageFlavors
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.locale.FormatterFactory
import navigation.ActivityHelper
import app.prefs.AppConfigCache
import app.prefs.UserSession
import app.prefs.UserSession2
import privacy.PrivacyHelper
import app.tracking.AnalyticsTracker
import res.ColorRes
import res.DrawableRes
import res.LayoutRes
import res.R2
import res.StringRes
import com.alibaba.android.arouter.launcher.ARouter
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Route(path = "/login/LoginAndRegisterActivity")
class LoginAndRegisterActivity : BaseActivityBinding<LoginAndRegisterViewModel, RegisterBaseBinding>() ,View.OnClickListener{


    private val TAG = "LoginAndRegisterActivity"

    /**
     * 许可证URL
     */
    private var registerAgreementUrl = AppConstants.getRegisterAgreementUrl()
    private var privacyPolicyUrl = AppConstants.getPrivacyPolicyUrl()
    private var privacyConfig: Config? = null

    /**
     * Length of the captcha cooldown. With intervalRange starting at 1, the button shows "149 s"
     * down to "0 s" across 150 ticks.
     */
    private val countDownSeconds = 150


    /**
     * Defaults to register mode. onCreate overwrites it from the intent before updateModeViews and
     * updateTitle read it, and nothing in this class changes it later.
     */
    private var isRegisterPage = true

    // 用的时候用懒加载 获取
    private val appConfigViewModelLazy by lazy {
        obtainViewModel(AppConfigViewModel::class.java)
    }

    private var loginTitleText: TextView? = null
    private var countryCode = ""
    private var areaCodeText: TextView? = null
    private var phoneText: TextView? = null
    /**
     * Set on every tick and cleared on completion. Disposing early through stopCountDown leaves it
     * as it was.
     */
    private var isCountingDown = false
    /**
     * Stays null until the first accepted captcha result starts a timer; stopCountDown disposes it
     * and sets it back to null.
     */
    private var countDownDisposable: Disposable? = null


    /**
     * Applies the current mode's visibility first, then makes this activity the click listener for
     * five bound views, so onClick must match each of their ids.
     */
    private fun initView() {
        Logger.infoWithTag(TAG, "initView")
        setBackViewImage(DrawableRes.icon_back)
        updateModeViews()
        mViewDataBinding.loginTitle.setOnClickListener(this)
        mViewDataBinding.areaCodeText.setOnClickListener(this)
        mViewDataBinding.agreeText2.setOnClickListener(this)
        mViewDataBinding.phoneLabel.setOnClickListener(this)
        mViewDataBinding.confirmText.setOnClickListener(this)

        // Outside the nicenaira package these three views are also found by id. In that package
        // the fields stay null, and the safe calls in initData skip them.
        if(PackageFlavors.checker.packageName != "com.credit.nicenaira"){
            loginTitleText = findViewById<TextView>(R2.tv_login_title)
            areaCodeText = findViewById<TextView>(R2.tv_area_code)
            phoneText = findViewById<TextView>(R2.tv_phone)
        }
    }

    private fun initData() {
        Logger.infoWithTag(TAG, "initData")
        // countryCode is sent with every captcha, login and register request, so it must be set
        // before any click reaches those calls.
        // The number typed on the phone screen (nothing sets UserSession2.sourceChannel).
        countryCode = UserSession2.loginPhone

        // 使用 ViewModel 观察 captchaResult
        val tip = mViewModel.captchaResult
        // 观察数据变化
        tip.observe(this, Observer { captchaResult ->
            if (!StringUtils.isEqual("false", captchaResult)) {
                // A result such as "true" or a token starts the cooldown. "false" leaves the
                // button clickable so the user can ask again.
                startCountDown()
            }
        })

        // Runs once the view model reports a finished registration. The returned mid is sent as
        // UserID, the advertiser id is reported, and the permission screen opens with a register
        // flag set.
        mViewModel.registerEvent.observe(this) { loginBean ->
            loadPrivacyConfig()
            AnalyticsTracker.trackRegistrationSuccess()
            val data: MutableMap<String, String> = HashMap()
            val mid = loginBean.mid
            data["UserID"] = mid
            EventManager.trackEventWithCommonParams("Registration_success", data)
            getAppConfigViewModel().reportAdvertiserId()

            ActivityHelper.prepare(
                ARouter.getInstance()
                    .build("/loan/GetPermissionActivity")
            )
                .withBoolean("KEY_IS_REGISTER_PAGE ", true)
                .navigation()
        }
        // Unlike registration, the advertiser id is only reported through saveDeviceId, which
        // first checks that the session holds a mid.
        mViewModel.loginEvent.observe(this) {
            loadPrivacyConfig()
            saveDeviceId()
            ActivityHelper.navigate("/loan/GetPermissionActivity")
            EventManager.trackEvent("Sign_in_success")
        }

        if(PackageFlavors.checker.packageName != "com.credit.nicenaira"){
            updateTitle()
            // The prefix is added here, so an area code of "234" from the formatter shows as
            // "+234".
            areaCodeText?.text = "+" + FormatterFactory.forCurrentRegion().getAreaCode()
            phoneText?.text = countryCode
        }



    }

    /**
     * Sends the countryCode that initData stored, so this must not run before initData.
     */
    private fun sendVerifyCode() {
        Logger.infoWithTag(TAG, "getVerifyCode")
        EventManager.trackEvent("Sign_up_code_sent_click")
        mViewModel.requestCaptcha(countryCode, "TEXT")
    }

    /**
     * 利用 RxJava 实现倒计时
     */
    private fun startCountDown() {
        Logger.infoWithTag(TAG, "startCountDown")

        // Emits 1, 2, …, 150, with the first value at once and the rest one second apart. The
        // label is 150 minus the value, so it reads "149 s" first and "0 s" last, and then
        // doOnComplete restores the button.
        countDownDisposable = Flowable.intervalRange(
            1, countDownSeconds.toLong(),
            0, 1, TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { }
            .doOnNext { aLong ->
                isCountingDown = true
                // Blocks more captcha requests for as long as the timer runs.
                mViewDataBinding.loginTitle.isClickable = false
                mViewDataBinding.loginTitle.text =
                    (countDownSeconds.toLong() - aLong).toString() + " s"
                mViewDataBinding.loginTitle.setTextColor(
                    resources.getColor(
                        ColorRes.public_999
                    )
                )
            }
            .doOnComplete {
                // 重置验证码按钮
                isCountingDown = false
                mViewDataBinding.loginTitle.isClickable = true
                mViewDataBinding.loginTitle.text = resources.getString(StringRes.get_verify_code)
                mViewDataBinding.loginTitle.setTextColor(resources.getColor(ColorRes.color_main))
            }
            .subscribe()
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        Logger.infoWithTag(TAG, "stopCountDown")
        // Covers both a timer that never started and one that already finished, so calling this
        // more than once does nothing harmful.
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
            countDownDisposable = null
        }
    }

    /**
     * Sends the content of verifyCodeEdit as the password, and only after checkLoginData passes.
     * The click is tracked before validation.
     */
    fun login() {
        Logger.infoWithTag(TAG, "login")
        EventManager.trackEvent("Sign_in_click")
        if (!checkLoginData()) {
            return
        }
        // 调用登录接口
        mViewModel.loginWithPassword(
            countryCode,
            TextFieldUtils.getText(mViewDataBinding.verifyCodeEdit)
        )
    }

    /**
     * Unlike login, the click is tracked only after validation passes. The view model gets the
     * captcha from captchaEdit and the password from phoneEdit.
     */
    fun register() {
        Logger.infoWithTag(TAG, "register")
        if (!checkRegisterData()) {
            return
        }
        EventManager.trackEvent("Sign_up_verify_click")
        mViewModel.registerUser(
            countryCode,
            TextFieldUtils.getText(mViewDataBinding.captchaEdit),
            TextFieldUtils.getText(mViewDataBinding.phoneEdit)
        )
    }

    fun checkRegisterData(): Boolean {
        Logger.infoWithTag(TAG, "checkRegisterData")
        val captcha = TextFieldUtils.getText(mViewDataBinding.captchaEdit)
        // Needs exactly six characters, so "12345" and "1234567" both fail. In the nicenaira
        // flavor the field is highlighted, and the highlight is cleared once the field passes.
        if (TextUtils.isEmpty(captcha) || captcha.length != 6) {
            ToastUtils.show(resources.getString(StringRes.error_verify_code))
            if(PackageFlavors.checker.isNicenaira()){
                mViewDataBinding.eyeIcon.setBackgroundResource(ColorRes.color_main)
            }

            return false
        }
        if(PackageFlavors.checker.isNicenaira()){
            mViewDataBinding.eyeIcon.setBackgroundResource(ColorRes.public_EEEEEE)
        }
        val password = TextFieldUtils.getText(mViewDataBinding.phoneEdit)
        // Needs exactly four characters, so "123" and "12345" fail. It is checked only after the
        // captcha has passed.
        if (password.length != 4) {
            ToastUtils.show(resources.getString(StringRes.login_password_tips))
            if(PackageFlavors.checker.isNicenaira()){
                mViewDataBinding.captchaImage.setBackgroundResource(ColorRes.color_main)
            }

            return false
        }
        if(PackageFlavors.checker.isNicenaira()){
            mViewDataBinding.captchaImage.setBackgroundResource(ColorRes.public_EEEEEE)
        }

        // The agreement box matters only while phoneLayout is visible. updateModeViews hides that
        // layout in login mode, so only register mode can hit this check.
        if (mViewDataBinding.phoneLayout.visibility == View.VISIBLE && !mViewDataBinding.checkBox.isChecked) {
            ToastUtils.show(resources.getString(StringRes.login_agree_agreement))
            return false
        }
        return true
    }

    fun checkLoginData(): Boolean {
        Logger.infoWithTag(TAG, "checkLoginData")
        // Login checks only that the field is not empty; it has no length rule, unlike register.
        if (TextFieldUtils.isEmpty(mViewDataBinding.verifyCodeEdit)) {
            ToastUtils.show(resources.getString(StringRes.login_password_tips))
            if(PackageFlavors.checker.isNicenaira()){
                mViewDataBinding.closeIcon.setBackgroundResource(ColorRes.color_main)
            }

            return false
        }
        if(PackageFlavors.checker.isNicenaira()){
            mViewDataBinding.closeIcon.setBackgroundResource(ColorRes.public_EEEEEE)
        }
        if (mViewDataBinding.phoneLayout.visibility == View.VISIBLE && !mViewDataBinding.checkBox.isChecked) {
            ToastUtils.show(resources.getString(StringRes.login_agree_agreement))
            return false
        }
        return true
    }


    fun loadPrivacyConfig() {
        val config = AppConfigCache.getConfig()
        // With nothing cached, the view model keeps its current config.
        if (config != null) {
            getAppConfigViewModel().updateConfig(config)
        }
    }

    fun saveDeviceId() {
        // Without a logged-in mid the report is skipped and only a warning is logged.
        if (!UserSession.getInstance().hasMid()) {
            Logger.warn("not logged in saveDeviceId blocked")
            return
        }
        getAppConfigViewModel().reportAdvertiserId()
    }

    fun updateTitle() {
        val title =
            if (isRegisterPage) getString(StringRes.login_sign_up) else getString(StringRes.login_sign_in)
        setTitle(title)
    }

    fun updateModeViews() {
        // Register mode shows the captcha row and hides the privacy row and the reset link. Login
        // mode does the reverse and also hides phoneLayout.
        if (isRegisterPage) {
            // 隐藏密码输入框，显示验证码相关控件和手机号输入框
            loadPrivacyAgreementStatus()
            mViewDataBinding.verifyLayout.visibility = View.VISIBLE
            mViewDataBinding.privacyLayout.visibility = View.GONE
            mViewDataBinding.confirmText.visibility = View.GONE
        } else {
            // 隐藏验证码相关控件和手机号输入框，显示密码输入框

            mViewDataBinding.privacyLayout.visibility = View.VISIBLE
            mViewDataBinding.confirmText.visibility = View.VISIBLE
            mViewDataBinding.verifyLayout.visibility = View.GONE
            mViewDataBinding.phoneLayout.visibility = View.GONE
        }
    }

    public override fun getPageEventName(): String {
        return if (isRegisterPage) "Sign_up_page" else "Sign_in_page"
    }


    // 加载并设置隐私协议的状态
    fun loadPrivacyAgreementStatus() {
        Logger.infoWithTag(TAG, "setPrivacyAgreementStatus")
        // Only reads the cached config, so it may be null when the cache is empty.
        privacyConfig = AppConfigCache.getConfig()
    }

    fun openPrivacyPolicy() {
        PrivacyHelper.onPrivacyPolicyClick()
        WebViewAc.launch(
            application, privacyPolicyUrl,
            resources.getString(StringRes.register_privacy_agreement)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.infoWithTag(TAG, "onDestroy")
        // Disposing here keeps timer callbacks from touching views after the activity is gone.
        stopCountDown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing the screen opens in register mode.
        isRegisterPage = intent.getBooleanExtra(
            "key_login_or_register",
            true
        )

        // The order matters: the layout must exist before initView binds views, and initView must
        // run before initData writes to them.
        setContentView(LayoutRes.login_and_register_activity)
        initView()
        initData()
    }

    override fun onClick(v: View) {
        when (v.id) {
            mViewDataBinding.loginTitle.getId() -> sendVerifyCode()


            // This view works as the submit button and picks the action by the current mode.
            mViewDataBinding.areaCodeText.getId() -> if (isRegisterPage) register() else login()


            mViewDataBinding.agreeText2.getId() -> openPrivacyPolicy()


            // phoneLabel is the register agreement link tv_contract_agree1.
            mViewDataBinding.phoneLabel.getId() -> {
                PrivacyHelper.onRegisterAgreementClick()
                WebViewAc.launch(
                    application, registerAgreementUrl,
                    resources.getString(StringRes.login_register_agreement2)
                )
            }

            // Opens the reset-password screen. The view is visible only in login mode.
            mViewDataBinding.confirmText.getId() -> {
                ActivityHelper.openResetPassword()
                EventManager.trackEvent("Sign_in_Reset")
            }
        }
    }

    fun getAppConfigViewModel(): AppConfigViewModel {
        return appConfigViewModelLazy
    }
}
