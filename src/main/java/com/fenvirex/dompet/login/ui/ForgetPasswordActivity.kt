package com.fenvirex.dompet.login.ui

import android.os.Bundle
import android.text.TextUtils
import app.login.binding.ResetPasswordBindingBase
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
 * Forgot password: an SMS code is sent to the login phone number, and the code with a new 4-digit
 * password resets the password; the screen then closes, back to the password login.
 */
@Route(path = "/login/ForgetPasswordActivity")
class ForgetPasswordActivity :
    BaseActivityBinding<LoginAndRegisterViewModel, ResetPasswordBindingBase>() {

    private val countDownSeconds = 150L
    private var countDownDisposable: Disposable? = null
    private var phone = ""

    override fun getPageEventName(): String {
        return "Reset_password_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forget_password_activity)
        title = getString(R.string.login_forget_password_title)
        setBackViewImage(R.drawable.icon_back)
        phone = UserSession2.loginPhone
        mViewDataBinding.tvAreaCode.text = "+" + FormatterFactory.forCurrentRegion().countryCode
        mViewDataBinding.tvPhone.text = phone
        // In this layout's binding tvConfirm is tv_verify_code (send code) and tvCaptcha is
        // tv_confirm (submit); passwordEdit is the SMS code and phoneEdit the new password.
        mViewDataBinding.tvConfirm.setOnClickListener {
            mViewModel.requestCaptcha(phone, "TEXT")
        }
        mViewDataBinding.tvCaptcha.setOnClickListener { submit() }
        mViewModel.captchaResult.observe(this) {
            if (!StringUtils.isEqual("false", it)) {
                startCountDown()
            }
        }
        mViewModel.passwordEvent.observe(this) {
            ToastUtils.show(getString(R.string.login_password_reset_success))
            finish()
        }
    }

    private fun submit() {
        val code = TextFieldUtils.getText(mViewDataBinding.passwordEdit)
        if (TextUtils.isEmpty(code) || code.length != 6) {
            ToastUtils.show(getString(R.string.error_verify_code))
            return
        }
        val password = TextFieldUtils.getText(mViewDataBinding.phoneEdit)
        if (password.length != 4) {
            ToastUtils.show(getString(R.string.login_new_password_tips))
            return
        }
        mViewModel.resetPassword(phone, code, password)
    }

    /** 149 s down to 0 s on the send button, which takes no taps until it ends. */
    private fun startCountDown() {
        countDownDisposable?.dispose()
        val button = mViewDataBinding.tvConfirm
        countDownDisposable = Flowable.intervalRange(1, countDownSeconds, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                button.isClickable = false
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
        countDownDisposable?.dispose()
    }
}
