/*
 * Drives a loan home screen whose layout is rebuilt from data delivered through overridden
 * callbacks of BaseMainFragment. onCustomerDataLoaded picks one status layout by priority
 * (blacklist, certification, canceled, repayment, review, refused) by toggling the green, white,
 * bottom and plus containers. onDoubleLoanStatus then places the repay card and the plus-loan card
 * and finishes by recomputing the header height, which depends on those toggles.
 * onLoanStatusChanged fills banners, bulletins, lottery text and a marketing popup, while
 * onLoanTipUpdated stores a refund code that the refund button reads later. Each onResume starts a
 * new refresh cycle, and the refresh spinner is stopped again in onCustomerDataLoaded.
 */
package com.fenvirex.dompet.loan.ui

import app.tracking.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.loan.ui.adapter.ImageBannerAdapter
import com.fenvirex.dompet.loan.ui.dialog.MarketingDialog
import com.fenvirex.dompet.loan.ui.views.PlusStatus
import com.fenvirex.dompet.loan.viewmodel.LoanConfirmViewModel
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.ActivityItem2
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.HomeBlackInfo
import com.lanvaza.vn.commonres.model.HomeData
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.ToastUtils as ToastHelper
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.h5.WebViewAc
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.databinding.HomeBinding
import dialog.TipsDialog
import display.ColorAlpha
import extensions.isNotificationEnabled
import extensions.onSingleClick as setSafeClick
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.LivenessStrings
import navigation.ActivityHelper.openHistory as openLoanDetail
import navigation.ActivityHelper.openRepayPage
import com.alibaba.android.arouter.launcher.ARouter
import appinfo.AppInfo

@Route(path = "/loan/LoanMainFragment")
class LoanMainFragment : BaseMainFragment<HomeBinding>() {

    /**
     * Held only so the caller's handler can be dropped in onDestroy; nothing in this class invokes
     * it.
     */
    private var permissionsListener: BackPressHandler? = null
    /**
     * Created on the first popup and reused after that, so the click action always uses the item
     * from the first call.
     */
    private var marketingDialog: MarketingDialog? = null
    private var bannerAdapter: ImageBannerAdapter? = null
    /**
     * Last value passed to onLoanTipUpdated; it stays empty until that callback runs, and in that
     * state the refund dialog does nothing.
     */
    private var resultCode: String = ""

    /**
     * Both buttons get the same label here, and layoutLoanPlus is forced visible, unlike the
     * certify and canceled layouts, which leave it unchanged.
     */
    private fun showUnderReviewView() {
        Logger.infoWithTag("LoanMainFragment", "showUnderReviewView")
        mViewDataBinding.rlBgGreen.visibility = View.GONE
        mViewDataBinding.rlBottomView.visibility = View.GONE
        mViewDataBinding.layoutLoanPlus.visibility = View.VISIBLE
        mViewDataBinding.llBgWhite.visibility = View.VISIBLE
        mViewDataBinding.ivLoanStatus.setImageResource(DrawableRes.icon_loan_review)
        mViewDataBinding.tvLoanStatus.text = this.getString(LivenessStrings.loan_under_review_tips)
        mViewDataBinding.tvApply.visibility = View.VISIBLE
        mViewDataBinding.tvApply.text =
            this.getString(LivenessStrings.loan_text_authorize_automatic_repayment)
        mViewDataBinding.tvAction.visibility = View.VISIBLE
        mViewDataBinding.tvAction.text =
            this.getString(LivenessStrings.loan_text_authorize_automatic_repayment)
    }

    /**
     * Hides every status container, leaving the repay card set up in onDoubleLoanStatus as the
     * main call to action; the label is set even though the button is hidden.
     */
    private fun showPendingRepaymentView() {
        Logger.infoWithTag("LoanMainFragment", "showPendingRepaymentView")
        mViewDataBinding.rlBgGreen.visibility = View.GONE
        mViewDataBinding.rlBottomView.visibility = View.GONE
        mViewDataBinding.llBgWhite.visibility = View.GONE
        mViewDataBinding.tvApply.visibility = View.GONE
        mViewDataBinding.tvApply.text = this.getString(LivenessStrings.loan_button_repay_text)
    }

    private fun showToBeCertifiedView() {
        Logger.infoWithTag("LoanMainFragment", "showToBeCertifiedView")
        mViewDataBinding.rlBgGreen.visibility = View.VISIBLE
        mViewDataBinding.rlBottomView.visibility = View.VISIBLE
        mViewDataBinding.llBgWhite.visibility = View.GONE
        mViewDataBinding.tvApply.visibility = View.VISIBLE
        mViewDataBinding.tvApply.text = this.getString(LivenessStrings.loan_money)
    }

