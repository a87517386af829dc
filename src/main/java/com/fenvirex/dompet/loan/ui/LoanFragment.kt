/*
 * Renders the loan home screen and switches its panels as the base fragment delivers customer,
 * order, banner, double-loan and refund-state callbacks. onCustomerDataLoaded stores the order and
 * picks one status view through orderStatusClassify and showOrderStatus, then asks EquityViewModel
 * for equity data. The equity observer set up in equityInit may then replace the equity panels and
 * redraw the refused view for that stored order. The fields order, orderState and banners carry
 * state from one callback to the next. initView must run first: it looks up the optional views and
 * wires the click handlers and the observer that later callbacks rely on.
 */
package com.fenvirex.dompet.loan.ui

import app.tracking.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.loan.ui.adapter.ImageBannerAdapter
import com.fenvirex.dompet.loan.ui.dialog.IncreaseCouponData
import com.fenvirex.dompet.loan.ui.dialog.IncreaseCouponDialog
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.fenvirex.dompet.loan.ui.views.PlusStatus
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.model.ActivityItem2
import com.lanvaza.vn.commonres.model.Equity
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.EquityUtils
import com.lanvaza.vn.commonres.model.HomeBlackInfo
import com.lanvaza.vn.commonres.model.HomeData
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.repay.PayType
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.ToastUtils as ToastHelper
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.h5.WebViewAc
import com.lorririx.framworklib.viewmodel.EquityViewModel
import com.youth.banner.indicator.CircleIndicator
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.LivenessStrings
import app.config.ViewIds
import app.databinding.LoanOrderBinding
import extensions.isNotificationEnabled
import extensions.onSingleClick as setOnSafeClick
import navigation.ActivityHelper
import app.prefs.UserSession
import repay.buildEquityRepayUrl
import com.alibaba.android.arouter.launcher.ARouter
import rules.RuleDialog
import app.session.PackageFlavors
import dialog.TipsDialog
import app.tracking.AnalyticsTracker as ReviewTracker

/**
 * The order, the refund state string and the last banner list are kept between callbacks, so each
 * callback acts on or compares against what earlier ones stored.
 */
