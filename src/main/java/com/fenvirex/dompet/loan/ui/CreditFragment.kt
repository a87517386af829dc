/*
 * Drives the loan home screen, switching one set of panels between no-loan, under-review or
 * refused, and pending-repayment or overdue, based on the order and blacklist data delivered to
 * the override callbacks. initView obtains both view models, wires every click handler in
 * initWidget and starts the LiveData observers before initData runs. Bank-card results flow from
 * the bankCards LiveData into openWithholdPage, which picks the withholding page, and coupon types
 * flow into updateCouponView. orderBean2 and the coupon selection (couponId, couponWorth) are
 * shared state: several handlers read them, onActivityResult writes the selection, and
 * payRepayment and onPause clear it.
 */
package com.fenvirex.dompet.loan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.tracking.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.model.OrderType
import com.fenvirex.dompet.loan.ui.adapter.ImageBannerAdapter
import com.fenvirex.dompet.loan.ui.views.PlusStatus
import com.fenvirex.dompet.loan.viewmodel.LoanCouponViewModel
import com.fenvirex.dompet.loan.viewmodel.LoanMainViewModel
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.utils.ToastUtils as DevToastUtils
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.HomeBlackInfo
import com.lanvaza.vn.commonres.model.HomeData
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.repay.PayType
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityFramework
import com.lorririx.framworklib.h5.WebViewAc
import com.youth.banner.indicator.CircleIndicator
import databinding.BaseLoanHomeBinding
import dialog.TipsDialog
import extensions.isNotificationEnabled
import click.ViewClickUtil.setThrottleClick as setClickListener
import navigation.ActivityHelper
import listener.TitleBarClickListener
import com.alibaba.android.arouter.launcher.ARouter
import app.prefs.AppConfigCache
import app.prefs.UserSession
import repay.RepayUrlBuilder
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.LivenessStrings
import app.config.ViewIds
import java.math.BigDecimal

/**
 * 还款首页
 */
@Route(path = "/loan/LoanMainFragment")
class CreditFragment : BaseMainFragment<BaseLoanHomeBinding>() {

    /**
     * Order last handed to updateOrderState, possibly null; payOnline, showDetailDialog,
     * openWithholdPage, updateCouponView and payRepayment all read it instead of taking a
     * parameter.
     */
    var orderBean2: OrderBean? = null

    //是否是没有借款情况的页面
    var isNoLoanState = false

    /**
     * Status of the first bank card from the bankCards LiveData; "1" makes openAutomaticRepayment
     * and startDeductGuide show a wait toast and stop. It is only read while hasBankCard is true.
     */
    var cardStatus: String? = null
    //用户是否开通过代扣  false:没有开通代扣 true:已开通代扣（可能在审核，可能拒绝，可以开通）
    var hasBankCard = false
    /**
     * Found by id in initWidget and may stay null, so every use is null-safe; its click opens the
     * coupon info page.
     */
    var couponView: View? = null
    /**
     * Hidden by each of the three panel-switching methods.
     */
    var bottomView: View? = null
    var historyView: View? = null
    /**
     * Coupon chosen through onActivityResult (request 1000). couponId goes into the repay URL and
     * the automatic-repayment intent, and both values are cleared after a payment is launched and
     * on every onPause.
     */
    var couponWorth: String? = null
    var couponId: String? = null
    /**
     * Created on the first non-empty banner list and reused afterwards, so the banner is
     * configured only once.
     */
    private var bannerAdapter: ImageBannerAdapter? = null
    /**
     * Code from onLoanTipUpdated that the refund button dispatches on: "0" loads a flag, "1" and
     * "2" show the processed dialog, "4" asks the user to contact support. Any other value does
     * nothing.
     */
    var refundStatus: String = ""

    /**
     * Assigned in initView before initWidget and observeData run, which both rely on it.
     */
    private lateinit var mBillViewModel: LoanMainViewModel
    /**
     * Nullable, so every use goes through a safe call and a null model just skips coupon loading
     * and observing.
     */
    private var couponViewModel: LoanCouponViewModel? = null


