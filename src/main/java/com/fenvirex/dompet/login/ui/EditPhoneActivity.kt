package com.fenvirex.dompet.login.ui

import android.os.Bundle
import app.login.binding.InputNumBinding
import app.locale.FormatterFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.login.viewmodel.InputNumViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.h5.WebViewAc
import res.R
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Start of login and registration: the phone number and the agreement box. The binding passes
 * both to InputNumViewModel and its Next button to submitPhone, which checks them and asks the
 * server whether the number is new; the code screen then opens in register mode for a new number
 * and in login mode for a known one.
 */
@Route(path = "/login/EditPhoneActivity")
class EditPhoneActivity : BaseActivityBinding<InputNumViewModel, InputNumBinding>() {

    override fun getPageEventName(): String {
        return "Login_phone_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_phone_activity)
        title = getString(R.string.app_name)
        mViewDataBinding.setViewModel(mViewModel)
        // The binding lays out tv_area_code as its titleText.
        mViewDataBinding.titleText.text = "+" + FormatterFactory.forCurrentRegion().countryCode
        // tv_terms_of_use_url and tv_privacy_policy
        mViewDataBinding.linkText.setOnClickListener {
            WebViewAc.launch(application, AppConstants.termsOfUseUrl(), getString(R.string.text_terms_of_use))
        }
        mViewDataBinding.tipText.setOnClickListener {
            WebViewAc.launch(application, AppConstants.privacyPolicyUrl(), getString(R.string.register_privacy_agreement))
        }
        mViewModel.errorMessage.observe(this) { message ->
            message?.let { ToastUtils.show(it) }
        }
        // data is the server's "new user" flag: true opens the code screen in register mode.
        mViewModel.dataEvent.observe(this) { data ->
            ARouter.getInstance().build("/login/LoginInputCodeActivity")
                .withBoolean("key_login_or_register", data as? Boolean ?: true)
                .navigation(this)
        }
    }
}
