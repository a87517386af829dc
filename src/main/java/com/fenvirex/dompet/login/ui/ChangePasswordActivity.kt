/*
 * Collects the old password, an SMS code and a new password, and sends them through
 * LoginAndRegisterViewModel. The send button asks for a code for the stored login phone, and each
 * captchaResult answer other than "false" starts a countdown on that button. submit checks the
 * fields locally before changePassword is called. passwordEvent shows a toast and closes the
 * screen. One countdown subscription is kept in countDownDisposable; it is disposed when a new
 * countdown starts and in onDestroy.
 */
package com.fenvirex.dompet.login.ui

import android.os.Bundle
import android.text.TextUtils
import app.login.binding.ChangePhoneBaseBinding
import app.locale.FormatterFactory
import app.prefs.UserSession2
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.login.viewmodel.LoginAndRegisterViewModel
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import res.R

/**
 * Change password (from the Mine tab): the old password, an SMS code sent to the login phone
 * number and a new 4-digit password; the screen closes once the server took the change.
 */
@Route(path = "/login/ChangePasswordActivity")
class ChangePasswordActivity :
    BaseActivityBinding<LoginAndRegisterViewModel, ChangePhoneBaseBinding>() {

    private val countDownSeconds = 150L
    /**
     * Kept so a restarted countdown cancels the running one and onDestroy can stop it.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Read once in onCreate; every code request goes to this number.
     */
    private var phone = ""

    override fun getPageEventName(): String {
        return "Change_password_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.change_password_activity)
        title = getString(R.string.login_change_password_title)
        setBackViewImage(R.drawable.icon_back)
        phone = UserSession2.loginPhone
        mViewDataBinding.areaCodeText.text = "+" + FormatterFactory.forCurrentRegion().countryCode
        // In this layout's binding verifyCodeLabel is et_phone (the number shown), confirmText is
        // tv_verify_code (send code), tipText is tv_confirm (submit) and phoneEdit the new password.
        mViewDataBinding.verifyCodeLabel.text = phone
        mViewDataBinding.confirmText.setOnClickListener {
            mViewModel.requestCaptcha(phone, "TEXT")
        }
        mViewDataBinding.tipText.setOnClickListener { submit() }
        mViewModel.captchaResult.observe(this) {
            // Only the literal "false" leaves the button as it is; any other answer starts the
            // countdown.
            if (!StringUtils.isEqual("false", it)) {
                startCountDown()
            }
        }
        mViewModel.passwordEvent.observe(this) {
            ToastUtils.show(getString(R.string.login_password_changed))
            finish()
        }
    }

    private fun submit() {
        val oldPassword = TextFieldUtils.getText(mViewDataBinding.oldPasswordEdit)
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtils.show(getString(R.string.login_old_password_tips))
            return
        }
        val code = TextFieldUtils.getText(mViewDataBinding.verifyCodeEdit)
        // The code must be exactly 6 characters, so "12345" is refused before any request.
        if (TextUtils.isEmpty(code) || code.length != 6) {
            ToastUtils.show(getString(R.string.error_verify_code))
            return
        }
        val password = TextFieldUtils.getText(mViewDataBinding.phoneEdit)
        // Exactly 4 characters; an empty field has length 0 and fails here. The old password is
        // only checked for being non-empty.
        if (password.length != 4) {
            ToastUtils.show(getString(R.string.login_new_password_tips))
            return
        }
        mViewModel.changePassword(oldPassword, code, password)
    }

    /** 149 s down to 0 s on the send button, which takes no taps until it ends. */
    private fun startCountDown() {
        // Without this, a second tap after the countdown would run two timers writing the same
        // label.
        countDownDisposable?.dispose()
        val button = mViewDataBinding.confirmText
        countDownDisposable = Flowable.intervalRange(1, countDownSeconds, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                button.isClickable = false
                // The range starts at 1, so the first tick (no delay) shows 150 - 1 = "149 s" and
                // the last shows 150 - 150 = "0 s" before completion.
                button.text = (countDownSeconds - it).toString() + " s"
                button.setTextColor(resources.getColor(R.color.public_999))
            }
            .doOnComplete {
                button.isClickable = true
                button.text = getString(R.string.get_verify_code)
                button.setTextColor(resources.getColor(R.color.color_main))
            }
            .subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its callbacks do not touch the button after the screen is gone.
        countDownDisposable?.dispose()
    }
}
