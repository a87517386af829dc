/*
 * About-us screen that shows the app version and opens the terms of use or the privacy policy in
 * the in-app web view. Both links share this activity as their click listener, and onClick routes
 * each click by view id.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import databinding.VersionActivityBinding
import com.fenvirex.dompet.mine.viewmodel.MineMainViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.h5.WebViewAc
import ui.ids.LayoutRes
import ui.ids.MineStrings
import ui.ids.ViewIds

class VersionActivity : BaseActivityBinding<MineMainViewModel, VersionActivityBinding>(), View.OnClickListener {

    private fun openUserAgreement() {
        WebViewAc.launch(application, AppConstants.termsOfUseUrl(), "Terms of Use")
    }

    fun openPrivacyPolicy() {
        WebViewAc.launch(application, AppConstants.privacyPolicyUrl(), "Privacy Policy")
    }

    override fun getPageEventName(): String = "About_us_page"

    override fun onClick(v: View) {
        // Ids other than the two links fall through and do nothing.
        when (v.id) {
            ViewIds.rl_user_agreement    -> openUserAgreement()
            ViewIds.rl_policy_agreement  -> openPrivacyPolicy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.mine_version_activity)
        // The title comes from a string resource, unlike the literal titles passed to the web
        // views.
        setTitle(MineStrings.mine_about_us)

        // The version name is formatted into the app_version_content string resource as its
        // argument.
        val version = StringUtils.getVersionName(this).toString()
        mViewDataBinding?.versionText?.let {
            it.text = getString(MineStrings.app_version_content, version)
        }

        mViewDataBinding?.userAgreementLayout?.let {
            it.setOnClickListener(this)
        }

        mViewDataBinding?.policyAgreementLayout?.let {
            it.setOnClickListener(this)
        }
    }
}
