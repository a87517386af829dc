/*
 * Shows a contact-us screen whose tip text carries the app version, with the title bar's message
 * entry made visible. It reports itself to page tracking under a fixed event name.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import app.databinding2.CustomerServiceBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.VersionViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import ui.ids.LayoutRes
import ui.ids.MineStrings
import ui.ids.ViewIds

@Route(path = "/mine/activity/ContactUsAc")
class ContactUsAc : BaseActivityBinding<VersionViewModel, CustomerServiceBinding>() {


    private val contactEmail: String = AppConstants.contactEmail
    private val contactPhone: String = AppConstants.contactPhone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.mine_contact_us_ac)
        setTitle(MineStrings.contact_us)
        // The service page's bar keeps the base listener, which opens the message centre
        titleBar?.findViewById<View>(ViewIds.view_bar_fl_message)?.visibility = View.VISIBLE

        // Prefixing with an empty string turns whatever getAppVersion returns into a String, so a
        // null result would show as the text null.
        val appVersion = "" + StringUtils.getAppVersion(this)
        // The version fills the placeholder in app_version_content, and nothing is set if the
        // binding is null.
        mViewDataBinding?.textTip?.text = getString(MineStrings.app_version_content, appVersion)
    }

    /**
     * Fixed name this page reports for its page events.
     */
    override fun getPageEventName(): String {
        return "Contact_us_page"
    }

}