    /**
     * Sets up the title bar, registers every click handler once and looks up the optional bottom
     * views; called only from initView.
     */
    private fun initWidget() {
        hideBackBar()
        setTitle(LivenessStrings.product_app_name)
        setRightViewImage(DrawableRes.icon_title_contact_us)
        val titleBar = viewBinding?.titleBar
        titleBar?.setTitleClickListener(object : TitleBarClickListener {
            override fun clickBarView(type: Int) {
                // Only type 0 is handled, and it opens the contact-us page; other types are
                // ignored.
                if (0 == type) {
                    ARouter.getInstance().build("/mine/activity/ContactUsAc").navigation()
                }
            }

            // Left empty because hideBackBar above removes the back button.
            override fun clickBack() {
            }
        })

        // Applies the cached config here; onConfigUpdate applies it again when the config changes.
        updatePaymentOptions()
        //列表是静止的
        mViewDataBinding.bannerView.isAutoLoop(false)
        setClickListener(
            mViewDataBinding.ivQuestion
        ) {
            showDetailDialog()
        }
        setClickListener(
            mViewDataBinding.llCoupon
        ) {
            refreshCouponView()
        }
        setClickListener(
            mViewDataBinding.tvOnlineRepayment
        ) {
            AnalyticsTracker.trackEvent("Repay", "Online_payment")
            payOnline()
        }
        setClickListener(
            mViewDataBinding.tvAction
        ) {
            applyLoan()
        }
        setClickListener(
            mViewDataBinding.btnApplyAgain
        ) {
            applyLoan()
        }
        // Opens no page itself. The bankCards observer in observeData calls openWithholdPage each
        // time that LiveData emits, and that is where navigation happens.
        setClickListener(
            mViewDataBinding.btnOpenWithholdBankCard
        ) {
            mBillViewModel.refreshBill()
        }


        setClickListener(
            mViewDataBinding.tvOfflineRepayment
        ) {
            AnalyticsTracker.trackEvent("Repay", "Online_transfer")
            ARouter.getInstance().build("/mine/OfflineRepaymentAccountAc")
                .navigation()
            AnalyticsTracker.trackOfflineRepaymentClick()
        }
        setClickListener(
            mViewDataBinding.tvOfflineTransfer
        ) {
            AnalyticsTracker.trackEvent("Repay", "Offline_transfer")
            trackOfflineTransfer()
        }
        // Same route as the withhold button: any page opens from the bankCards observer, not from
        // this handler.
        setClickListener(
            mViewDataBinding.tvAuthorizedAutomaticRepayment
        ) {
            AnalyticsTracker.trackEvent("Repay", "Automatic_payment")
            mBillViewModel.refreshBill()
        }
        // The spinner this shows is turned off in onCustomerDataLoaded.
        mViewDataBinding.swipeRefresh.setOnRefreshListener {
            refreshData()
        }
        setClickListener(
            mViewDataBinding.llPermission
        ) {
            openPermissionPage()
        }
        setClickListener(
            mViewDataBinding.btnRefund
        ) {
            // "-1" and "3" never reach here, because onLoanTipUpdated hides the button for them.
            when (refundStatus) {
                "0" -> loadBoolFlag()
                "1","2" -> {
                    showHintDialog()
                }

                "4" -> {
                    DevToastUtils.show("Please contact our customer service.")
                }
            }

        }


        // These ids are looked up on contentView and may be missing, so the results are nullable.
        bottomView = contentView?.findViewById(ViewIds.fri_home_bottom)
        historyView = contentView?.findViewById(ViewIds.fri_home_bottom_history)
        couponView = contentView?.findViewById(ViewIds.fri_home_bottom_coupon)
        historyView?.let {
            setClickListener(it) {
                ActivityHelper.openHistory()
            }
        }
        couponView?.let {
            setClickListener(it) {
                ARouter.getInstance().build("/mine/CouponInfoActivity").navigation()
            }
        }
    }


    /**
     * 展示没有借款的界面
     */
    private fun showNoLoanView() {
        // getPageEventName reads this flag and returns an empty page name while it is set;
        // updateOrderState resets it before choosing a panel.
        isNoLoanState = true
        mViewDataBinding.tvAction.visibility = View.VISIBLE
        mViewDataBinding.noLoanActionLayout.visibility = View.VISIBLE
        mViewDataBinding.historyLayout?.visibility = View.GONE
        mViewDataBinding.statusView.visibility = View.GONE
        mViewDataBinding.noLoanView.visibility = View.VISIBLE
        mViewDataBinding.pendingView.visibility = View.GONE
        mViewDataBinding.loanView.visibility = View.GONE
        bottomView?.visibility = View.GONE
    }

