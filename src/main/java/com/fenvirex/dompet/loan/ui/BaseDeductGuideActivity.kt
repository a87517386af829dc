/*
 * Base screen guiding the user to bind a card for automatic deduction. Subclasses supply the
 * layout and view setup, and this class reads launch extras, watches the view model for an
 * authorization URL and handles leaving. reportPageView logs the click and asks the view model to
 * bind the card; a non-empty URL published back opens a web page and closes the screen.
 */
package com.fenvirex.dompet.loan.ui

import android.os.Bundle
import android.view.View
import app.analytics.EventManager
import app.listener.CancelableCallback
import app.prefs.UserSession
import app.config.LivenessStrings
import com.alibaba.android.arouter.launcher.ARouter
import app.session.PackageFlavors
import app.tracking.AnalyticsTracker
import util.SourceUtils
import com.fenvirex.dompet.loan.ui.dialog.PopupDialog
import com.fenvirex.dompet.loan.viewmodel.BindDeductCardViewModel
import com.lanvaza.vn.commonres.model.CouponAvailability
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.h5.WebViewAc
import navigation.ActivityHelper

abstract class BaseDeductGuideActivity : BaseActivityFramework() {
    var viewModel: BindDeductCardViewModel? = null
    var source: String? = null
    /**
     * Stays "repayment" when the launch intent has no fromScene extra, and feeds the page name and
     * click tracking.
     */
    var fromScene = "repayment"
    var isSuperProduct = false

    override fun getPageEventName(): String = AnalyticsTracker.getRepaymentPageName(fromScene)

    override fun onBackPressed() {
        // Back press shows the credit-increase dialog instead of closing only when the product is
        // not super, the flavor flag is enabled, the user has a double loan and the
        // CREDIT_INCREASE test is on.
        if (!isSuperProduct && PackageFlavors.isEnabled()
            && UserSession.getInstance().isDoubleLoan
            && UserSession.getInstance().isAbTestOn("CREDIT_INCREASE")
        ) {
            showCreditIncreaseDialog()
            return
        }
        if (SourceUtils.matches(source)) {
            ActivityHelper.dispatchResult(0)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())
        // Must run before readIntentData, which registers its observer through this view model; a
        // null model would silently skip the observer.
        viewModel = obtainViewModel(BindDeductCardViewModel::class.java)
        setTitle(LivenessStrings.open_withholding_guide_title)
        readIntentData()
        initView()
    }

    private fun readIntentData() {
        isSuperProduct = intent.getBooleanExtra("loan_super_product", false)
        source = intent?.getStringExtra("source")
        fromScene = intent?.getStringExtra("fromScene") ?: "repayment"
        // A non-empty URL opens the payment page and closes this screen
        viewModel?.authorizationUrlLiveData?.observe(this) { url: String ->
            if (url.length > 0) {
                WebViewAc.launch(application, url, "Pay")
                finish()
            }
        }
    }

    abstract fun createContentView(): View
    abstract fun initView()
    /**
     * Either dialog outcome dismisses it and finishes this screen; agreeing also tracks the click
     * and routes to the credit-increase page first.
     */
    fun showCreditIncreaseDialog() {
        val popupDialog = PopupDialog(this)
        popupDialog.show()
        popupDialog.setListener(object : CancelableCallback {
            override fun onResult(couponAvailability: Any?) {
                popupDialog.dismiss()
                EventManager.trackEvent("Credit_increase_with_hold_agree_click")
                ARouter.getInstance()
                    .build("/mine/CreditIncreaseActivity")
                    .navigation()
                finish()
            }

            override fun cancel() {
                popupDialog.dismiss()
                finish()
            }
        })
    }

    fun reportPageView() {
        AnalyticsTracker.trackWithHoldClick(fromScene)
        // The outcome arrives asynchronously through authorizationUrlLiveData, observed in
        // readIntentData.
        viewModel?.bindDeductCard(isSuperProduct)
    }
}
