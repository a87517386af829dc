/*
 * Builds the account ("Me") tab: it binds the profile rows, wires each row to a screen, dialog or
 * web page, and refreshes login-dependent content whenever the tab resumes. initView does the
 * one-time setup, looking up the optional rows by id and attaching throttled click handlers.
 * onResume re-reads the session through UserSession.hasMid() and shows either the masked phone
 * with the equity rows, or a login prompt with the equity rows hidden. Several handlers go through
 * the companion object, which receives the fragment and calls back into its private methods.
 * Logout takes two steps: a confirmation dialog, then the view model's loginOut.
 */
package com.fenvirex.dompet.mine.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import app.databinding2.MineMainFragmentBinding
import app.prefs.AppConfigCache
import app.prefs.UserSession
import app.prefs.UserSession2
import app.session.PackageFlavors
import ui.ids.LayoutRes
import ui.ids.MineStrings
import ui.ids.ViewIds

import click.ViewClickUtil
import app.tracking.AnalyticsTracker
import com.alibaba.android.arouter.launcher.ARouter
import views.ViewUtils
import legal.LegalLinks as PolicyOpener
import navigation.ActivityHelper

import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.MineMainViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.EquityUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.base.BaseFragmentBinding
import com.lorririx.framworklib.h5.WebViewAc

/**
 * 我的
 */
@Route(path = "/mine/MineMainFragment")
class MineFragment : BaseFragmentBinding<MineMainViewModel?, MineMainFragmentBinding?>() {
    /**
     * Divider that is shown and hidden together with equityVipView; it stays null if the layout
     * lacks it, and every later access is null-safe.
     */
    private var equityVipLineView: View? = null
    /**
     * Looked up by id in initEquity rather than through the binding, so it is null when the layout
     * has no such view.
     */
    protected var equityVipView: View? = null
    /**
     * Set in initView; when the layout has no delete-account row it stays null and no click
     * handler is attached.
     */
    protected var deleteAccountView: View? = null

    /**
     * Looks up the equity row and its divider from the inflated root, but only the row gets a
     * click handler, which opens the equity screen. Visibility is decided later by
     * updateEquityVisibility.
     */
    private fun initEquity(inflate: View) {
        equityVipView = inflate.findViewById<View>(ViewIds.mine_equity_vip)
        equityVipLineView = inflate.findViewById<View>(ViewIds.mine_equity_vip_line)
        equityVipView?.let {
            ViewClickUtil.setThrottleClick(
                it
            ) { ActivityHelper.openEquity() }
        }
    }

    private fun setOnClickListeners() {
        // Returns without wiring anything if the binding is not available, so in that case none of
        // the rows below respond to clicks.
        val b = mViewDataBinding ?: return
        ViewClickUtil.setThrottleClick(
            b.rlHistoryBill
        ) {
            AnalyticsTracker.trackEvent("Me", "Order_history")
            ActivityHelper.openOrderHistory()
        }
        ViewClickUtil.setThrottleClick(
            b.rlBankAccountManage
        ) {
            //我的卡
            onMyCardsClick(this@MineFragment)
        }
        ViewClickUtil.setThrottleClick(
            b.rlCoupon
        ) {
            AnalyticsTracker.trackEvent("Me", "My_coupons")
            ARouter.getInstance().build("/mine/CouponInfoActivity").navigation()
        }
        ViewClickUtil.setThrottleClick(
            b.rlQuestionAndAnswer
        ) {
            // 常见问答
            onFaqClick(this@MineFragment)
        }

        ViewClickUtil.setThrottleClick(
            b.rlChangePassword
        ) {
            ActivityHelper.openChangePassword()
        }

        ViewClickUtil.setThrottleClick(
            b.rlLoginOut
        ) {
            AnalyticsTracker.trackEvent("Me", "Settings")
            // For the three brand flags this row opens the reset screen; every other package shows
            // the logout confirmation dialog instead.
            val f = PackageFlavors.checker
            if (f.isMoneyBrand || f.isNairaBrand || f.isCreditBrand) {
                ARouter.getInstance().build("/mine/ResetActivity").navigation()
            } else {
                // 其他包：弹出登出确认弹窗
                onLogoutClick(this@MineFragment)
            }
        }

        ViewClickUtil.setThrottleClick(
            b.ivPhoto
        ) {
            onPhotoClick(this@MineFragment)
        }
        ViewClickUtil.setThrottleClick(
            b.rlOfflineRepay
        ) {
            //离线还款
            AnalyticsTracker.trackEvent("Me", "Offline_transfer")
            startActivity(Intent(context, OfflineRepaymentAccountAc::class.java))
        }
        ViewClickUtil.setThrottleClick(
            b.rlContactUs
        ) {
            AnalyticsTracker.trackEvent("Me", "Contact_us")
            startActivity(Intent(context, ContactUsAc::class.java))
        }
        ViewClickUtil.setThrottleClick(
            b.rlAboutMe
        ) {
            AnalyticsTracker.trackEvent("Me", "About_us")
            startActivity(Intent(context, VersionActivity::class.java))
        }
        ViewClickUtil.setThrottleClick(
            b.rlCollect
        ) {
            AnalyticsTracker.trackEvent("Setup", "Evaluate_your_credit")
            startActivity(Intent(context, PhoneCollectActivity::class.java))
        }

        // Looked up by id because the layout may not contain this row; when it is absent the block
        // below is skipped.
        val omMineInvitationCode = b.root.findViewById<View?>(
            ViewIds.om_mine_invitation_code
        )
        omMineInvitationCode?.let {
            val config = AppConfigCache.getConfig()
            // When Config.isPass accepts the close flag from the cached config, the row is hidden
            // and gets no listener; a null config passes null into the check.
            if (Config.isPass(config?.APP_INVITATION_CODE_CLOSE)) {
                ViewUtils.hide(it)
            } else {
                ViewClickUtil.setThrottleClick(
                    it,
                    action = {
                        startActivity(Intent(context, InvitationCodeActivity::class.java))
                    }
                )
            }
        }
    }

