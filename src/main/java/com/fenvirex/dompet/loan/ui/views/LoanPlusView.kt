/*
 * Inflates a loan card that shows either an order's amount, period, stage count and status, or a
 * default apply offer when there is no order. initViews runs from init, so the child views are
 * found before bindOrder fills them in. bindOrder stores the order and callback. A tap on the card
 * or on the status button sends the status derived from that stored order to the callback and logs
 * a click event.
 */
package com.fenvirex.dompet.loan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanvaza.vn.commonres.model.OrderBean
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds
import app.locale.FormatterFactory
import app.tracking.AnalyticsTracker

class LoanPlusView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    var order: OrderBean? = null
    var callback: ((PlusStatus) -> Unit)? = null

    var applyAmountText: TextView? = null
    var periodText: TextView? = null
    var stageText: TextView? = null
    var statusText: TextView? = null
    var applyTitleView: View? = null
    var lineView: View? = null

    init {
        this.initViews()
    }

    /**
     * The checks run in priority order: under review, then refused, then outstanding. A null
     * order, or one matching none of these, stays Apply.
     */
    private fun getPlusStatus(): PlusStatus {
        var plusStatus = PlusStatus.Apply
        this.order?.let {
            if (it.isUnderReview()) {
                plusStatus = PlusStatus.UNDER_REVIEW
            } else if (it.isStateRefused()) {
                plusStatus = PlusStatus.REJECTED
            } else if (it.isOutstanding()) {
                plusStatus = PlusStatus.LOAN_IN_PROGRESS
            }
        }
        return plusStatus
    }

    /**
     * The exposure event here and every later click recompute the status from the stored order, so
     * rebinding changes what clicks report.
     */
    fun bindOrder(order: OrderBean?, callback: (PlusStatus) -> Unit) {
        this.callback = callback
        this.order = order
        order?.let {
            applyTitleView?.visibility = View.GONE
            lineView?.visibility = View.GONE
            applyAmountText?.text =
                FormatterFactory.forCurrentRegion().format(it.applyAmount, false)
            periodText?.text = it.applyPeriod
            // A null period falls back to 2, which gives " 2 stage".
            stageText?.text = " ${it.period ?: 2} stage"

            val plusStatus = getPlusStatus()
            statusText?.text = PlusStatus.findStatusText(plusStatus.status)

            // Only a rejected order gets the warning colour and the refused outline. Every other
            // status uses the normal style.
            if (plusStatus.status == PlusStatus.REJECTED.status) {
                statusText?.setTextColor(resources.getColor(ColorIds.plus_loan_warn))
                statusText?.setBackgroundResource(DrawableRes.bg_plus_button_stoke_refused)
            } else {
                statusText?.setTextColor(resources.getColor(ColorIds.plus_loan_normal))
                statusText?.setBackgroundResource(DrawableRes.bg_plus_button_stoke)
            }

        } ?: run {
            // No order yet: show the default apply offer
            applyTitleView?.visibility = View.VISIBLE
            lineView?.visibility = View.VISIBLE

            // The placeholder amount goes through the same regional formatter as a real
            // applyAmount.
            applyAmountText?.text = FormatterFactory.forCurrentRegion().format("200000", false)

            statusText?.text = PlusStatus.findStatusText(PlusStatus.Apply.status)
            statusText?.setTextColor(resources.getColor(ColorIds.plus_loan_normal))
            statusText?.setBackgroundResource(DrawableRes.bg_plus_button_stoke)

            periodText?.text = "14 days"
            stageText?.text = "2 stage"
        }

        // This is logged on every bind, with or without an order.
        AnalyticsTracker.trackEventWithState(
            "home_addLoan_exp",
            getPlusStatus().statusText
        )
    }

    fun initViews() {
        val binding = LayoutInflater.from(context).inflate(LayoutRes.view_loan_plus, this, true)
        applyTitleView = binding.findViewById(ViewIds.tv_plus_apply_tittle)
        statusText = binding.findViewById(ViewIds.tv_plus_status)
        applyAmountText = binding.findViewById(ViewIds.tv_plus_apply_amount)
        periodText = binding.findViewById(ViewIds.tv_plus_period)
        stageText = binding.findViewById(ViewIds.tv_plus_stage)
        lineView = binding.findViewById(ViewIds.view_line)

        // The card and the status button share one click path, so both taps report the same
        // status.
        this.setOnClickListener {
            this.dispatchClick()
        }
        statusText?.setOnClickListener {
            this.dispatchClick()
        }
    }

    fun dispatchClick() {
        // The callback runs before the event is logged. With no callback set, only the click event
        // is sent.
        this.callback?.invoke(this.getPlusStatus())
        AnalyticsTracker.trackEventWithState(
            "home_addLoan_ck",
            getPlusStatus().statusText
        )
    }

}