    private fun showReviewCanceledView() {
        Logger.infoWithTag("LoanMainFragment", "showReviewCanceledView")
        mViewDataBinding.rlBgGreen.visibility = View.VISIBLE
        mViewDataBinding.rlBottomView.visibility = View.VISIBLE
        mViewDataBinding.llBgWhite.visibility = View.GONE
        mViewDataBinding.tvApply.visibility = View.VISIBLE
        mViewDataBinding.tvApply.text =
            this.getString(LivenessStrings.loan_button_reapply_text)
    }

    /**
     * Maps resultCode to an action: "1" or "2" show a confirm-only dialog, "0" calls loadBoolFlag
     * and "4" shows a toast. Any other value, including "-1", "3" or the initial empty string,
     * does nothing.
     */
    private fun showRefundDialog() {
        when (resultCode) {
            "1", "2" -> {
                val dialog = TipsDialog(requireActivity()).apply {
                    setTitle("Refund")
                    setContent("Refund application is processed, please pay attention to your account balance. ")
                    hideCancelButton()
                    setConfirmButton("Confirm") { dismiss() }
                }
                dialog.show()
            }
            "0" -> loadBoolFlag()
            "4" -> ToastUtils.show("Please contact our customer service.")
        }
    }

    /**
     * Checks run in priority order and the first match wins. For example, a blacklisted customer
     * whose order is not pending repayment gets the refused view with the blacklist expiry text,
     * even if the order is under review.
     */
    private fun classifyOrderStatus(
        customerInfo: CustomerInfo?,
        loanOrder: OrderBean?,
        blackInfo: HomeBlackInfo?
    ) {
        Logger.infoWithTag("LoanMainFragment", "orderStatusClassify")
        // A blacklisted customer with a pending repayment falls through to the normal checks, so
        // the repay view still appears.
        if (blackInfo != null && (loanOrder == null || !loanOrder.isPendingRepayment)) {
            showReviewRefusedView(blackInfo.blackExpiredTime)

            // Both cards are hidden here because the refused layout replaces them;
            // onDoubleLoanStatus may show them again later.
            mViewDataBinding.simpleRepayView.setVisibility(View.GONE)
            mViewDataBinding.loanPlusView.setVisibility(View.GONE)
            return
        }
        if (customerInfo == null || loanOrder == null) {
            showToBeCertifiedView()
        } else if (TextUtils.isEmpty(customerInfo.identity)) {
            showToBeCertifiedView()
        } else if (loanOrder.isReviewCanceled) {
            showReviewCanceledView()
        } else if (loanOrder.isPendingRepayment) {
            showPendingRepaymentView()
            AnalyticsTracker.trackExposure("Home", null, "home_repay_exp")
            // Only the repayment sub-state opens the coupon tip; the view itself is shown for
            // every pending repayment.
            if (loanOrder.isStateRepayment) {
                showCouponTipDialog()
            }
        } else if (loanOrder.isUnderReview) {
            showUnderReviewView()
        } else if (loanOrder.isReviewRefused) {
            // Refused orders pass their own orderTips, which is not null-checked, so a null value
            // shows the reapply buttons.
            showReviewRefusedView(loanOrder.orderTips)
        } else {
            showToBeCertifiedView()
        }
    }