    /**
     * 开通自动还款
     */
    private fun openAutomaticRepayment() {


        // With a card on file the user goes to AutomaticRepaymentActivity, unless the card status
        // is "1" (still waiting). Without a card the user goes to the bind-deduct guide with
        // source "bill".
        if(this.hasBankCard){
            // 提交之后是等待状态.为了防止点击跳转,拦截
            if (TextUtils.equals("1",cardStatus)) {
                ToastUtils.show(resources.getString(LivenessStrings.loan_text_deduct_bank_card_wait_tips))
                return
            }
            AnalyticsTracker.trackAddNewCard()
            val intent = Intent(this.context, AutomaticRepaymentActivity::class.java)
            intent.putExtra("orderBean", orderBean2)
            // A RepayParam always carries couponId, even when null, while the separate coupon
            // extras below are added only when an id is selected.
            intent.putExtra("repay", com.lanvaza.vn.commonres.model.RepayParam(couponId = couponId))
            if (!TextUtils.isEmpty(couponId)) {
                intent.putExtra("couponId", couponId)
                intent.putExtra("couponWorth", couponWorth)
            }
            startActivity(intent)
        }else{
            AnalyticsTracker.trackAuthorizedRepaymentClick()
            ARouter.getInstance().build("/loan/BindDeductGuideActivity").withString("source","bill").navigation()
        }



    }

    /**
     * @param orderBean   借款订单数据 ，可能是Null
     * @param blackInfo   黑名单信息，可能是Null
     */
    private fun updateOrderState(orderBean: OrderBean?, blackInfo: HomeBlackInfo?) {
        // Picks the panel in a fixed order: not logged in, then blacklisted without pending
        // repayment, then no order, then under review or loan in, then refused, pending repayment
        // or overdue, with the no-loan view for any other state. Example: blackInfo is set but the
        // order isPendingRepayment, so the blacklist check is skipped and the repayment panel is
        // shown.
        isNoLoanState = false
        // Stored before the login check, so a logged-out user still leaves the order in orderBean2
        // and in the binding.
        orderBean2 = orderBean
        mViewDataBinding?.setOrder(orderBean2)
        //需要先判断用户是否登录
        if (!UserSession.getInstance().hasMid()) {
            showNoLoanView()
            return
        }
        // Shown for any logged-in user; showApplyResult hides it again for the under-review case.
        mViewDataBinding.llPermission.visibility = View.VISIBLE
        if (blackInfo != null && (orderBean2 == null || !orderBean2!!.isPendingRepayment)
        ) {
            showApplyResult(false, blackInfo.blackExpiredTime?:"")
            return
        }
        // 查询不到订单
        val bean = orderBean ?:run{
            showNoLoanView()
            return
        }
        // Both under-review and loan-in orders fall to the else branch and get the same
        // under-review panel.
        if (!bean.isStatUnderReview && !bean.isStateLoanIn) {
            if (bean.isStateRefused) {
                // 被拒绝了
                showApplyResult(false, bean.getOrderTips())
            } else if (bean.isStateRepayment) {
                // 待还款
                showOverdueState(
                    bean.amountDue ?: "",
                    bean.formatPeriodTime ?: "",
                    null
                )
                loadCoupons(bean)
                // Only the pending-repayment branch calls checkDoubleLoanStatus; the overdue
                // branch loads coupons but does not call it.
                checkDoubleLoanStatus()
            } else if (bean.isStateOverdue) {
                // 逾期了
                showOverdueState(
                    bean.amountDue ?: "",
                    bean.formatPeriodTime ?: "",
                    bean.overdueDays
                )
                loadCoupons(bean)
            } else {
                showNoLoanView()
            }
        } else {
            // 审核中
            showApplyResult(true, null)
        }

    }


    /**
     * 配置更新
     */
    override fun onConfigUpdate(config: Config?) {
        // Re-runs the max-amount binding and the payment-method visibility whenever the config is
        // updated.
        super.onConfigUpdate(config)
        //展示MaxAmount
        bindVipBenefits(mViewDataBinding.tvMaximumAmount)
        //展示还款方式
        updatePaymentOptions()
    }

    /**
     * 请求退款状态
     */
    override fun onLoanTipUpdated(result: String) {
        // Kept for the refund button's click handler. The button is hidden only for "-1" and "3",
        // so any other code, including unknown ones, shows it.
        refundStatus = result
        if ("-1" == result || "3" == result) {
            mViewDataBinding.btnRefund.visibility = View.GONE
        } else {
            mViewDataBinding.btnRefund.visibility = View.VISIBLE
        }


    }

    private fun openPermissionPage() {
        startActivity(
            Intent(
                activity,
                GetPermissionActivity::class.java
            )
        )
    }


    private fun trackOfflineTransfer() {
        AnalyticsTracker.trackOfflineTransferClick()
    }

    /**
     * 在线还款
     */
    private fun payOnline() {
        // Only pending-repayment or overdue orders start an online payment; other states ignore
        // the tap.
        if (orderBean2!!.isStateRepayment || orderBean2!!.isStateOverdue) {
            AnalyticsTracker.trackOnlineRepaymentClick()
            payRepayment(PayType.ONLINE)
        }
    }

