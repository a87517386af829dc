/*
 * Shows the details of a repaid loan order passed in the fragment arguments under "selectOrder",
 * with a collapsible detail section and a list of past repayments. initView wires the drop-down
 * click first and then fills the views once from that order. No view model data is read. Clicking
 * the arrow runs toggleExpand, which flips the detail section and hands the state it had before to
 * rotateArrow for a half-turn animation.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RepaidFragmentBinding
import com.fenvirex.dompet.mine.ui.adapter.RepaymentRecordAdapter
import com.fenvirex.dompet.mine.viewmodel.RepaymentRecordViewModel
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lorririx.framworklib.base.BaseFragmentBinding
import ui.ids.LayoutRes

class RepaidFragment : BaseFragmentBinding<RepaymentRecordViewModel, RepaidFragmentBinding>() {

    // A new manager on each read: one manager can be attached to only one RecyclerView, and a
    // recreated view brings a new list.
    private val layoutManager: LinearLayoutManager
        get() = LinearLayoutManager(context)

    private fun initClickListeners() {
        hideTitle()

        mViewDataBinding?.let { bind ->
            bind.content?.ivDropDown?.setOnClickListener { toggleExpand() }
        }
    }

    private fun populateView() {
        // A missing argument gives null, and every field below then falls back to empty or
        // formatted-null values. An argument of another type makes the cast throw.
        val order = arguments?.getSerializable("selectOrder") as OrderBean?

        val disbursedText   = MoneyFormatter.formatMoney(order?.applyAmount, true)
        val productIdText   = order?.applyPeriod ?: ""
        val applyTimeText   = MoneyFormatter.formatDate(order?.applyTime)
        val periodTimeText  = MoneyFormatter.formatDate(order?.periodTime)
        val paidAmount      = MoneyFormatter.formatMoney(order?.repayBean?.summaryInfo?.paidAmount, true)
        // Penalty and coupon stay raw strings so the checks below can compare them before
        // formatting. A null falls back to empty text, which hides its row.
        val penaltyText     = order?.penalty ?: ""
        val discountText    = order?.couponAmount ?: ""
        val repayments      = order?.repayBean?.historyRepaymentList

        mViewDataBinding?.let { bind ->
            bind.content.tvRepaymentBalance.text      = MoneyFormatter.formatMoney(order?.amountDue, true)
            // The same disbursed amount feeds both the summary and the detail section.
            bind.content.tvLoanAmount.text        = disbursedText
            bind.content.tvLoanTerm.text   = productIdText
            bind.content.tvStartDate.text      = applyTimeText
            bind.content.tvRepaymentDate.text      = periodTimeText
            bind.content.tvPaidAmount.text      = paidAmount
            bind.content.tvLoanAmountDetail.text   = disbursedText

            when {
                // Matching is on literal text: "0" and "0.00" hide the row, but "0.0" would still
                // show it, formatted as money.
                discountText.isEmpty() || discountText == "0.00" || discountText == "0" ->
                    bind.content.rlCouponAmount.visibility = View.GONE
                else -> {
                    bind.content.rlCouponAmount.visibility = View.VISIBLE
                    bind.content.tvCouponAmount.text = MoneyFormatter.formatMoney(discountText, true)
                }
            }

            when {
                penaltyText.isEmpty() || penaltyText == "0.00" || penaltyText == "0" ->
                    bind.content.rlPenaltyAmount.visibility = View.GONE
                else -> {
                    bind.content.rlPenaltyAmount.visibility = View.VISIBLE
                    bind.content.tvPenaltyAmount.text = MoneyFormatter.formatMoney(penaltyText, true)
                }
            }

            when {
                // A null or empty history hides the list instead of attaching an empty adapter.
                repayments.isNullOrEmpty() -> bind.recordList.visibility = View.GONE
                else -> {
                    bind.recordList.run {
                        visibility      = View.VISIBLE
                        adapter         = RepaymentRecordAdapter(repayments)
                        // Qualified because inside run, a bare layoutManager is the RecyclerView's
                        // own property; this assigns a new manager from the fragment.
                        layoutManager   = this@RepaidFragment.layoutManager
                    }
                }
            }
        }
    }

    fun toggleExpand() {
        val fabExpand = mViewDataBinding?.content?.llOrderDetail
        val visibility = fabExpand?.visibility

        when (visibility) {
            View.VISIBLE -> fabExpand?.visibility = View.GONE
            else -> fabExpand?.visibility = View.VISIBLE
        }

        // This passes the state from before the flip. Collapsing a visible section calls
        // rotateArrow(true), which turns the arrow from 0 to 180 degrees. Opening the section
        // turns it from 180 back to 0.
        rotateArrow(visibility == View.VISIBLE)
    }

    fun rotateArrow(expanded: Boolean) {
        val rotation = when (expanded) {
            // Both directions pivot on the arrow's centre, at 0.5 of its own width and height.
            true -> RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
            false -> RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        }
        // Keeps the end angle after the 500 ms run; without it the arrow would snap back to its
        // start angle.
        rotation.fillAfter = true
        rotation.duration = 500L
        mViewDataBinding?.content?.ivDropDown?.startAnimation(rotation)
    }

    override fun getLayoutId(): Int = LayoutRes.repaid_fragment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        initClickListeners()
        populateView()
    }
}
