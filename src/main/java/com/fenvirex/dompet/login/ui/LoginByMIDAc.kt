/*
 * Signs a user in with an MID once a passcode check passes, then opens the home screen. onCreate
 * sets the layout, gets the config view model, wires the icon click to signIn and starts observing
 * loginResult. signIn checks the two text fields in order and only then calls loginWithMid. A
 * non-null result tracks success, reports the advertiser id, opens home with 0 and finishes this
 * activity.
 */
package com.fenvirex.dompet.login.ui

import android.os.Bundle
import android.view.View
import app.analytics.EventManager
import app.login.binding.TextIconBindingBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.login.viewmodel.LoginViewModel
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import navigation.ActivityHelper
import res.LayoutRes

/**
 * 通过 mid 登录
 */
@Route(path = "/login/LoginByMIDAc")
class LoginByMIDAc : BaseActivityBinding<LoginViewModel, TextIconBindingBase>() {
    /**
     * Assigned in onCreate before observeLoginResult runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mConfigModel: AppConfigViewModel

    private fun observeLoginResult() {
        mViewModel.loginResult.observe(this) {
            // A null emission is ignored, so only a non-null login result leads to navigation.
            it?.let {
                EventManager.trackEvent("Sign_in_mid_success")
                mConfigModel.reportAdvertiserId()
                ActivityHelper.openHome(0)
                finish()
            }
        }
    }

    private fun onMidButtonClick(view: View) {
        signIn()
    }

    private fun initView() {
        showBackBar()
        mViewDataBinding.iconView.setOnClickListener { onMidButtonClick(it) }
    }

    fun signIn() {
        EventManager.trackEvent("Sign_in_mid_click")
        // The passcode field is checked before the MID: null or empty text shows a toast and
        // stops, and any text other than the fixed constant also stops, so the MID is only read
        // once the passcode matches.
        if (mViewDataBinding.rightEdit.text?.isEmpty() != false) {
            ToastUtils.show("请输入口令")
            return
        } else if ("PASSCODE_PLACEHOLDER" != mViewDataBinding.rightEdit.text.toString()) {
            ToastUtils.show("口令错误")
            return
        }
        if (mViewDataBinding.leftEdit.text.isNullOrEmpty()) {
            ToastUtils.show("请输入MID")
            return
        }

        mViewModel.loginWithMid(TextFieldUtils.getTextContent(mViewDataBinding.leftEdit))
    }

    override fun getPageEventName(): String {
        return "Sign_in_mid_page"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomContentView(LayoutRes.login_ac_login_by_mid)
        mConfigModel = obtainViewModel(AppConfigViewModel::class.java)
        initView()
        observeLoginResult()
    }


}