    /***
     * 显示线上还款 和 离线还款
     */
    private fun updatePaymentOptions() {
        // Each method is hidden only when its config value equals "OFF" exactly. A null config or
        // any other value shows it, so "off" in lower case keeps the option visible.
        val config = AppConfigCache.appConfig
        if ("OFF" == config?.ONLINE_REPAYMENT) {
            mViewDataBinding.tvOnlineRepayment.visibility = View.GONE
        } else {
            mViewDataBinding.tvOnlineRepayment.visibility = View.VISIBLE
        }
        if ("OFF" == config?.OFFLINE_TRANSFER) {
            mViewDataBinding.tvOfflineTransfer.visibility = View.GONE
        } else {
            mViewDataBinding.tvOfflineTransfer.visibility = View.VISIBLE
        }
        if ("OFF" == config?.PAY_WITH_CARD_AUTOMATIC) {
            mViewDataBinding.tvAuthorizedAutomaticRepayment.visibility = View.GONE
        } else {
            mViewDataBinding.tvAuthorizedAutomaticRepayment.visibility = View.VISIBLE
        }
        if ("OFF" == config?.OFFLINE_REPAYMENT) {
            mViewDataBinding.tvOfflineRepayment.visibility = View.GONE
        } else {
            mViewDataBinding.tvOfflineRepayment.visibility = View.VISIBLE
        }
    }

    private fun refreshCouponView() {
    }

    /**
     * 银行卡查询完成后，跳转代扣相关页面
     */
    private fun openWithholdPage() {
        // Under-review orders go to the deduct guide and every other order to the
        // automatic-repayment flow; with no order only a try-later toast is shown.
        orderBean2?.let {
            if (it.isStatUnderReview) {
                startDeductGuide()
            } else {
                openAutomaticRepayment()
            }
        } ?: ToastUtils.show(resources.getString(LivenessStrings.try_again_later))
    }

    /**
     * 展示待还款 和 逾期界面
     */
    private fun showOverdueState(amountDue: String, periodTime: String, overdueDays: String?) {
        // Shared by the pending-repayment and overdue cases; a null or empty overdueDays chooses
        // the pending label and clears the overdue text.
        mViewDataBinding.historyLayout?.visibility = View.GONE
        mViewDataBinding.noLoanActionLayout.visibility = View.GONE
        mViewDataBinding.statusView.visibility = View.GONE
        mViewDataBinding.noLoanView.visibility = View.GONE
        mViewDataBinding.pendingView.visibility = View.GONE
        // The repayment panel (amount due, date, repayment methods) is the one shown here.
        mViewDataBinding.loanView.visibility = View.VISIBLE
        bottomView?.visibility = View.GONE
        mViewDataBinding.tvAmountDue.text = MoneyFormatter.format(amountDue, true)
        mViewDataBinding.tvRepaymentDate.text = periodTime
        if (!overdueDays.isNullOrEmpty()) {
            // The day count is formatted into the string resource. Example: overdueDays "3" fills
            // its placeholder with "3", and the state label switches to overdue.
            mViewDataBinding.tvOverdueDays.text =
                String.format(getString(LivenessStrings.home_order_overdue_days), overdueDays)
            mViewDataBinding.tvRepaymentState.text = getString(LivenessStrings.loan_state_overdue)
        } else {
            mViewDataBinding.tvOverdueDays.text = ""
            mViewDataBinding.tvRepaymentState.text = getString(LivenessStrings.bill_pending_repayment)
        }
    }

