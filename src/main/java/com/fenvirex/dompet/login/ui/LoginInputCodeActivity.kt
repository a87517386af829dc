/*
 * Drives the screen where the user requests an SMS code and submits it to sign up or sign in, with
 * the mode read from the launching intent. onCreate wires things in a fixed order: initData
 * registers observers on the view model's LiveData, initView builds the UI and resumes any pending
 * countdown, and the SMS Retriever is started. The send button goes through sendCode to
 * verifySmsCode, and its result on textCodeEvent either asks for an image captcha or starts the
 * resend countdown. The submit button goes through verifyCode to sendLoginCode, and a non-null
 * loginResultEvent navigates onward and finishes the activity.
 */
package com.fenvirex.dompet.login.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.tracking.AnalyticsTracker
import app.prefs.AppConfigCache
import app.prefs.UserSession2
import extensions.onSingleClick as setClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.fenvirex.dompet.login.viewmodel.SmsViewModel
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.LoginBean
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import app.login.binding.RegisterBindingBase
import display.ColorAlpha
import app.analytics.EventManager
import app.session.PackageFlavors
import app.locale.FormatterFactory
import navigation.ActivityHelper
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import listener.TitleBarClickListener
import com.alibaba.android.arouter.launcher.ARouter
import app.prefs2.ConfigDataPreference
import res.R
import app.hint.HintSpanHelper
import viewext.hide
import viewext.show

/**
 *  输入短信验证code
 */