    /**
     * The header image is 230dp tall when the green block is hidden and 310dp otherwise, converted
     * to pixels for the current context.
     */
    fun updateLayoutHeight() {
        val layoutParams = mViewDataBinding.ivHomeTop?.layoutParams
        if (mViewDataBinding.rlBgGreen.visibility == View.GONE) {
            layoutParams?.height = ColorAlpha.dpToPx(context, 230f)
        } else {
            layoutParams?.height = ColorAlpha.dpToPx(context, 310f)
        }
        // The params are assigned back so the view picks up the new height.
        mViewDataBinding.ivHomeTop?.layoutParams = layoutParams

        // For this one package only, layoutLoanPlus is forced visible whenever rlBgGreen or llBgWhite
        // shows. This applies even if onDoubleLoanStatus hid it.
        if ("com.credit.nicenaira" == AppInfo.packageName()) {
            if (mViewDataBinding.rlBgGreen.visibility == View.VISIBLE ||
                mViewDataBinding.llBgWhite.visibility == View.VISIBLE
            ) {
                mViewDataBinding.layoutLoanPlus.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Nothing is shown while the fragment is not visible, and a dialog that is already showing is
     * not shown again, so repeated data pushes cannot stack popups.
     */
    fun showMarketingDialog(data: ActivityItem2) {
        if (marketingDialog == null) {
            marketingDialog = MarketingDialog.newInstance(data) {
                // Prize activities first ask the ad view model to load the activity's ads, then
                // fall through to the same navigation as other items.
                if ("PRIZE_ACTIVITY" == it.activityType) {
                    adViewModel?.loadActivityAds(it.id)
                }

                // With no link, the user goes to the coupon screen; otherwise the link opens in
                // the in-app web view.
                if (TextUtils.isEmpty(it.linkAddr)) {
                    ARouter.getInstance().build("/mine/CouponInfoActivity")
                        .navigation()
                } else {
                    WebViewAc.launch(activity?.application, it.linkAddr, "")
                }
            }
        }
        if (this.isVisible) {
            if (marketingDialog!!.dialog != null && marketingDialog!!.dialog!!.isShowing) {
                return
            }
            marketingDialog!!.show(childFragmentManager, MarketingDialog.getTag())
        }
    }

    /**
     * Only "-1" and "3" hide the refund button. Every other code shows it, including codes that
     * showRefundDialog does not handle.
     */
    override fun onLoanTipUpdated(result: String) {
        resultCode = result
        if ("-1" == result || "3" == result) {
            mViewDataBinding.btnRefund.visibility = View.GONE
        } else {
            mViewDataBinding.btnRefund.visibility = View.VISIBLE
        }
    }

    /**
     * A null payload hides only the banner and marquee; the lottery text, productLevel and popup
     * keep their earlier state.
     */
    override fun onLoanStatusChanged(data: HomeData?) {
        if (data == null) {
            mViewDataBinding.banner.visibility = View.GONE
            mViewDataBinding.llMarquee.visibility = View.GONE
            return
        }
        if (data.banners.isNotEmpty()) {
            mViewDataBinding.banner.visibility = View.VISIBLE
            // The banner is configured once, including binding it to this fragment's lifecycle;
            // later payloads only swap the data and refresh.
            if (bannerAdapter == null) {
                bannerAdapter = ImageBannerAdapter(data.banners)
                mViewDataBinding.banner.setAdapter(bannerAdapter)
                    .setOrientation(Banner.HORIZONTAL)
                    .setIndicator(CircleIndicator(activity))
                    .setUserInputEnabled(true)
                    .addBannerLifecycleObserver(this)
            } else {
                bannerAdapter?.setDatas(data.banners)
                bannerAdapter?.notifyDataSetChanged()
            }
        } else {
            mViewDataBinding.banner.visibility = View.GONE
        }

        if (data.bulletins.isNotEmpty()) {
            mViewDataBinding.llMarquee.visibility = View.VISIBLE
            val list = ArrayList<String>()
            data.bulletins.forEach {
                list.add(it.activityContent)
            }
            mViewDataBinding.marqueeView.setData(list)
        } else {
            mViewDataBinding.llMarquee.visibility = View.GONE
        }

        // The lottery content is split on "###": for example, "Win now###B2" shows "Win now" and
        // sets productLevel to "B2", while "Win now" alone sets productLevel to null. This is a
        // static field on LoanConfirmViewModel, so the value reaches that screen.
        data.lottery?.let { lottery ->
            val list = lottery.activityContent.split("###")
            if (list.isNotEmpty()) {
                mViewDataBinding.tvLottery.visibility = View.VISIBLE
                mViewDataBinding.tvLottery.text = list[0]
                if (list.size > 1) {
                    LoanConfirmViewModel.productLevel = list[1]
                } else {
                    LoanConfirmViewModel.productLevel = null
                }
            }
        } ?: run {
            LoanConfirmViewModel.productLevel = null
            mViewDataBinding.tvLottery.visibility = View.GONE
        }

        if (data.popup != null) {
            showMarketingDialog(data.popup!!)
        }
    }

    /**
     * Runs after the status layout and can override it: it shows or hides the plus container and
     * decides which order the repay card binds.
     */
    override fun onDoubleLoanStatus(
        isShow: Boolean,
        orderCount: Int?,
        orderList: List<OrderBean>?
    ) {
        if (isShow) {
            mViewDataBinding.layoutLoanPlus.visibility = View.VISIBLE
            // A null list hides both cards but leaves layoutLoanPlus visible.
            if (orderList == null) {
                mViewDataBinding?.simpleRepayView?.visibility = View.GONE
                mViewDataBinding?.loanPlusView?.visibility = View.GONE
            } else {
                var plusOrder: OrderBean? = null
                var coreOrder: OrderBean? = null
                // Any order that is not LOAN_PLUS counts as core, and when a type appears more
                // than once, the last one in the list wins.
                for (order1 in orderList) {
                    if (order1.orderType == OrderType.LOAN_PLUS.type) {
                        plusOrder = order1
                    } else {
                        coreOrder = order1
                    }
                }

                // plus 待还款而核心贷不在待还款时，展示 plus 订单.
                if (plusOrder != null && plusOrder.isPendingRepayment) {
                    if (coreOrder == null || !coreOrder.isPendingRepayment) {
                        coreOrder = plusOrder
                    }
                }
                // When both orders are pending, the repay card takes whichever comes first in
                // orderList. For example, [plus, core] binds the plus order and [core, plus] binds
                // the core order.
                if (plusOrder != null && coreOrder != null && coreOrder !== plusOrder && plusOrder.isPendingRepayment && coreOrder.isPendingRepayment) {
                    coreOrder = orderList[0]
                }

                if (coreOrder != null) {
                    mViewDataBinding?.simpleRepayView?.setVisibility(
                        if (coreOrder.isPendingRepayment) View.VISIBLE else View.GONE
                    )
                    // The card is bound even when hidden, so its click handler is always up to
                    // date.
                    mViewDataBinding?.simpleRepayView?.bind(coreOrder) {
                        AnalyticsTracker.trackClick("Home", "home_repay_ck")
                        openRepayPage()
                    }
                } else {
                    mViewDataBinding?.simpleRepayView?.setVisibility(View.GONE)
                }

                mViewDataBinding.loanPlusView.bindOrder(plusOrder) {
                    // The click is tracked with a state code: 2 for under review, 3 for refused
                    // and 1 otherwise. The action then follows the status reported by the view.
                    val state = when {
                        plusOrder?.isUnderReview == true -> "2"
                        plusOrder?.isStateRefused == true -> "3"
                        else -> "1"
                    }
                    AnalyticsTracker.trackEvent(
                        "Home",
                        "home_addLoan_ck",
                        mapOf(Pair("state", state))
                    )
                    when (it.status) {
                        PlusStatus.Apply.status -> plusLoan()
                        PlusStatus.UNDER_REVIEW.status ->
                            ToastHelper.show("Loan application is under review, please wait")

                        PlusStatus.REJECTED.status -> openLoanDetail()
                        PlusStatus.LOAN_IN_PROGRESS.status -> openLoanDetail()
                    }
                }
                // plusState follows the same codes but is computed for the exposure event. With no
                // plus order, the card shows only when orderCount is exactly 1, so null or 2 hide
                // it. A pending plus order is hidden because the repay card already covers it.
                val plusState = if (plusOrder == null) {
                    if (orderCount != 1) {
                        mViewDataBinding?.loanPlusView?.visibility = View.GONE
                    } else {
                        mViewDataBinding?.loanPlusView?.visibility = View.VISIBLE
                    }
                    "1"
                } else if (plusOrder.isPendingRepayment) {
                    mViewDataBinding?.loanPlusView?.visibility = View.GONE
                    "1"
                } else {
                    mViewDataBinding?.loanPlusView?.visibility = View.VISIBLE
                    when {
                        plusOrder.isUnderReview -> "2"
                        plusOrder.isStateRefused -> "3"
                        else -> "1"
                    }
                }
                // Exposure is recorded only when the card ends up visible, so hidden cards send no
                // event.
                if (mViewDataBinding?.loanPlusView?.visibility == View.VISIBLE) {
                    AnalyticsTracker.trackExposure(
                        "Home",
                        mapOf(Pair("state", plusState)),
                        "home_addLoan_exp"
                    )
                }
            }
            // This also runs when the list is null, where the card was just hidden, so no event is
            // sent.
            if (mViewDataBinding.simpleRepayView.visibility == View.VISIBLE) {
                AnalyticsTracker.trackExposure("Home", null, "home_repay_exp")
            }
        } else {
            mViewDataBinding.layoutLoanPlus.visibility = View.GONE
            mViewDataBinding?.loanPlusView?.visibility = View.GONE
            mViewDataBinding?.simpleRepayView?.visibility = View.GONE
        }
        // The header height reads rlBgGreen's visibility at call time, so this must run after the
        // visibility changes above.
        updateLayoutHeight()
    }

    /**
     * The information text is inserted into the reject template and parsed as HTML. The buttons
     * appear only when it is null, so a blacklist expiry or order tip hides the reapply actions.
     */
    fun showReviewRefusedView(information: String?) {
        Logger.infoWithTag("LoanMainFragment", "showReviewRefusedView")
        mViewDataBinding.rlBgGreen.visibility = View.GONE
        mViewDataBinding.rlBottomView.visibility = View.GONE
        mViewDataBinding.layoutLoanPlus.visibility = View.VISIBLE
        mViewDataBinding.llBgWhite.visibility = View.VISIBLE
        mViewDataBinding.ivLoanStatus.setImageResource(DrawableRes.icon_loan_rejected)
        mViewDataBinding.tvLoanStatus.text = Html.fromHtml(
            resources.getString(LivenessStrings.loan_reject_tips, information)
        )
        if (information == null) {
            mViewDataBinding.tvApply.visibility = View.VISIBLE
            mViewDataBinding.tvAction.visibility = View.VISIBLE
        } else {
            mViewDataBinding.tvApply.visibility = View.GONE
            mViewDataBinding.tvAction.visibility = View.GONE
        }
        mViewDataBinding.tvApply.text =
            this.getString(LivenessStrings.loan_button_reapply_text)
        mViewDataBinding.tvAction.text =
            this.getString(LivenessStrings.loan_button_reapply_text)
    }

    fun setPermissionsListener(permissionsListener: BackPressHandler) {
        this.permissionsListener = permissionsListener
    }

    /**
     * Stops the spinner started in onResume, then classifies the status and binds the order to the
     * layout's data variable, which may be null.
     */
    override fun onCustomerDataLoaded(
        customerInfo: CustomerInfo?,
        loanOrder: OrderBean?,
        blackInfo: HomeBlackInfo?
    ) {
        mViewDataBinding.refreshLayout.isRefreshing = false
        classifyOrderStatus(customerInfo, loanOrder, blackInfo)
        mViewDataBinding?.setOrder(loanOrder)
    }

    override fun getLayoutId(): Int = LayoutRes.loan_main_fragment

    /**
     * Both main buttons share one handler: the repay click is tracked only when an order is
     * pending repayment, and both then go through checkData.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        Logger.infoWithTag("LoanMainFragment", "initView")
        // 隐藏标题栏
        hideTitle()

        mViewDataBinding.tvApply?.setSafeClick {
            // 点击主按钮（还款、申请等）
            if (isPendingRepayment()) {
                AnalyticsTracker.trackClick("Home", "home_repay_ck")
            }
            checkData()
        }

        mViewDataBinding.tvAction.setSafeClick {
            // 点击操作按钮
            if (isPendingRepayment()) {
                AnalyticsTracker.trackClick("Home", "home_repay_ck")
            }
            checkData()
        }

        mViewDataBinding.refreshLayout.setOnRefreshListener {
            // 刷新
            refreshLoanMarket()
        }

        mViewDataBinding.tvPrivacy.setOnClickListener {
            // 跳转去申请权限页面
            startActivity(Intent(requireContext(), GetPermissionActivity::class.java))
        }

        mViewDataBinding.btnRefund.setOnClickListener {
            // 点击标题栏，按退款状态处理
            showRefundDialog()
        }

        // Ties the VIP benefit display to the maximum-amount text view before the first data load.
        bindVipBenefits(mViewDataBinding.tvMaximumAmount)

        initData()
    }

    /**
     * The switch-back count is added only for a live BaseActivityFramework host. The notification
     * flag falls back to false when the fragment has no activity.
     */
    override fun leavePageEvent(trackParams: MutableMap<String, Any?>) {
        val act = activity
        if (null != act && !act.isDestroyed && act is BaseActivityFramework) {
            trackParams["switchback_cnt"] = act.switchBackCnt
        }

        trackParams["is_notification"] = act?.isNotificationEnabled() ?: false

        AnalyticsTracker.leave(
            "Home",
            trackParams
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        if (permissionsListener != null) {
            permissionsListener = null
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.infoWithTag("LoanMainFragment", "onPause")
    }

    /**
     * Every resume turns on the spinner and requests fresh data, so the layout is rebuilt each
     * time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Logger.infoWithTag("LoanMainFragment", "onResume")
        mViewDataBinding.refreshLayout.isRefreshing = true
        refreshLoanMarket()
        markPendingAccountDeletion()
        requestLoanRefresh()
    }

    companion object
}