    private fun showLoginOutDialog() {
        // Inflated without a parent, so the root's layout params are not applied; the width is set
        // below on the dialog window instead.
        val root = View.inflate(activity, LayoutRes.mine_item_login_out, null)
        val dialog = Dialog(requireActivity())
        dialog.setContentView(root)
        dialog.setCancelable(true)
        val window = dialog.window
        val wl = window!!.attributes
        // The width is 90% of the screen width, truncated to an int: on a 1080 px wide display
        // this gives 972 px.
        wl.width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        wl.gravity = Gravity.CENTER
        window.attributes = wl
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        val cancel = root.findViewById<TextView>(ViewIds.Cancel)
        val mine_item_ok = root.findViewById<TextView>(ViewIds.OK)
        ViewClickUtil.setThrottleClick(
            cancel
        ) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        ViewClickUtil.setThrottleClick(
            mine_item_ok
        ) {
            // The dialog is closed first, then logout runs through the companion, which calls the
            // view model's loginOut with the host activity.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            onLogoutConfirmed(this@MineFragment)
        }
    }

    private fun openFaq() {
        AnalyticsTracker.trackEvent("Me", "Faq")
        WebViewAc.launch(
            this.activity?.application,
            AppConstants.getFaqUrl(),
            "FAQ"
        )
    }

    private fun logout() {
        // requireActivity throws if the fragment is not attached at this point; the call is
        // skipped when no view model is set.
        mViewModel?.loginOut(requireActivity())
    }

    /**
     * Uses a plain setOnClickListener, not throttled like the other rows; each link is wired only
     * if its view exists in the layout.
     */
    private fun setPolicyAndTermsListeners(inflate: View) {
        val tvPolicy = inflate.findViewById<View?>(ViewIds.mine_tv_policy)
        if (tvPolicy != null) {
            tvPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
        }

        val tvTerms = inflate.findViewById<View?>(ViewIds.mine_tv_terms)
        if (tvTerms != null) {
            tvTerms.setOnClickListener { onTermsClick(it) }
        }
    }

    /**
     * Does nothing for a logged-in user; otherwise it opens the login screen.
     */
    private fun requireLogin() {
        if (UserSession.getInstance().hasMid()) return
        ActivityHelper.openLogin()
    }

