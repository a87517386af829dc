package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import databinding.RepaymentPlanFragmentBinding
import app.session.PackageFlavors
import extensions.onSingleClick
import app.tracking.AnalyticsTracker
import com.fenvirex.dompet.mine.viewmodel.RepaymentRecordViewModel
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lorririx.framworklib.base.BaseFragmentBinding
import navigation.ActivityHelper
import ui.ids.LayoutRes

class RepaymentPlanFragment : BaseFragmentBinding<RepaymentRecordViewModel, RepaymentPlanFragmentBinding>() {

    var order: OrderBean? = null

    private fun initWidgets() {
        hideTitle()
        mViewDataBinding?.let { bind ->
            bind.submitButton?.onSingleClick { submitRepay() }
        }
        mViewDataBinding?.let { bind ->
            bind.copyButton?.onSingleClick {
                // Copies whatever the text view holds, which is the order's biz id, or blank when
                // it has none.
                StringUtils.copyToClipboard(context, mViewDataBinding?.bizIdText?.text.toString())
            }
        }
    }

    private fun bindOrderData() {
        mViewDataBinding?.let { bind ->
            bind.repaymentView?.setupAdapter(order?.repaymentList, true)
        }

        when {
            // The biz id row is only made visible here; when the flavour check fails, it keeps its
            // layout-defined visibility.
            PackageFlavors.shouldShowBizId() -> {
                mViewDataBinding?.bizIdContainer?.visibility = View.VISIBLE
                mViewDataBinding?.bizIdText?.let { it.text = order?.bizId ?: "" }
            }
        }
    }

    fun submitRepay() {
        val isOverdue = order?.isStateOverdue()
        // A null order or null state counts as not overdue and reports the "wait" event.
        val eventName = if (isOverdue == true) "Loan_detail_overdue" else "Loan_detail_wait"
        val additionalData = mapOf("bizId" to (order?.bizId ?: ""))
        AnalyticsTracker.trackAction(eventName, "Repay", additionalData)
        ActivityHelper.startRepayment()
        // Ends the host activity once repayment starts, so back does not return to this plan.
        activity?.finish()
    }

    override fun getLayoutId(): Int = LayoutRes.repayment_plan_fragment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Must run before initWidgets and bindOrderData, which both read order.
        order = arguments?.getSerializable("selectOrder") as OrderBean?
        initWidgets()
        bindOrderData()
    }
}