    /**
     * 展示轮播图和公告
     */
    override fun onLoanStatusChanged(homeData: HomeData?) {
        // A null homeData hides both the banner and the bulletin area. Otherwise each area is
        // shown only when its list is non-empty.
        if (homeData == null) {
            mViewDataBinding.bannerView.visibility = View.GONE
            mViewDataBinding.bulletinLayout.visibility = View.GONE
            return
        }
        if (homeData.banners.isNotEmpty()) {
            mViewDataBinding.bannerView.visibility = View.VISIBLE
            if (bannerAdapter == null) {
                bannerAdapter = ImageBannerAdapter(homeData.banners)
                // The adapter, orientation, indicator and lifecycle observer are set up once;
                // later updates only swap data on the existing adapter.
                mViewDataBinding.bannerView.setAdapter(bannerAdapter).setOrientation(0)
                    .setIndicator(CircleIndicator(activity)).setUserInputEnabled(true)
                    .addBannerLifecycleObserver(this)
            } else {
                // If banners later come back empty, the view is hidden but the adapter is kept for
                // the next non-empty list.
                bannerAdapter?.setDatas(homeData.banners)
                bannerAdapter?.notifyDataSetChanged()
            }
        } else {
            mViewDataBinding.bannerView.visibility = View.GONE
        }
        if (homeData.bulletins.isNotEmpty()) {
            mViewDataBinding.bulletinLayout.visibility = View.VISIBLE
            val contents = ArrayList<String>()
            // Each bulletin contributes its activityContent, in list order.
            for (bulletin in homeData.bulletins) {
                contents.add(bulletin.activityContent)
            }
            mViewDataBinding.bulletinView.setBulletins(contents)
        } else {
            mViewDataBinding.bulletinLayout.visibility = View.GONE
        }
    }


    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Runs from pull-to-refresh and from onResume.
        refreshLoanMarket()
        requestLoanRefresh()

    }

    /**
     * 展示审核中 和 拒绝原因界面
     *
     * @param isUnderReview true 审核中，false 已拒绝
     * @param refuseReason  拒绝原因
     */
    private fun showApplyResult(isUnderReview: Boolean, refuseReason: String?) {
        // Under review: the withhold button is shown only when the order itself isStatUnderReview,
        // so loan-in orders routed here do not get it. Refused: a non-empty reason hides
        // apply-again. Example: a blacklist entry with no blackExpiredTime passes "", which shows
        // apply-again.
        mViewDataBinding.historyLayout?.visibility = View.GONE

        mViewDataBinding.noLoanActionLayout.visibility = View.GONE
        mViewDataBinding.noLoanView.visibility = View.GONE
        mViewDataBinding.statusView.visibility = View.VISIBLE
        mViewDataBinding.pendingView.visibility = View.GONE
        mViewDataBinding.loanView.visibility = View.GONE
        bottomView?.visibility = View.GONE
        if (isUnderReview) {
            mViewDataBinding.statusTipView.text = getString(LivenessStrings.loan_under_review_tips)
            mViewDataBinding.statusIcon.setImageResource(DrawableRes.icon_loan_success)
            mViewDataBinding.btnApplyAgain.visibility = View.GONE
            mViewDataBinding.llPermission.visibility = View.GONE
            if (orderBean2 != null && orderBean2!!.isStatUnderReview) {
                mViewDataBinding.btnOpenWithholdBankCard.visibility = View.VISIBLE
            } else {
                mViewDataBinding.btnOpenWithholdBankCard.visibility = View.GONE
            }
        } else {
            mViewDataBinding.btnOpenWithholdBankCard.visibility = View.GONE
            // The reason is formatted into the rejection string resource and the result is
            // rendered as HTML.
            mViewDataBinding.statusTipView.text =  Html.fromHtml(resources.getString(LivenessStrings.loan_reject_tips,refuseReason))

            mViewDataBinding.statusIcon.setImageResource(DrawableRes.icon_loan_fail)
            //展示重新申请
            if (!TextUtils.isEmpty(refuseReason)) {
                mViewDataBinding.btnApplyAgain.visibility = View.GONE
            } else {
                mViewDataBinding.btnApplyAgain.visibility = View.VISIBLE
            }
        }
    }


    private fun observeData() {
        // Every emission, empty or not, ends in openWithholdPage, and LiveData also delivers its
        // current value to a newly added observer.
        mBillViewModel.bankCards.observe(viewLifecycleOwner) { bankCardBeans ->
            if (!bankCardBeans.isNullOrEmpty()) {
                // Only the first card's status is kept; a null status becomes "".
                cardStatus = (bankCardBeans[0] as BankCardBean?)?.status ?: ""
                hasBankCard = true
            } else {
                // cardStatus is not reset here; it stays unread while hasBankCard is false.
                hasBankCard = false
            }
            openWithholdPage()
        }
        couponViewModel?.getCouponTypesLiveData()?.observe(viewLifecycleOwner)
        { couponTypes ->
            updateCouponView(couponTypes)
        }

    }

    /**
     * 更新优惠券
     */
    private fun updateCouponView(typeBeans: List<*>?) {

        // A null or non-numeric couponAmount counts as 0.0. Example: "5000" parses to 5000.0, and
        // "5000.0" is what reaches the formatter below.
        val couponAmount = orderBean2?.couponAmount?.toDoubleOrNull() ?: 0.0
        //按劵计算币时 优先显示 劵值
        if (couponAmount > 0) {
            // An order-level coupon amount takes priority. The row shows "-" plus that amount, and
            // the check icon appears only if coupon types were loaded.
            mViewDataBinding.llCoupon.visibility = View.VISIBLE
            if (!typeBeans.isNullOrEmpty()) {
                mViewDataBinding.couponCheck.visibility = View.VISIBLE
            } else {
                mViewDataBinding.couponCheck.visibility = View.GONE
            }
            mViewDataBinding.couponValue.text = "-" + MoneyFormatter.format( couponAmount.toString(),false)
        } else {

            // Without an order amount the row appears only when types exist, showing the picked
            // worth or the choose-coupon prompt.
            if (!typeBeans.isNullOrEmpty()) {
                mViewDataBinding.llCoupon.visibility = View.VISIBLE
                mViewDataBinding.couponCheck.visibility = View.VISIBLE
                val text: CharSequence = if (!couponWorth.isNullOrEmpty()) {
                    "-$couponWorth"
                } else {
                    resources.getText(LivenessStrings.bill_choose_coupon)
                }
                mViewDataBinding.couponValue.text = text
            } else {
                mViewDataBinding.llCoupon.visibility = View.GONE
            }
        }
    }


    /**
     * 加载界面
     */
    override fun onCustomerDataLoaded(
        info: CustomerInfo?,
        orderBean: OrderBean?,
        blackInfo: HomeBlackInfo?
    ) {
        // Stops the spinner started by onResume or pull-to-refresh before the panel is rebuilt.
        mViewDataBinding.swipeRefresh.isRefreshing = false
        updateOrderState(orderBean, blackInfo)
    }

    /**
     * 远程加载优惠卷 在线还款 会用到
     */
    private fun loadCoupons(orderBean: OrderBean) {
        // A missing bizId ("") loads nothing.
        couponViewModel?.fetchCouponTypes(orderBean.bizId ?: "")
    }


    /**
     * 绑卡
     */
    private fun startDeductGuide() {
        // 跳转判断用户是否等待开通代扣
        if(this.hasBankCard){
            // The waiting check applies only when a card is on file; without one the guide opens
            // directly. Unlike openAutomaticRepayment, no source extra is passed.
            if (TextUtils.equals("1",cardStatus)) {
                ToastUtils.show(resources.getString(LivenessStrings.loan_text_deduct_bank_card_wait_tips))
                return
            }
        }

        AnalyticsTracker.trackAuthorizedRepaymentClick()
        ARouter.getInstance().build("/loan/BindDeductGuideActivity").navigation()
    }

    /**
     * 还款详情弹窗
     */
    private fun showDetailDialog() {
        // Returns without a dialog unless the user is logged in and an order is present.
        if (!UserSession.getInstance().hasMid() || orderBean2 == null) {
            return
        }
        val dialog = TipsDialog(requireActivity())
        val view = LayoutInflater.from(activity).inflate(LayoutRes.loan_dialog_detail, null)
        // The non-null assertions require the dialog layout to contain every one of these ids.
        val tvDate = view.findViewById<TextView>(ViewIds.tv_repayment_date)!!
        val tvAmount = view.findViewById<TextView>(ViewIds.tv_repayment_amount)!!
        val tvLoanAmount = view.findViewById<TextView>(ViewIds.tv_amount)!!
        val tvRate = view.findViewById<TextView>(ViewIds.tv_rate)!!
        val llFees = view.findViewById<LinearLayout>(ViewIds.ll_fees)!!
        val feesLine = view.findViewById<View>(ViewIds.line_fees)!!
        val tvServiceFee = view.findViewById<TextView>(ViewIds.tv_service_fees)!!
        val llOverdueInterest = view.findViewById<LinearLayout>(ViewIds.ll_overdue_interest)!!
        val tvOverdueInterest = view.findViewById<TextView>(ViewIds.tv_overdue_penalty)!!
        val overdueLine = view.findViewById<View>(ViewIds.line_overdue_interest)!!
        val tvClose = view.findViewById<TextView>(ViewIds.tv_close)!!

        setClickListener(tvClose) { dialog.dismiss() }


        dialog.setContentView(view)

        dialog.setCancelable(true)

        tvDate.text = orderBean2?.formatPeriodTime ?: ""
        tvAmount.text = MoneyFormatter.format(orderBean2?.amountDue,true)
        tvLoanAmount.text = MoneyFormatter.format(orderBean2?.capital,true)
        tvRate.text = MoneyFormatter.format(orderBean2?.interest,true)
        // compareTo ignores scale, so a fee of 0.00 counts as zero and hides the fee row and its
        // divider.
        if (orderBean2!!.serviceFees.compareTo(BigDecimal(0)) <= 0) {
            llFees.visibility = View.GONE
            feesLine.visibility = View.GONE
        } else {
            llFees.visibility = View.VISIBLE
            feesLine.visibility = View.VISIBLE
            tvServiceFee.text = MoneyFormatter.format(orderBean2?.serviceFees.toString(),true)
        }
        // Pending repayment hides the penalty row, overdue shows it, and any other state leaves
        // the layout's default visibility.
        if (orderBean2!!.isStateRepayment) {
            llOverdueInterest.visibility = View.GONE
            overdueLine.visibility = View.GONE
        } else if (orderBean2!!.isStateOverdue) {
            llOverdueInterest.visibility = View.VISIBLE
            overdueLine.visibility = View.VISIBLE
            tvOverdueInterest.text = MoneyFormatter.format(orderBean2?.penalty,true)
        }
        // The check keeps a dialog that is already showing from being shown again.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Without a double loan the whole bottom area is hidden. Otherwise the orders are split into
     * the plus order and another order, one of them fills the repay slot, and the plus entry's
     * visibility and tracking state are set.
     */
    override fun onDoubleLoanStatus(isDoubleLoan: Boolean, minLimit: Int?, loanOrders: List<OrderBean>?) {
        if (!isDoubleLoan) {
            mViewDataBinding.bottomLayout.visibility = View.GONE
        } else {
            mViewDataBinding.bottomLayout.visibility = View.VISIBLE
            if (loanOrders != null) {
                var orderBeanPlus: OrderBean? = null
                var bottomOrder: OrderBean? = null
                // If several orders share a type, the later one overwrites the earlier one in its
                // variable.
                for (order in loanOrders) {
                    if (order.orderType == OrderType.LOAN_PLUS.type) {
                        orderBeanPlus = order
                    } else {
                        bottomOrder = order
                    }
                }

                // A plus order awaiting repayment takes the repay slot when there is no other
                // order or the other one is not pending. Example: other order refused, plus
                // pending, so the repay view shows the plus order.
                if (orderBeanPlus != null
                    && orderBeanPlus.isPendingRepayment
                ) {
                    if (bottomOrder != null) {
                        if (!bottomOrder.isPendingRepayment) {
                            bottomOrder = orderBeanPlus
                        }
                    } else {
                        bottomOrder = orderBeanPlus
                    }
                }
                // The repay view appears only when the chosen order is pending repayment, and
                // tapping it opens repayment details.
                if (bottomOrder != null) {
                    //设置RepayView
                    if (!bottomOrder.isPendingRepayment) {
                        mViewDataBinding?.repayView?.visibility = View.GONE
                    } else {
                        mViewDataBinding?.repayView?.visibility = View.VISIBLE
                        mViewDataBinding?.repayView?.bind(bottomOrder) {
                            AnalyticsTracker.trackEvent("Home", "home_repay_ck")
                            ActivityHelper.openRepayDetail()
                        }
                    }
                } else {
                    mViewDataBinding.repayView.visibility = View.GONE
                }

                //设置Plus View
                mViewDataBinding.loanPlusView.bindOrder(
                    orderBeanPlus
                ) { status ->
                    val plusOrder = orderBeanPlus
                    // Tracking state for the tap: "2" under review, "3" refused, "1" for any other
                    // state or no plus order.
                    val state: String = if ((plusOrder != null) && plusOrder.isUnderReview) {
                        "2"
                    } else if ((plusOrder != null) && plusOrder.isStateRefused) {
                        "3"
                    } else {
                        "1"
                    }
                    AnalyticsTracker.trackPlusClick("Home", "home_addLoan_ck", mapOf("state" to state))
                    // Apply starts a plus loan, under review shows a toast, and rejected or
                    // loan-in-progress open history; other statuses only get tracked.
                    if (status.status == PlusStatus.Apply.status) {
                        plusLoan()
                    } else if (status.status == PlusStatus.UNDER_REVIEW.status) {
                        ToastUtils.show("Loan application is under review, please wait")
                    } else if (status.status == PlusStatus.REJECTED.status) {
                        ActivityHelper.openHistory()
                    } else if (status.status == PlusStatus.LOAN_IN_PROGRESS.status) {
                        ActivityHelper.openHistory()
                    }
                }
                // The plus entry is hidden when its order awaits repayment, shown with a computed
                // state otherwise, and shown with no order only when minLimit is 1. In that last
                // case the state stays "1".
                var finalState = "1"
                if (orderBeanPlus != null) {
                    if (orderBeanPlus.isPendingRepayment) {
                        mViewDataBinding?.loanPlusView?.visibility = View.GONE
                    } else {
                        mViewDataBinding?.loanPlusView?.visibility = View.VISIBLE
                        finalState = if (orderBeanPlus.isUnderReview) {
                            "2"
                        } else if (orderBeanPlus.isStateRefused) {
                            "3"
                        } else {
                            "1"
                        }
                    }
                } else if (minLimit != null && minLimit == 1) {
                    mViewDataBinding?.loanPlusView?.visibility = View.VISIBLE
                } else {
                    mViewDataBinding?.loanPlusView?.visibility = View.GONE
                }
                // The exposure event fires only when the entry ended up visible.
                if (mViewDataBinding?.loanPlusView?.visibility == View.VISIBLE) {
                    AnalyticsTracker.trackExposure(
                        "Home", mapOf("state" to finalState), "home_addLoan_exp"
                    )
                }
            } else {
                mViewDataBinding?.repayView?.visibility = View.GONE
                mViewDataBinding?.loanPlusView?.visibility = View.GONE
            }

            // The repay exposure is tracked in every double-loan case, including when loanOrders
            // is null, as long as the view is visible.
            if (mViewDataBinding.repayView.visibility == View.VISIBLE) {
                AnalyticsTracker.trackExposure("Home", null, "home_repay_exp")
            }
        }
    }


    /**
     * 还款
     */
    private fun payRepayment(payType: PayType) {
        // Without an order there is no URL to build, so the user gets a try-later toast instead.
        if (orderBean2 == null) {
            DevToastUtils.show(resources.getString(LivenessStrings.try_again_later))
            return
        }
        // The selected couponId, possibly null, goes into the URL.
        val url = RepayUrlBuilder.buildRepayUrl(payType, orderBean2!!, couponId)


        var payText = resources.getString(LivenessStrings.repayment_offline)
        var event = "Offline_transfer_page"
        // The title and event default to offline and switch only for the ONLINE pay type, compared
        // by identity.
        if (payType === PayType.ONLINE) {
            payText = resources.getString(LivenessStrings.repayment_online)
            event = "Online_repayment_page"
        }

        // Launched with the application instance rather than this fragment's activity.
        WebViewAc.launchWithEvent(BaseApplicationFramework.getInstance(), url, payText, event)

        // Cleared after launching, so a coupon is attached to only one payment.
        clearCouponSelection()
    }

    /**
     * Clears only the fields; onPause also resets the displayed coupon text.
     */
    private fun clearCouponSelection() {
        couponId = null
        couponWorth = null
    }

    override fun getLayoutId(): Int {
        return LayoutRes.credit_fragment
    }

    override fun getPageEventName(): String {
        // An empty page name is returned while the no-loan panel is shown.
        return if (isNoLoanState) "" else "Repayment_page"
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Both view models must exist before initWidget and observeData use them.
        mBillViewModel = obtainViewModel(
            LoanMainViewModel::class.java
        )
        // 优惠券
        couponViewModel = obtainViewModel(
            LoanCouponViewModel::class.java
        )
        bindVipBenefits(mViewDataBinding.tvMaximumAmount)
        initWidget()

        // Runs before observers are attached; only the request is started here.
        mBillViewModel.requestLocation()
        observeData()
        // The base's observers (customer, main bean, refund status, home data, loan market)
        initData()

    }



    override fun leavePageEvent(trackParams: MutableMap<String, Any>) {

        val activity = activity
        // The switch-back count is added only for a live activity of the framework base type.
        if (activity != null && !activity.isDestroyed && activity is BaseActivityFramework) {
            trackParams["switchback_cnt"] = activity.getSwitchBackCnt()
        }
        // Without an activity the notification flag is reported as false.
        trackParams["is_notification"] =
            if (activity != null) isNotificationEnabled(activity) else false

        AnalyticsTracker.trackPage("Home", trackParams)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 with RESULT_OK and data updates the selection and the displayed
        // worth.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            couponWorth = data.getStringExtra("worth")
            couponId = data.getStringExtra("couponId")
            mViewDataBinding.couponValue.text = "-$couponWorth"
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the coupon on every pause. onActivityResult runs after this and before onResume,
        // so a coupon just picked survives.
        clearCouponSelection()
        mViewDataBinding.couponValue.text = ""
        mViewDataBinding.couponValue.hint = mViewDataBinding.couponValue.resources.getString(LivenessStrings.bill_choose_coupon)
    }

    override fun onResume() {
        super.onResume()
        checkAccountDeleting()

        // Shows the spinner up front; onCustomerDataLoaded clears it after the reload from
        // refreshData.
        mViewDataBinding.swipeRefresh.isRefreshing = true
        refreshData()

    }
    /**
     * 展示退款
     */
    private fun showHintDialog(){
        // Shown for refund statuses "1" and "2"; the single confirm button only closes it.
        val dialog = TipsDialog(requireActivity())
        dialog.setTitleText("Refund")

        dialog.setContent("Refund application is processed, please pay attention to your account balance. ")
        dialog.useSingleButton()
        dialog.setConfirm("Confirm") { dialog.dismiss() }
        dialog.show()
    }

    companion object
}