    /**
     * Reads the equity data from UserSession's appConfig, not from AppConfigCache. Both views are
     * shown when EquityUtils reports the equity as before its effective period or currently in
     * effect. They are hidden otherwise, including when no config is loaded.
     */
    private fun updateEquityVisibility() {
        val equity = UserSession.getInstance().appConfig
        if (equity != null) {
            if (EquityUtils.beforeEffective(equity) || EquityUtils.equityInEffective(equity)) {
                equityVipView?.visibility = View.VISIBLE
                equityVipLineView?.visibility = View.VISIBLE
            } else {
                equityVipView?.visibility = View.GONE
                equityVipLineView?.visibility = View.GONE
            }
        } else {
            equityVipView?.visibility = View.GONE
            equityVipLineView?.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.mine_main_fragment
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        hideTitle()

        setOnClickListeners()
        val b = mViewDataBinding
        if (b != null) {
            // The version label is formatted with a fixed string argument and is not read from the
            // installed package.
            b.tvAppVersion.text =
                resources.getString(MineStrings.app_version, "1.3.1")
            // The hotline text is set only when a cached config exists; otherwise the layout's
            // default text remains.
            val c = AppConfigCache.getConfig()
            if (c != null) {
                b.tvHotline.text = resources.getString(
                    MineStrings.sevice_hotline, c.APP_CUSTOMER_SERVICE_HOTLINE
                )
            }
        }
        deleteAccountView = view.findViewById<View?>(ViewIds.ll_delete)
        //删除账户
        deleteAccountView?.let {
            ViewClickUtil.setThrottleClick(
                it
            ) { ActivityHelper.navigateTo("/mine/DeleteAccountAc") }
        }
        // The equity views are looked up here, so updateEquityVisibility has views to toggle when
        // onResume runs; while they are null its null-safe calls change nothing.
        initEquity(view)
        //设置协议点击
        setPolicyAndTermsListeners(view)
    }

    override fun leavePageEvent(trackParams: MutableMap<String, Any?>) {
        val activity = this.activity
        // The switch-back count is added only when the host activity is alive and is a
        // BaseActivityFramework; otherwise the leave event is sent with the caller's params
        // unchanged.
        if (activity != null && !activity.isDestroyed && activity is BaseActivityFramework) {
            trackParams.put(
                "switchback_cnt",
                activity.switchBackCnt
            )
        }
        AnalyticsTracker.trackPageLeave("Me", trackParams)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a login or logout done on another screen shows up when the
        // user returns to this tab.
        if (UserSession.getInstance().hasMid()) {
            if (TextUtils.isEmpty(UserSession2.loginPhone)) {
                // An empty stored phone clears the label instead of passing an empty string to
                // maskMiddle.
                if (mViewDataBinding != null) mViewDataBinding!!.tvPhone.text = ""
            } else {
                if (mViewDataBinding != null) mViewDataBinding!!.tvPhone.text =
                    StringUtils.maskMiddle(3, 3, UserSession2.loginPhone)
            }
            // Equity rows are refreshed only while logged in; after logout they are hidden.
            updateEquityVisibility()
        } else {
            // When logged out, the phone label becomes a login/register prompt and the equity rows
            // are hidden directly, without consulting the config.
            if (mViewDataBinding != null) mViewDataBinding!!.tvPhone.text =
                getString(MineStrings.login_register)
            equityVipView?.visibility = View.GONE
            equityVipLineView?.visibility = View.GONE
        }
    }

    /**
     * These entry points take the fragment, or the clicked view, and forward to its private
     * members. The View-taking ones ignore their argument and open the document with the
     * application instance.
     */
    companion object {
        fun onPhotoClick(self: MineFragment) {
            self.requireLogin()
        }

        fun onPrivacyPolicyClick(self: View) {
            AnalyticsTracker.trackEvent("Me", "privacy_policy")
            PolicyOpener.openPrivacyPolicy(BaseApplicationFramework.getInstance())
        }

        fun onLogoutConfirmed(self: MineFragment) {
            self.logout()
        }

        fun onLogoutClick(self: MineFragment) {
            self.showLoginOutDialog()
        }

        fun onTermsClick(self: View) {
            AnalyticsTracker.trackEvent("Me", "terms_conditions")
            PolicyOpener.openTermsOfUse(BaseApplicationFramework.getInstance())
        }

        fun onMyCardsClick(self: MineFragment) {
            self.openMyCards()
        }

        fun onFaqClick(self: MineFragment) {
            self.openFaq()
        }
    }

    private fun openMyCards() {
        AnalyticsTracker.trackEvent("Me", "my_cards")
        // There are three outcomes. A user who is not logged in is sent to login. A logged-in user
        // with an empty identity gets a toast and the basic info screen. Otherwise the bank
        // selection screen opens with isFromMyPage set to true.
        val isLogin = UserSession.getInstance().hasMid()
        if (isLogin) {
            val info = UserSession.getInstance().customerInfo
            if (TextUtils.isEmpty(info.identity)) {
                ToastUtils.show(resources.getString(MineStrings.should_real_name_first))
                ActivityHelper.navigateTo("/loan/BasicInfoActivity")
                return
            }
            ARouter.getInstance()
                .build("/loan/SelectBankActivity")
                .withBoolean("isFromMyPage", true)
                .navigation()
        } else {
            ActivityHelper.openLogin()
        }
    }
}