@Route(path = "/login/LoginInputCodeActivity")
class LoginInputCodeActivity :
    BaseActivityBinding<SmsViewModel, RegisterBindingBase>() {

    /**
     * Set on every tick and cleared on completion; nothing in this class reads it back.
     */
    private var isCountingDown = false //是否 在倒计时中
    private var countDownDisposable: Disposable? = null
    private var tvAreaCode: TextView? = null
    private var tvPhone: TextView? = null
    /**
     * Full resend cooldown in seconds; the send timestamp kept in preferences is measured against
     * this same value.
     */
    private val countDownTime: Long = 150 // second
    private var registerMode = true
    private var phoneNumber = ""
    override fun getPageEventName(): String {
        // Register mode reports as the sign-up page and sign-in mode as the sign-in page; the
        // tracking maps below use "0" for register and "1" for sign-in.
        return if (registerMode) {
            "Sign_up_page" // 注册埋点
        } else {
            "Sign_in_page" // 登录
        }
    }

    fun initSmsListener() {
        // Whitelisted sessions never start the retriever; otherwise success and failure are only
        // logged.
        if (UserSession2.whiteList) return
        val client = SmsRetriever.getClient(this)
        val startSmsRetrieverTask = client.startSmsRetriever()
        startSmsRetrieverTask.addOnSuccessListener {
            Logger.errorWithTag("WQ","startSmsRetriever...success")
        }
        startSmsRetrieverTask.addOnFailureListener { e ->
            e.printStackTrace()
            Logger.errorWithTag("WQ","startSmsRetriever...failure")
        }
    }

    override fun leavePageEvent(trackParams: MutableMap<String, Any?>) {
        trackParams["switchback_cnt"] = getSwitchBackCnt()
        trackParams["mobile"] = UserSession2.encryptedLoginPhone
        trackParams["isRegister"] = if (registerMode) "0" else "1"
        AnalyticsTracker.leavePage(
            "Login_verify",
            trackParams
        )
    }

    /**
     * Created lazily, so it exists only once a successful login calls applyConfig and release.
     */
    private val mConfigModel: AppConfigViewModel by lazy {
        obtainViewModel(
            AppConfigViewModel::class.java
        )
    }

    private fun initData() {
        // phoneNumber must be filled here before initView writes it into tvPhone, which is why
        // onCreate calls initData first.
        phoneNumber = UserSession2.loginPhone
        mViewModel?.textCodeEvent?.observe(this) { s ->
            if (s == "500000204" || s == "500000205") {
                mViewModel.loadCaptcha(phoneNumber)
                return@observe
            }
            // Any other value except "false" counts as a successful send. It hides the captcha
            // row, stores the send time so a reopened screen can resume, and runs the full 150 s
            // countdown.
            if (s != "false") {
                mViewDataBinding.settingLayout.visibility = View.GONE
                //开始倒计时
                ConfigDataPreference.getInstance().putLong(
                    "sms_send_time", System.currentTimeMillis()
                )
                startCountDown(countDownTime)
            }
        }

        // 监听短信内容 设置到UI
        mViewModel.smsCodeLiveData.observe(this) { s ->
            if (StringUtils.isNotEmpty(s)) {
                // Only non-empty codes are logged and written into the input; the user still has
                // to press submit.
                AnalyticsTracker.logFillEvent(
                    "Login_verify", "fill_code",
                    mapOf(
                        "mobile" to UserSession2.encryptedLoginPhone,
                        "isRegister" to if (registerMode) "0" else "1"
                    )
                )
                mViewDataBinding.verifyEdit.setText(s)
            }
        }
        mViewModel?.loginResultEvent?.observe(this) { loginBean: LoginBean? ->
            if (loginBean != null) {
                // Pushes the cached app config into mConfigModel before release; if no config is
                // cached, only release runs.
                applyConfig()
                mConfigModel.release()
                //登录成功 跳转首页 或者 基础信息
                if (registerMode) { // >> 注册页添加埋点
                    EventManager.trackEvent("fb_mobile_complete_registration")
                    ARouter.getInstance().build("/loan/BasicInfoActivity")
                        .withBoolean("KEY_IS_REGISTER_PAGE ", true)
                        .navigation()
                } else { // >>> 登录跳首页。
                    ActivityHelper.navigateToMain(0)
                }
                val map = mutableMapOf("mobile" to UserSession2.encryptedLoginPhone)
                if (registerMode) {
                    AnalyticsTracker.trackRegistrationSuccess()
                    EventManager.trackEventWithCommonParams("Registration_success", map)
                } else {
                    EventManager.trackEventWithCommonParams("Sign_in_success", map)
                }
                // Finishing removes this screen from the back stack, so Back does not return to
                // code entry after login.
                this@LoginInputCodeActivity.finish()
            }
        }

        // 图片验证码
        mViewModel.captchaBitmapLiveData.observe(this) { bitmap: Bitmap? ->
            mViewDataBinding.settingLayout.visibility = View.VISIBLE
            // Showing the captcha row also turns on the 4-character check in sendCode. The image
            // is sized to 70×30 dp.
            Glide.with(this).load(bitmap)
                .override(
                    ColorAlpha.dpToPx(this, 70f),
                    ColorAlpha.dpToPx(this, 30f)
                )
                .into(mViewDataBinding.iconImage)
        }
    }

    private fun applyConfig() {
        AppConfigCache.appConfig?.run {
            mConfigModel.updateConfig(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to register mode when the extra is absent.
        registerMode = intent.getBooleanExtra("key_login_or_register", true)
        setContentView(R.layout.activity_login_input_code)
        // The view model is told the mode before any request is sent.
        mViewModel.isRegister = registerMode
        initData()
        initView()
        initSmsListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown timer so it no longer updates the binding after the activity is
        // gone.
        disposeCountDown()
    }

    private fun initView() {
        val countryChecker = PackageFlavors
        // Either flavor flag forces the app name as the title; otherwise the title follows the
        // mode.
        if (countryChecker.usesAppNameTitle || countryChecker.usesSendButtonBackground) {
            title = resources.getString(R.string.app_name)
        } else {
            var titleText: String = resources.getString(R.string.login_sign_in)
            if (registerMode) {
                titleText = resources.getString(R.string.login_sign_up)
            }
            title = titleText
        }
        setBackViewImage(R.drawable.icon_back)
        titleBar?.setCustomerServiceVisible(true)
        titleBar?.setTitleClickListener(object : TitleBarClickListener {
            override fun clickBack() {
                finish()
            }

            override fun clickBarView(position: Int) {
                // Position 1 on the title bar opens the home screen; other positions are ignored.
                if (position == 1) {
                    ActivityHelper.navigateToHome()
                }
            }
        })
        setupInvitationCode()

        mViewDataBinding?.tvConfirm?.setClickListener {
            this.sendCode()
        }
        // The binding holds the submit view tv_confirm in tvPhone (tvVerify is tv_area_code).
        mViewDataBinding?.tvPhone?.setClickListener {
            verifyCode()
        }

        tvAreaCode = findViewById(R.id.tv_area_code)
        tvPhone = findViewById(R.id.tv_phone)

        // Registers input tracking on the code field and the parameters sent with it, using the
        // same mode mapping as the other events.
        mViewDataBinding.verifyEdit.logEvent(
            "Login_verify",
            "code_input"
        )
        mViewDataBinding.verifyEdit.setEventParams(
            mapOf(
                "mobile" to UserSession2.encryptedLoginPhone,
                "isRegister" to if (registerMode) "0" else "1"
            )
        )

        tvAreaCode?.text = "+" + FormatterFactory.forCurrentRegion().countryCode
        tvPhone?.text = phoneNumber

        // 1.检测是否 刚发送过短信 记录的 发送短信的 时间戳
        val pref = ConfigDataPreference.getInstance()
        // 2.计算 上次发送到现在过了 多少s
        val lastSendTime = pref.getLong("sms_send_time", 0)
        // If no send was ever stored, lastSendTime is 0, so passSeconds is huge and no countdown
        // starts. If the last send was 40 s ago, remainingTime is 150 − 40 = 110 and the button
        // stays locked for 110 s.
        val passSeconds = (System.currentTimeMillis() - lastSendTime) / 1000
        // 3. 时间没过完，继续倒计时之
        val remainingTime = countDownTime - passSeconds
        if (remainingTime > 0) {
            startCountDown(remainingTime)
        }
    }

    private fun verifyCode() {
        val map = mapOf(
            "mobile" to UserSession2.encryptedLoginPhone,
            "isRegister" to if (registerMode) "0" else "1"
        )
        // The click is tracked before validation, so invalid attempts are counted too.
        AnalyticsTracker.logEvent("Login_verify", "Verify", map)
        val map1 = mutableMapOf("mobile" to UserSession2.encryptedLoginPhone)
        if (registerMode) {
            EventManager.trackEventWithCommonParams("Sign_up_click", map1)
        } else {
            EventManager.trackEventWithCommonParams("Sign_in_click", map1)
        }

        // isVerifyCodeValid shows a toast when it fails, so an invalid code gives feedback without
        // sending anything.
        if (isVerifyCodeValid) {
            val verifyCode = TextFieldUtils.getText(mViewDataBinding.verifyEdit)
            // The invitation field is read even when its row is hidden, and its current text is
            // sent as is.
            val invitedCode = TextFieldUtils.getText(mViewDataBinding.passwordEdit)
            mViewModel.sendLoginCode(phoneNumber, verifyCode, invitedCode)
        }
    }

    /*倒计时*/
    fun startCountDown(countDownTime: Long) {
        // intervalRange emits countDownTime values starting at 1, one per second with no initial
        // delay. With countDownTime = 150, the button shows 149S down to 0S and then completes.
        val flowable = Flowable
            .intervalRange(
                1,
                countDownTime,
                0,
                1,
                TimeUnit.SECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
        countDownDisposable = flowable
            .doOnNext { aLong ->
                isCountingDown = true //正在 倒计时中
                // While the countdown runs the send button is not clickable, which blocks repeat
                // sends.
                mViewDataBinding.tvConfirm.isClickable = false
                mViewDataBinding.tvConfirm.text = (countDownTime - aLong).toString() + "S"
                mViewDataBinding.tvConfirm.setTextColor(
                    resources.getColor(
                        R.color.color_main
                    )
                )
                if (PackageFlavors.usesSendButtonBackground) {
                    mViewDataBinding.tvConfirm.setBackgroundResource(
                        R.drawable.bg_login_sending
                    )
                }
            }
            .doOnComplete {
                // On completion the button becomes clickable again and gets back its normal label
                // and colors.
                isCountingDown = false
                mViewDataBinding.tvConfirm.isClickable = true
                mViewDataBinding.tvConfirm.text = resources.getString(
                    R.string.login_verify_code
                )
                mViewDataBinding.tvConfirm.setTextColor(resources.getColor(R.color.public_all_6))
                if (PackageFlavors.usesSendButtonBackground) {
                    mViewDataBinding.tvConfirm.setBackgroundResource(R.drawable.bg_login_send_btn_normal)
                }
            }
            .subscribe()
    }

    private fun disposeCountDown() {
        // The disposable is nulled only after a successful dispose, so calling this again is a
        // no-op.
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
            countDownDisposable = null
        }
    }

    val isVerifyCodeValid: Boolean
        /**
         * 验证 用户输入的code
         */
        get() {
            val verifyCode = TextFieldUtils.getText(mViewDataBinding.verifyEdit)
            // Accepts exactly 6 characters of any kind; the content itself is not checked.
            if (!TextUtils.isEmpty(verifyCode) && verifyCode.length == 6) {
                return true
            }
            ToastUtils.show(resources.getString(R.string.error_verify_code))
            return false
        }

    /**
     * 发送code
     */
    private fun sendCode() {
        AnalyticsTracker.logEvent(
            "Login_verify", "Send", mapOf(
                "mobile" to UserSession2.encryptedLoginPhone,
                "isRegister" to if (registerMode) "0" else "1"
            )
        )
        // The captcha text is always passed to verifySmsCode. It must be exactly 4 characters only
        // while the captcha row is visible.
        val imgCode = TextFieldUtils.getText(mViewDataBinding.phoneEdit)
        if (mViewDataBinding.settingLayout.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(imgCode) || imgCode.length != 4) {
                ToastUtils.show(resources.getString(R.string.set_captcha))
                return
            }
        }
        // Starts the SMS Retriever again on each send attempt that passes the captcha check.
        initSmsListener()
        val map = mutableMapOf("mobile" to UserSession2.encryptedLoginPhone)
        if (registerMode) {
            EventManager.trackEventWithCommonParams("Sign_up_code_sent_click", map)
        } else {
            EventManager.trackEventWithCommonParams("Sign_in_code_sent_click", map)
        }
        // "TEXT" is passed as the send channel along with the phone number and captcha text.
        mViewModel.verifySmsCode(phoneNumber, "TEXT", imgCode)
    }

    /**
     * 判断邀请码 是否开启
     */
    fun setupInvitationCode() {
        val config = AppConfigCache.appConfig
        var parent: View?
        if (Config.isPass(config?.APP_INVITATION_CODE_CLOSE)) {
            parent = mViewDataBinding?.passwordEdit?.parent as? View
            parent?.hide()
            return
        }
        val invitedCode: String = getString(R.string.login_invitation_code)
        // Otherwise the hint is styled at 11 size in a light grey. The row is shown only in
        // register mode.
        mViewDataBinding?.passwordEdit?.hint = HintSpanHelper.applyOptionalStyle(
            this,
            invitedCode, 11f,
            R.color.public_CCCCCC
        )
        if (registerMode) {
            parent = mViewDataBinding?.passwordEdit?.parent as? View
            parent?.show()
        } else {
            parent = mViewDataBinding?.passwordEdit?.parent as? View
            parent?.hide()
        }
    }

    companion object
}