@Suppress("DEPRECATION", "UNUSED_PARAMETER", "LocalVariableName")
    class LoanFragment : BaseMainFragment<LoanOrderBinding>() {

        // 权限回调
        private var permissionsListener: BackPressHandler? = null
        private var bannerAdapter: ImageBannerAdapter? = null
        /**
         * Last banner list shown; null means no list is on screen, so the next non-empty list
         * always rebuilds the banner.
         */
        private var banners: List<ActivityItem2>? = null

        /**
         * Last order from onCustomerDataLoaded, null before the first load; read by canReapply,
         * the equity observer and the equity pay button.
         */
        private var order: OrderBean? = null
        private var processView: View? = null
        private var equityLoanTip: TextView? = null

        /**
         * Stays null when the equity layout is absent, because equityInit then returns before
         * obtaining it, and onCustomerDataLoaded's loadEquityList call does nothing.
         */
        private var equityViewModel: EquityViewModel? = null
        /**
         * These equity views are looked up once in initView and may be null, so every use goes
         * through a safe call.
         */
        private var equityView: View? = null
        private var equitySucceedLayout: View? = null
        private var equitySucceedText: TextView? = null

        /**
         * Refund state from onLoanTipUpdated; it starts empty, and handleRefundClick ignores an
         * empty value because no branch matches it.
         */
        private var orderState: String = ""


        /**
         * 处理退款按钮点击事件
         */
        private fun handleRefundClick() {
            // "0" loads a flag, "1" and "2" show a notice dialog and "4" shows a toast; any other
            // value, such as "3", does nothing.
            when (orderState) {
                "0" -> loadBoolFlag()

                "1", "2" -> {
                    // The dialog has no cancel button, and its single Confirm button only
                    // dismisses it.
                    val tipsDialog = TipsDialog(requireActivity())
                    tipsDialog.setTitle("Refund")
                    tipsDialog.setMessage("Refund application is processed, please pay attention to your account balance. ")
                    tipsDialog.hideCancelButton()
                    tipsDialog.setPositiveButton("Confirm") {
                        tipsDialog.dismiss()
                    }
                    tipsDialog.show()
                }


                "4" -> {
                    ToastUtils.showToast("Please contact our customer service.")
                }
            }
        }

        /**
         * Returns false only when the order is review-refused, has non-empty order tips or the
         * home black info is set, and hasEquityInEffect() is false. For example, a refused order
         * with tips and no equity in effect gives false, which hides the reapply button. With no
         * order the result is true. The inner return exits canReapply itself, not just the let
         * block.
         */
        private fun canReapply(): Boolean {
            return order?.let {
                if (it.isReviewRefused) {
                    if (!TextUtils.isEmpty(it.getOrderTips()) || homeBlackInfo != null) {
                        return hasEquityInEffect()
                    }
                }
                true
            } ?: true
        }

        /**
         * Check if banners are the same
         */
        private fun isSameBanners(
            oldBanners: List<ActivityItem2>?,
            newBanners: List<ActivityItem2>?
        ): Boolean {
            // A null old list gives false. List.equals compares element by element, so the same
            // items in the same order count as unchanged.
            return oldBanners?.equals(newBanners) ?: false
        }

        override fun onLoanTipUpdated(result: String) {
            this.orderState = result
            // Only "-1" and "3" hide the refund button; every other value, including the empty
            // start value, shows it.
            if (orderState == "-1" || orderState == "3") {
                mViewDataBinding.btnRefund.visibility = View.GONE
            } else {
                mViewDataBinding.btnRefund.visibility = View.VISIBLE
            }
        }


        /**
         * 审批未通过状态
         */
        private fun showReviewRefusedView() {
            Logger.infoWithTag("LoanFragment", "showReviewRefusedView")

            // Each status view sets the green header, the process view and the white card
            // visibility together, so the last view shown decides the whole layout.
            mViewDataBinding.rlBgGreen.visibility = View.GONE

            processView?.visibility = View.GONE
            mViewDataBinding.llBgWhite.visibility = View.VISIBLE

            mViewDataBinding.ivLoanStatus.setImageResource(DrawableRes.icon_loan_rejected)

            mViewDataBinding.tvLoanStatus.text = getString(LivenessStrings.loan_status_rejected_text)
            mViewDataBinding.textLoanStatusIntroduction.text = getString(LivenessStrings.loan_status_rejected2)

            // hideFor:副标题
            mViewDataBinding.textLoanStatusIntroduction.visibility = View.GONE
            // Only the reapply button depends on canReapply; the rejected icon and texts are set
            // in either case.
            when (canReapply()) {
                true -> {
                    mViewDataBinding.tvApply.visibility = View.VISIBLE
                    mViewDataBinding.tvApply.text =
                        getString(LivenessStrings.loan_button_reapply_text) //申请按钮
                }

                false -> {
                    mViewDataBinding.tvApply.visibility = View.GONE
                }
            }
        }

        /**
         * 待还款状态
         */
        private fun showPendingRepaymentView() {
            // The green header, process view and white card are all hidden, so only the apply
            // button shows, now labelled for repayment.
            Logger.infoWithTag("LoanFragment", "showPendingRepaymentView")
            mViewDataBinding.rlBgGreen.visibility = View.GONE
            processView?.visibility = View.GONE
            mViewDataBinding.llBgWhite.visibility = View.GONE

            mViewDataBinding.tvApply.visibility = View.VISIBLE
            mViewDataBinding.tvApply.text = getString(LivenessStrings.loan_button_repay_text)

            mViewDataBinding.tvLoanStatus.text = getString(LivenessStrings.loan_money)

            //待还款
            if (PackageFlavors.isEnabled()) {
                mViewDataBinding.ivLoanStatus.setImageResource(DrawableRes.icon_loan_repay)
            }

            // hideFor:副标题
            mViewDataBinding.textLoanStatusIntroduction.visibility = View.GONE
            mViewDataBinding.textLoanStatusIntroduction.text = getString(LivenessStrings.loan_status_pending_repayment)
        }

        /**
         * The black-info check wins first. When black info is present, no order is pending
         * repayment and no equity is in effect, the repay and plus cards are hidden and the
         * refused view is shown. For example, black info with a pending-repayment order falls
         * through to the normal checks. A missing customer, a missing order or an empty identity
         * shows the to-be-certified view; otherwise the order's own status decides.
         */
        private fun orderStatusClassify(
            customerInfo: CustomerInfo?,
            order: OrderBean?,
            homeBlackInfo: HomeBlackInfo?
        ) {
            Logger.infoWithTag("LoanFragment", "orderStatusClassify")
            // The bottom area is made visible on every classification, before any branch is
            // chosen.
            mViewDataBinding.rlBottomView.visibility = View.VISIBLE
            if (homeBlackInfo != null && (order == null || !order.isPendingRepayment) && !hasEquityInEffect()) {
                mViewDataBinding?.repayView?.visibility = View.GONE
                mViewDataBinding?.loanPlusView?.visibility = View.GONE
                showReviewRefusedView()
                return
            }
            if (customerInfo == null || order == null) {
                showToBeCertifiedView()
            } else {
                if (TextUtils.isEmpty(customerInfo.getIdentity())) {
                    showToBeCertifiedView()
                } else {
                    showOrderStatus(order)
                }
            }
        }

        /**
         * 审核取消状态
         */
        private fun showReviewCanceledView() {
            // The white status card stays visible here, and the apply button is relabelled to
            // reapply.
            Logger.infoWithTag("LoanFragment", "showReviewCanceledView")
            mViewDataBinding.rlBgGreen.visibility = View.GONE
            processView?.visibility = View.GONE
            mViewDataBinding.llBgWhite.visibility = View.VISIBLE

            mViewDataBinding.tvApply.visibility = View.VISIBLE
            mViewDataBinding.tvApply.text = getString(LivenessStrings.loan_button_reapply_text)
            mViewDataBinding.tvLoanStatus.text = getString(LivenessStrings.loan_status_cancel_text)

            if (PackageFlavors.isEnabled()) {
                mViewDataBinding.ivLoanStatus.setImageResource(DrawableRes.icon_loan_cancel)
            }

            mViewDataBinding.textLoanStatusIntroduction.visibility = View.GONE
            mViewDataBinding.textLoanStatusIntroduction.text = getString(LivenessStrings.loan_repayment_introduction2)
        }

        /**
         * Null home data hides the banner and the marquee and clears the stored banners, so the
         * next non-empty list is treated as new.
         */
        override fun onLoanStatusChanged(homeData: HomeData?) {
            if (homeData == null) {
                mViewDataBinding.banner.visibility = View.GONE
                mViewDataBinding.llMarquee.visibility = View.GONE
                banners = null
                return
            }
            if (homeData.banners.isNotEmpty()) {
                val oldBanners = banners
                // Returning here also skips the bulletin block below, so the marquee keeps its
                // earlier items whenever the banners are unchanged.
                if (oldBanners != null && isSameBanners(oldBanners, homeData.banners)) {
                    Logger.debugWithTag("LoanFragment", "onAdLoaded banners no change")
                    return
                }
                Logger.infoWithTag("LoanFragment", "onAdLoaded banners changed")
                banners = homeData.banners
                mViewDataBinding.banner.visibility = View.VISIBLE
                // The adapter and the banner setup are created once; later lists reuse the adapter
                // through setDatas and notifyDataSetChanged.
                if (bannerAdapter == null) {
                    bannerAdapter = ImageBannerAdapter(homeData.banners)
                    mViewDataBinding.banner.setAdapter(bannerAdapter)
                        .setOrientation(0)
                        .setIndicator(CircleIndicator(activity))
                        .setUserInputEnabled(true)
                        .addBannerLifecycleObserver(this)
                } else {
                    bannerAdapter?.setDatas(homeData.banners)
                    bannerAdapter?.notifyDataSetChanged()
                }
                // 抽奖活动的点击上报后交由本页处理
                bannerAdapter?.setListener { data, _ ->
                    val item = data as? ActivityItem2
                    // Only items of type PRIZE_ACTIVITY are reported, with -1 as the id when the
                    // item has none; the boolean result is passed back to the adapter's listener.
                    val isPrizeActivity = "PRIZE_ACTIVITY" == item?.activityType
                    if (isPrizeActivity) {
                        adViewModel?.reportActivityClick(item?.id ?: -1)
                    }
                    isPrizeActivity
                }
            } else {
                mViewDataBinding.banner.visibility = View.GONE
                banners = null
            }
            if (homeData.bulletins.isNotEmpty()) {
                mViewDataBinding.llMarquee.visibility = View.VISIBLE
                // Bulletin contents are collected in order, and null contents are kept as null
                // entries.
                val marqueeItems: MutableList<String?> = ArrayList()
                for (bulletin in homeData.bulletins) {
                    marqueeItems.add(bulletin.activityContent)
                }
                mViewDataBinding.marqueeView.setItems(marqueeItems)
            } else {
                mViewDataBinding.llMarquee.visibility = View.GONE
            }
        }

        override fun onCustomerDataLoaded(
            customerInfo: CustomerInfo?,
            order: OrderBean?,
            homeBlackInfo: HomeBlackInfo?
        ) {
            // The pull-to-refresh spinner is stopped first, whatever the loaded data turns out to
            // be.
            mViewDataBinding.refreshLayout.setRefreshing(false)

            this.order = order
            // The order is stored before classification, so canReapply and the equity observer see
            // the new value.
            mViewDataBinding?.setOrder(order)
            orderStatusClassify(customerInfo, order, homeBlackInfo)
            // The equity load runs after the status view is chosen, so its observer can then
            // override the refused view and the equity panels.
            equityViewModel?.loadEquityList()
        }

        override fun onSuperProductEvent(superProductEvent: ActivityItem?) {
            if (superProductEvent == null) {
                return
            }

            // The dialog's callback reruns checkData, the same action as the apply button.
            val dialog = IncreaseCouponDialog.newInstance(
                IncreaseCouponData(superProductEvent.worth)
            ) { checkData() }

            dialog.show(childFragmentManager, IncreaseCouponDialog.getTag())
        }

        /**
         * 双贷状态
         */
        override fun onDoubleLoanStatus(
            loadEnable: Boolean,
            loanLeftTimes: Int?,
            orders: List<OrderBean>?
        ) {
            // When loading is disabled, only the plus layout is hidden. Otherwise the loop keeps
            // the last LOAN_PLUS order as plusOrder and the last other order as repayOrder.
            if (loadEnable) {
                //双贷
                mViewDataBinding.layoutLoanPlus.visibility = View.VISIBLE
                Logger.infoWithTag("LoanFragment", "loanPlusLoad BgGreen gone")

                if (orders != null) {
                    var plusOrder: OrderBean? = null
                    var repayOrder: OrderBean? = null
                    for (item in orders) {
                        if (item.orderType == OrderType.LOAN_PLUS.type) {
                            plusOrder = item
                        } else {
                            repayOrder = item
                        }
                    }
                    // A pending plus order takes over the repay card when the regular order is
                    // absent or not pending. For example, orders holding only a pending plus order
                    // show it on the repay card and hide the plus card.
                    if (plusOrder != null && plusOrder.isPendingRepayment) {
                        if (repayOrder == null || !repayOrder.isPendingRepayment) {
                            repayOrder = plusOrder
                        }
                    }
                    // With both orders pending, the repay card shows orders[0]. For example, with
                    // orders [regular pending, plus pending] it shows the regular order.
                    if (repayOrder != null && repayOrder !== plusOrder && repayOrder.isPendingRepayment && plusOrder?.isPendingRepayment == true) {
                        repayOrder = orders[0]
                    }
                    if (repayOrder != null) {
                        mViewDataBinding?.repayView?.visibility =
                            if (repayOrder.isPendingRepayment) View.VISIBLE else View.GONE
                        // A repay click records the home_repay_ck click and then restarts the app
                        // through ActivityHelper.
                        mViewDataBinding?.repayView?.bind(repayOrder) {
                            AnalyticsTracker.trackClick(
                                "Home",
                                "home_repay_ck"
                            )
                            ActivityHelper.restartApp()
                        }
                    } else {
                        mViewDataBinding?.repayView?.visibility = View.GONE
                    }
                    // The click state is worked out from the plus order each time the callback
                    // runs: "2" under review, "3" refused, otherwise "1".
                    mViewDataBinding.loanPlusView.bindOrder(plusOrder) { status ->
                        val state = when {
                            plusOrder?.isUnderReview == true -> "2"
                            plusOrder?.isStateRefused == true -> "3"
                            else -> "1"
                        }
                        AnalyticsTracker.trackClickEvent(
                            "Home",
                            "home_addLoan_ck",
                            mapOf("state" to state)
                        )
                        // Apply starts plusLoan, under review shows a toast, and rejected or
                        // in-progress go to the main screen; other statuses only record the click.
                        if (status.status == PlusStatus.Apply.status) {
                            plusLoan()
                        } else if (status.status == PlusStatus.UNDER_REVIEW.status) {
                            ToastHelper.showToast("Loan application is under review, please wait")
                        } else if (status.status == PlusStatus.REJECTED.status) {
                            ActivityHelper.goToMain()
                        } else if (status.status == PlusStatus.LOAN_IN_PROGRESS.status) {
                            ActivityHelper.goToMain()
                        }
                    }
                    // This state is used for the exposure event. Without a plus order the card
                    // shows only when loanLeftTimes is exactly 1, and the state stays "1".
                    var state = "1"
                    if (plusOrder != null) {
                        if (plusOrder.isPendingRepayment) {
                            mViewDataBinding?.loanPlusView?.visibility = View.GONE
                        } else {
                            mViewDataBinding?.loanPlusView?.visibility = View.VISIBLE
                            state = if (plusOrder.isUnderReview) {
                                "2"
                            } else if (plusOrder.isStateRefused) {
                                "3"
                            } else {
                                "1"
                            }
                        }
                    } else {
                        mViewDataBinding?.loanPlusView?.visibility =
                            if (loanLeftTimes == 1) View.VISIBLE else View.GONE
                    }
                    // The exposure event fires only when the plus card ended up visible in this
                    // call.
                    if (mViewDataBinding?.loanPlusView?.visibility == View.VISIBLE) {
                        AnalyticsTracker.trackEvent(
                            "Home",
                            mapOf("state" to state),
                            "home_addLoan_exp"
                        )
                    }
                }
                // This check sits outside the orders branch, so with null orders it uses whatever
                // visibility the repay card already had.
                if (mViewDataBinding.repayView.visibility == View.VISIBLE) {
                    AnalyticsTracker.trackEvent(
                        "Home",
                        null,
                        "home_repay_exp"
                    )
                }
            } else {
                mViewDataBinding.layoutLoanPlus.visibility = View.GONE
            }
        }

        /**
         * 初始化equity相关
         * @param equityView
         */
        private fun equityInit(equityView: View?) {
            // A missing equity view skips the click wiring and the observer, so none of the equity
            // logic runs.
            if (equityView == null) {
                return
            }
            equityView.findViewById<View>(ViewIds.equity_btn_pay)?.let {
                it.setOnSafeClick {
                    // Paying needs both the stored order and the app config. It builds an
                    // OFFLINE_PAYSTACK repay URL with the config's package id and opens it in the
                    // web view, titled with the online repayment string.
                    val appConfig: Equity? = UserSession.getInstance().getAppConfig()
                    if (order == null || appConfig == null) {
                        return@setOnSafeClick
                    }
                    val repayUrl: String? = buildEquityRepayUrl(
                        PayType.OFFLINE_PAYSTACK, order!!, appConfig.getPackageId()
                    )
                    val repaymentOnline = getResources().getString(
                        LivenessStrings.repayment_online
                    )
                    WebViewAc.launchWithEvent(
                        BaseApplicationFramework.getInstance(),
                        repayUrl,
                        repaymentOnline,
                        getPageEventName()
                    )
                }
            }
            equityView.findViewById<View>(ViewIds.equity_btn_rule)?.let {
                it.setOnSafeClick {
                    // Without a context the rule click is ignored, because the dialog needs the
                    // activity.
                    if (getContext() == null) {
                        return@setOnSafeClick
                    }
                    RuleDialog(requireActivity()).show()
                }
            }

            // This tip view is filled by showEquityTip and may be null when the layout lacks it.
            equityLoanTip = equityView.findViewById<TextView?>(
                ViewIds.equity_loan_tip
            )

            equityViewModel = obtainViewModel(EquityViewModel::class.java)
            // The observer is bound to this fragment's view lifecycle, so updates stop when the
            // view is destroyed.
            equityViewModel?.equityLiveData?.observe(
                viewLifecycleOwner,
                Observer { equity ->

                    order?.let { bean ->
                        if (bean.isReviewRefused && isNotDoubleLoan) {
                            if (EquityUtils.beforeEffective(equity)) {
                                equityView.visibility = View.GONE
                                equitySucceedLayout?.visibility = View.VISIBLE
                                equitySucceedText?.text =
                                    getString(LivenessStrings.loan_equity_succeed_before)
                            } else if (EquityUtils.equityInEffective(equity)) {
                                equityView.visibility = View.GONE
                                equitySucceedLayout?.visibility = View.VISIBLE
                                equitySucceedText?.text =
                                    getString(LivenessStrings.loan_equity_succeed)
                            } else {
                                equitySucceedLayout?.visibility = View.GONE
                                showEquityTip(equity.price)
                            }
                            showReviewRefusedView()
                        } else {
                            hideEquityViews()
                        }
                    } ?: hideEquityViews()
                })
        }

        /**
         * 待认证状态
         *
         */
        private fun showToBeCertifiedView() {
            // This is also the fallback in showOrderStatus and orderStatusClassify. It shows the
            // green header and process view and hides the white card, leaving the status icon
            // unchanged.
            Logger.infoWithTag("LoanFragment", "showToBeCertifiedView")

            mViewDataBinding.rlBgGreen.visibility = View.VISIBLE
            processView?.visibility = View.VISIBLE
            mViewDataBinding.llBgWhite.visibility = View.GONE

            mViewDataBinding.tvApply.visibility = View.VISIBLE
            mViewDataBinding.tvApply.text = getString(LivenessStrings.loan_money)
        }


        /**
         * 审批中状态
         *
         */
        private fun showUnderReviewView() {
            // The apply button is hidden, so under review the screen offers no apply action.
            Logger.infoWithTag("LoanFragment", "AAA showUnderReviewView")
            mViewDataBinding.rlBgGreen.visibility = View.GONE
            processView?.visibility = View.GONE
            mViewDataBinding.llBgWhite.visibility = View.VISIBLE
            mViewDataBinding.ivLoanStatus.setImageResource(DrawableRes.icon_loan_review)
            mViewDataBinding.tvLoanStatus.text = getString(LivenessStrings.loan_under_review_tips)

            mViewDataBinding.textLoanStatusIntroduction.visibility = View.GONE
            mViewDataBinding.tvApply.visibility = View.GONE
        }

        /**
         * The checks run in a fixed order: canceled, pending repayment, under review, refused. An
         * order matching several flags gets the first match, and anything unmatched counts as to
         * be certified.
         */
        private fun showOrderStatus(order: OrderBean) {
            if (order.isReviewCanceled) {
                //审核取消状态
                showReviewCanceledView()
            } else if (order.isPendingRepayment) {
                showPendingRepaymentView()
                // The coupon tip dialog appears only for a pending-repayment order whose
                // isStateRepayment is also true.
                if (order.isStateRepayment) {
                    showCouponTipDialog()
                }
            } else if (order.isUnderReview) {
                //审核中
                showUnderReviewView()
            } else if (order.isReviewRefused) {
                showReviewRefusedView()
            } else {
                showToBeCertifiedView()
            }

            //是否需要代扣授权提醒
            updateUnderReviewBadge(order)
        }

        private fun updateUnderReviewBadge(order: OrderBean) {
            // The withholding authorization button shows only while the order is under review.
            if (order.isUnderReview) {
                mViewDataBinding.btnAuthorize.visibility = View.VISIBLE
            } else {
                mViewDataBinding.btnAuthorize.visibility = View.GONE
            }
        }

        /**
         * Both equity panels are hidden together, so neither one stays on screen by itself.
         */
        private fun hideEquityViews() {
            equityView?.visibility = View.GONE
            equitySucceedLayout?.visibility = View.GONE
        }

        override fun getLayoutId(): Int {
            return LayoutRes.loan_fragment
        }

        override fun initView(view: View, savedInstanceState: Bundle?) {
            hideTitle()

            // These lookups must run before equityInit, which receives equityView and whose
            // observer later uses the success layout and text.
            processView = view.findViewById<View?>(ViewIds.fri_loan_process)
            equityView = view.findViewById<View?>(ViewIds.layout_equity)
            equitySucceedLayout = view.findViewById<View?>(ViewIds.layout_equity_succeed)
            equitySucceedText = view.findViewById<TextView?>(
                ViewIds.tv_equity_succeed
            )
            equityInit(equityView)

            //申请按钮
            val tvApply = mViewDataBinding.tvApply
            // The apply and loan buttons share checkData, so both act on the current status in the
            // same way.
            tvApply.setOnSafeClick { checkData() }
            val tvLoan = mViewDataBinding.tvLoan
            tvLoan.setOnSafeClick { checkData() }

            //代扣授权
            val btnAuthorize = mViewDataBinding.btnAuthorize
            btnAuthorize.setOnSafeClick {
                ReviewTracker.trackReviewWithholdingClick()
                // The route string is passed straight to ARouter; tapping the button also records
                // the withholding click first.
                ARouter.getInstance().build("/loan/BindDeductGuideActivity").navigation()
            }

            // Pull to refresh calls refreshLoanMarket; the spinner is stopped in
            // onCustomerDataLoaded.
            mViewDataBinding.refreshLayout.setOnRefreshListener { refreshLoanMarket() }

            //权限
            val llPrivacy = mViewDataBinding.llPrivacy
            llPrivacy.setOnSafeClick {
                startActivity(Intent(requireContext(), GetPermissionActivity::class.java))
            }

            //退款按钮
            val btnRefund = mViewDataBinding.btnRefund
            btnRefund.setOnSafeClick { handleRefundClick() }

            //贷款金额
            val tvMaximumAmount = mViewDataBinding.tvMaximumAmount
            bindVipBenefits(tvMaximumAmount)

            // initData runs last, after every view and listener above is in place.
            initData()
        }

        /**
         * switchback_cnt is added only for a live activity of type BaseActivityFramework.
         * is_notification is false when there is no activity, and the parameters are then sent as
         * the "Home" page event.
         */
        override fun leavePageEvent(trackParams: MutableMap<String?, Any?>) {
            var activity = activity
            if (activity != null && !activity.isDestroyed && activity is BaseActivityFramework) {
                var baseActivity =
                    activity as BaseActivityFramework
                trackParams["switchback_cnt"] = baseActivity.getSwitchBackCnt()
            }

            // 埋点:是否开通推送
            trackParams["is_notification"] =
                if (activity != null) isNotificationEnabled(activity) else false

            AnalyticsTracker.trackPage(
                "Home",
                trackParams
            )
        }

        /**
         * The listener reference is dropped once the fragment is destroyed.
         */
        override fun onDestroy() {
            super.onDestroy()
            if (permissionsListener != null) {
                permissionsListener = null
            }
        }

        /**
         * A refresh starts only when a listener is set and its canGoBack() is true; the spinner is
         * turned on by hand because no pull gesture started it. The later calls run on every
         * resume.
         */
        override fun onResume() {
            super.onResume()
            if (permissionsListener != null) {
                if (permissionsListener!!.canGoBack()) {
                    // 刷新页面
                    mViewDataBinding.refreshLayout.setRefreshing(true)
                    refreshLoanMarket()
                }
            }
            markPendingAccountDeletion()
            requestLoanRefresh()
            PhoneCreditHelper.showAirtimeChargeDialog(activity)
        }

        /**
         * Replaces any listener set earlier; onResume reads it each time.
         */
        fun setPermissionsListener(permissionsListener: BackPressHandler) {
            this.permissionsListener = permissionsListener
        }

        /**
         * Three guards must pass before the tip shows: not double loan, VIP benefits on, and order
         * or black tips present. Failing any one of them hides both equity panels. When all pass,
         * the success layout is hidden and the tip is formatted with equityAmount.
         */
        private fun showEquityTip(equityAmount: String?) {
            if (!isNotDoubleLoan) {
                hideEquityViews()
                return
            }
            if (!checkVipBenefits) {
                hideEquityViews()
                return
            }
            if (!hasOrderOrBlackTips()) {
                hideEquityViews()
                return
            }
            equitySucceedLayout?.visibility = View.GONE
            val equityTip = getString(LivenessStrings.loan_equity_tip, equityAmount)
            equityLoanTip?.text = equityTip
            equityView?.visibility = View.VISIBLE
        }

        companion object

    }
