/*
 * Compact home card for one order: bind fills in the formatted amount due, the latest repay date
 * and an overdue badge, and records an exposure event. Taps on the card or its button run the
 * stored callback first and then record a click event, so until bind is called a tap only tracks.
 */
package com.fenvirex.dompet.loan.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.config.LayoutRes
import app.config.ViewIds
import app.locale.FormatterFactory
import app.tracking.AnalyticsTracker
import com.fenvirex.dompet.loan.model.OrderType
import com.lanvaza.vn.commonres.model.OrderBean
import com.lorririx.framworklib.enumerate.OrderStatus

/**
 * The AttributeSet parameter is non-null, so the view is built through XML inflation.
 */
class SimpleRepayView(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private var repayTitle: View? = null
    private var repayAmount: TextView? = null
    private var dueDate: TextView? = null
    private var repayButton: TextView? = null
    private var overdueLabel: TextView? = null

    /**
     * Public, so it can be replaced outside bind; while null, taps only track.
     */
    var callback: (() -> Unit)? = null
    /**
     * Kept from the last bind so click tracking can report its order type.
     */
    private var order: OrderBean? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflate the simple repay layout.
        val view = LayoutInflater.from(context).inflate(
            LayoutRes.view_repay_simple,
            this,
            true
        )

        repayTitle = view.findViewById(ViewIds.spv_tv_repay_tittle)
        repayButton = view.findViewById(ViewIds.spv_tv_repay)
        repayAmount = view.findViewById(ViewIds.spv_tv_repay_amount)
        dueDate = view.findViewById(ViewIds.spv_tv_due_date)
        overdueLabel = view.findViewById(ViewIds.spv_tv_overdue)

        // Both the whole view and the repay button trigger the repay action.
        this.setOnClickListener {
            handleRepayClick()
        }
        repayButton?.setOnClickListener {
            handleRepayClick()
        }
    }

    /**
     * Can be called again to rebind; every call logs another exposure event.
     */
    fun bind(order: OrderBean, callback: () -> Unit) {
        this.order = order
        this.callback = callback

        // Format the amount due, defaulting to 0.
        repayAmount?.let {
            val amount = order.amountDue ?: "0"
            val formatter = FormatterFactory.forCurrentRegion()
            val formattedAmount = formatter.formatCurrency(amount, false)
            it.text = formattedAmount
        }

        // Show the latest repay date as given.
        dueDate?.let {
            it.text = order.latestRepayDate
        }

        // Show overdue badge only for partial or overdue statuses.
        when (order.status) {
            // Statuses are matched by their string codes.
            OrderStatus.PARTIAL.status,
            OrderStatus.OVERDUE.status -> {
                overdueLabel?.visibility = View.VISIBLE
            }
            else -> {
                overdueLabel?.visibility = View.GONE
            }
        }

        AnalyticsTracker.trackEventWithOrderTypes("home_repay_exp", order.orderType)
    }

    private fun handleRepayClick() {
        callback?.invoke()

        val order = this.order
        // Before any bind, the click is tracked under the normal order type.
        AnalyticsTracker.trackEventWithOrderTypes("home_repay_ck", if (order != null) order.orderType else OrderType.NORMAL.type)
    }
}
