/*
 * Shows the orders awaiting repayment and lets the user pick a coupon for the first of them. The
 * LoanMainBean from the main view model is filtered into a list for MultiRepayView, which triggers
 * a coupon-type fetch for the first order's bizId. When the coupon LiveData emits, the bill
 * becomes visible and the coupons are handed to the view. Picking a coupon opens
 * ChooseCouponActivity and sets resultPending, so onResume skips its automatic reload.
 * onActivityResult later clears that flag and, on RESULT_OK, runs the stored callback. A missing
 * or empty order list inflates a stubbed empty view instead.
 */
package com.fenvirex.dompet.loan.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.ui.views.ConfirmRequestListener
import com.fenvirex.dompet.loan.ui.views.MultiRepayView
import com.fenvirex.dompet.loan.viewmodel.LoanCouponViewModel
import com.fenvirex.dompet.loan.viewmodel.LoanMainViewModel
import com.lanvaza.vn.commonres.model.LoanMainBean
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StatusBarUtils
import com.lorririx.framworklib.base.BaseFragmentBinding
import app.databinding.MultiRepayBinding
import ui.ViewFinder
import app.session.PackageFlavors
import navigation.ActivityHelper
import app.prefs.UserSession
import res.R
import display.ColorAlpha

@Route(path = "/bill/activity/PlusBillFragment")
class PlusBillFragment : BaseFragmentBinding<LoanMainViewModel, MultiRepayBinding>() {

    /**
     * The value is in pixels and is added to the refresh padding only in the loan-app flavor
     * branch.
     */
    private val statusBarHeight by lazy {
        StatusBarUtils.getStatusBarHeight(activity)
    }

    /**
     * Assigned only when a coupon is requested, so onActivityResult checks isInitialized before
     * invoking it.
     */
    lateinit var couponCallback: () -> Unit

    private var couponViewModel: LoanCouponViewModel? = null
    private var mainViewModel: LoanMainViewModel? = null

    private var multiRepayView: MultiRepayView? = null

    private var mainBean: LoanMainBean? = null

    private var repayOrders: List<OrderBean>? = null

    var emptyView: View? = null

    /**
     * True while the coupon chooser is open, so returning to the page does not reload data over
     * the pending selection; pull-to-refresh resets it.
     */
    private var resultPending = false

    override fun getLayoutId(): Int = R.layout.plus_bill_fragment

    override fun getPageEventName(): String = "Repayment_page"

    override fun initView(view: View, savedInstanceState: Bundle?) {
        Logger.infoWithTag(
            TAG,
            "originViewModel" + " " + TAG + " " + mViewModel
        )
        // When detached, this stays null and every later coupon call is skipped through safe
        // calls.
        if (activity != null) {
            couponViewModel = obtainViewModel(LoanCouponViewModel::class.java)
        }
        multiRepayView = view.findViewById(R.id.multi_repay_view)
        mViewDataBinding?.run {
            hideTitle()
            // The titleless flavor gets 0 padding. Loan apps get 44dp converted to px plus the
            // status bar height, e.g. 44dp → 132px at 3x density, plus 72px gives 204px. Other
            // flavors keep 44dp in px.
            var refreshTopPadding = ViewFinder.dp2px(44f)
            if (PackageFlavors.checker.isTitlelessFlavor) {
                titleBar.visibility = View.GONE
                refreshTopPadding = 0
            } else if (PackageFlavors.checker.isAnyLoanApp()) {
                refreshTopPadding += statusBarHeight
                setTitleBarViewPadding(titleBar)
            }
            ColorAlpha.setViewPadding(refreshLayout, 0, refreshTopPadding, 0, 0)
            mViewDataBinding?.titleBar?.run {
                setBackViewVisible(false)
            }
            refreshLayout.setOnRefreshListener {
                resultPending = false
                refreshData()
            }
            emptyText.setOnClickListener {
                ActivityHelper.startLoanContinue()
            }
        }

        initData()
    }

    private fun initData() {
        Logger.infoWithTag(TAG, "initData")
        mainViewModel = obtainViewModel(LoanMainViewModel::class.java)
        mainViewModel?.mainBean?.observe(viewLifecycleOwner) { bean ->
            mainBean = bean
            // Only pending-repayment orders are kept. A null bean or list falls through to
            // showEmptyView via the elvis.
            repayOrders = bean?.repayOrderList?.filter {
                it.isPendingRepayment
            }
            repayOrders?.let { orders ->
                multiRepayView?.setData(orders)
                if (orders.isNotEmpty()) {
                    // Coupons are fetched only for the first order, and the bill is revealed only
                    // when that fetch emits.
                    couponViewModel?.fetchCouponTypes(orders[0]?.bizId)
                } else {
                    showEmptyView()
                }
            } ?: showEmptyView()
        }
        couponViewModel?.getCouponTypesLiveData()?.observe(viewLifecycleOwner) {
            Logger.infoWithTag(TAG, "mOrderCouponsLV observer")
            // Runs even for a null emission, so the bill is shown without coupon data.
            showBill(it)
            if (it != null) {
                Logger.infoWithTag(TAG, "mOrderCouponsLV size= " + it.size)
                multiRepayView?.setCouponData(it, couponSelector)
            }
        }
    }

    private val couponSelector = object : ConfirmRequestListener {
        override fun requestConfirm(selectIndex: String, callback: Function0<*>) {
            couponCallback = { callback.invoke() }
            resultPending = true
            Logger.infoWithTag(TAG, "openCouponPage selectIndex= $selectIndex")
            repayOrders?.apply {
                if (isNotEmpty()) {
                    // If the list is empty, nothing is launched, yet resultPending stays true
                    // until a pull-to-refresh clears it.
                    ChooseCouponActivity.launch(this@PlusBillFragment, this[0], selectIndex)
                }
            }
        }
    }

    fun showBill(bills: List<*>?) {
        Logger.infoWithTag(TAG, "showBill")
        mViewDataBinding?.run {
            refreshLayout.isRefreshing = false
            emptyView?.visibility = View.GONE
            repayView.visibility = View.VISIBLE
            emptyText.visibility = View.VISIBLE
        }
    }

    fun refreshData() {
        mainViewModel?.loadMainBean()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.infoWithTag(TAG, "onActivityResult")
        // Results with any other request code are ignored here.
        if (requestCode == 1000) {
            // Posted so the reset runs after the current main-thread work, not at once during
            // result delivery.
            mViewDataBinding?.refreshLayout?.post {
                Logger.infoWithTag(TAG, "onActivityResult post runnable")
                resultPending = false
            }
            if (resultCode == Activity.RESULT_OK && this::couponCallback.isInitialized) {
                couponCallback.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Selected coupon state in UserSession is cleared whenever the view is torn down.
        UserSession.clearCoupon()
    }

    override fun onResume() {
        super.onResume()
        Logger.infoWithTag(TAG, "PlusBillFragment onResume")
        if (!resultPending) {
            // The spinner is set by hand because this refresh is not started by a swipe gesture.
            mViewDataBinding?.refreshLayout?.isRefreshing = true
            refreshData()
        }
    }

    private fun showEmptyView() {
        Logger.infoWithTag(TAG, "showEmptyView")
        mViewDataBinding?.run {
            refreshLayout.isRefreshing = false
            // The stub is inflated at most once; later calls reuse the stored emptyView.
            if (!contentBinding.isInflated) {
                emptyView = contentBinding.viewStub?.inflate()
            }
            emptyView?.visibility = View.VISIBLE
            repayView.visibility = View.GONE
            emptyText.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "PlusBillFragment"
    }
}
