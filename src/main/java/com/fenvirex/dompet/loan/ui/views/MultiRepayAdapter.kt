/*
 * Lists loan orders, each row holding its own nested RepayAdapter of repayment periods, and works
 * out what to pay as the user toggles settlement. A row counts as settling when every period is
 * selected. Its amount then switches from amountDue to the overdue total, and for the single
 * coupon row a coupon is also applied, taken from the order's bound coupon that matches the
 * selected periods or else from the coupon cached in UserSession. The host pushes coupon
 * availability through setCouponState, which shows or hides the coupon row and refreshes its
 * label; the settle listener, refreshCouponView and updateSettleCoupon share settleChecked to keep
 * label and amount in step. Taps either hand the selection to the coupon callback or open
 * RepayDialog with a RepayParam built from the same state.
 */
package com.fenvirex.dompet.loan.ui.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ListAdapterBase
import app.config.LayoutRes
import app.config.LivenessStrings
import app.config.ViewIds
import app.listener.SettleListener
import app.locale.FormatterFactory
import app.prefs.UserSession
import app.tracking.AnalyticsTracker
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvirex.dompet.loan.ui.adapter.RepayAdapter
import com.fenvirex.dompet.loan.ui.dialog.RepayDialog
import com.lanvaza.vn.commonres.model.CouponMapping
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepayParam
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.NumberUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import repay.RepayUrlBuilder

class MultiRepayAdapter: ListAdapterBase<Any?>(LayoutRes.item_multi_repay) {
    /**
     * Position of the only order that may use a coupon; nothing in this class reassigns it, so it
     * stays 0.
     */
    private var enableCouponIndex = 0
    /**
     * Coupon availability count from setCouponState; above 0 it lets the coupon row show and feeds
     * the "Available: N" label.
     */
    private var availableAmount: Int = 0
    /**
     * Receives the selected period indexes when the user taps the coupon row of a settling order
     * that has no bound coupon.
     */
    private var couponCallback: ((currentBill: String) -> Unit)? = null
    /** Settle switch state of the order at [enableCouponIndex]. */
    private var settleChecked = false

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every item must be a non-null OrderBean, or the cast throws.
        bindOrderItem(holder, item as OrderBean)
    }
    /**
     * A coupon value becomes a negative currency string; otherwise the available count is shown,
     * e.g. null with availableAmount 3 gives "Available: 3", and with 0 an empty string.
     */
    private fun formatCouponLabel(raw: String?): String {
        return if (!raw.isNullOrEmpty()) {
            "-" + FormatterFactory.forCurrentRegion().formatCurrency(raw, true)
        } else if (availableAmount > 0) {
            "Available: $availableAmount"
        } else {
            ""
        }
    }

    /**
     * Stores the count and callback before updateCouponVisibility runs, since it and the label
     * read them.
     */
    fun setCouponState(availableAmount: Int, callback: (String) -> Unit) {
        this.availableAmount = availableAmount
        this.couponCallback = callback
        updateCouponVisibility()
    }


    /**
     * Returns amountDue when not settling, otherwise the overdue total, changed by a coupon only
     * for the coupon row.
     */
    private fun getRepayAmount(
        order: OrderBean,
        settle: Boolean,
        repayAdapter: RepayAdapter,
        position: Int
    ): String {
        var shouldRepay = order.amountDue

        if (settle) {
            shouldRepay = RepayUrlBuilder.getOverdueTotal(order)
            if (position == enableCouponIndex) {
                val coupon = getCurrentBindCoupon(order, repayAdapter)
                val couponAmount = if (coupon != null) NumberUtils.parseDoubleSafe(coupon.couponAmount) else 0.0
                Logger.infoWithTag(
                    "MultiRepayAdapter",
                    "getRepayAmount couponAmount=" + couponAmount + " RepayAdapter\uff1a$repayAdapter"
                )
                val couponS = UserSession.getCouponValue() ?: ""
                val couponId = UserSession.getCouponId() ?: ""
                // && binds tighter than ||, so a bound coupon above 0 applies on its own, while
                // the cached coupon needs both a value and an id; e.g. no bound coupon plus a
                // cached value and id means the cached value is used.
                if (couponS.isNotEmpty() && couponId.isNotEmpty() || couponAmount > 0) {
                    Logger.infoWithTag(
                        "MultiRepayAdapter",
                        "getRepayAmount couponAmount=" + couponAmount + " , cache coupon=" + couponS
                    )
                    // A bound coupon takes precedence over the cached one when both exist.
                    if (couponAmount > 0) {
                        shouldRepay = NumberUtils.subtract2(couponAmount.toString(), shouldRepay)
                    } else {
                        shouldRepay = NumberUtils.subtract2(couponS, shouldRepay)
                    }
                }
            }
        }
        return shouldRepay
    }

    private fun openRepayDialog(order: OrderBean, repayAdapter: RepayAdapter) {
        // Settling means every period is selected, the same test onCouponClick uses.
        val settle =
            repayAdapter.computeSelectState() == RepayAdapter.PeriodState.ALL_SELECT
        val param = RepayParam(settle)
        param.selectedIndexes = repayAdapter.collectSelected()
        val coupons = order.bindCouponList
        // Orders with a bound coupon leave the coupon fields unset; only settling orders without
        // one carry the cached coupon id and value.
        if (settle && (coupons == null || coupons.isEmpty())) {
            param.couponId = UserSession.getCouponId() ?: ""
            // The chosen coupon's value comes off the settle amount; without one nothing does.
            param.subtractAmount = UserSession.getCouponValue().takeUnless { it.isNullOrEmpty() } ?: "0"
            param.selectedIndexes = repayAdapter.collectSelected()
        }
        // The adapter's context must be a FragmentActivity for this cast to succeed.
        RepayDialog(context as FragmentActivity, order, param).show()
    }

    /**
     * Rewrites the coupon label and apply amount of the coupon row. The views come through
     * non-null casts, so the rows at enableCouponIndex and 0 must be laid out; the period list and
     * amount view are read from row 0, which is the coupon row while enableCouponIndex is 0.
     */
    fun updateSettleCoupon(currentBill: OrderBean, settle: Boolean) {
        val tvCouponValue = getViewByPosition(enableCouponIndex, ViewIds.tv_coupon_value) as TextView
        val repaymentOrder = getViewByPosition(0, ViewIds.repayment_order) as RecyclerView
        val applyAmount = getViewByPosition(0, ViewIds.tv_apply_amount) as TextView
        val rAdapter = repaymentOrder.adapter as RepayAdapter
        if (settle) {
            var couponRaw = ""
            val coupons = currentBill.bindCouponList
            // Without a bound coupon the cached session coupon is shown; with one, only the coupon
            // matching the selected periods, else an empty value.
            if (coupons == null || coupons.isEmpty()) {
                couponRaw=  UserSession.getCouponValue() ?: ""
            } else {
                val current = getCurrentBindCoupon(currentBill, rAdapter)
                if (current != null) {
                    couponRaw = current.couponAmount
                }
            }
            tvCouponValue.text = formatCouponLabel(couponRaw)
        } else {
            // When not settling no coupon applies, so the label falls back to the available count
            // or blank.
            tvCouponValue.text = formatCouponLabel(null)
        }
        val amount = getRepayAmount(currentBill, settle, rAdapter, enableCouponIndex)
        Logger.infoWithTag(
            "MultiRepayAdapter",
            "updateSettleCoupon settle=$settle, amount=$amount"
        )
        applyAmount.text =
            FormatterFactory.forCurrentRegion().formatCurrency(amount, false)
    }

    fun refreshCouponView() {
        // The nullable cast makes this a no-op while row 0 is not laid out.
        val tvCouponValue = getViewByPosition(0, ViewIds.tv_coupon_value) as TextView? ?: return
        val couponRaw= UserSession.getCouponValue() ?: ""
        tvCouponValue.text = formatCouponLabel(couponRaw)
        // Recomputes with the last settle state seen on the coupon row, which also rewrites the
        // label set just above.
        updateSettleCoupon(getItem(enableCouponIndex) as OrderBean, settleChecked)
    }

    /**
     * A new RepayAdapter and layout manager are created on every bind, so period selection lives
     * in that row's own adapter.
     */
    private fun bindOrderItem(holder: BaseViewHolder, item: OrderBean) {
        val repaymentOrder: RecyclerView = holder.getView(ViewIds.repayment_order)
        repaymentOrder.layoutManager = LinearLayoutManager(context)

        val repayAdapter = RepayAdapter()
        repaymentOrder.adapter = repayAdapter
        repayAdapter.setList(item.repaymentList)
        // Settlement switch toggled
        repayAdapter.bindOrder(item, object : SettleListener {
            // The coupon row also records the flag in settleChecked so later coupon refreshes
            // reuse it; then every row shows its own recomputed amount.
            override fun onChanged(settle: Any) {
                val boolSettle = settle as Boolean
                Logger.infoWithTag(
                    "MultiRepayAdapter",
                    "pos=" + getItemPosition(item) + " onChange settle=" + boolSettle
                )
                // The position is looked up when the callback fires rather than captured at bind,
                // so the check follows the item's current place in the list.
                if (getItemPosition(item) == enableCouponIndex) {
                    settleChecked = boolSettle
                    updateSettleCoupon(item, boolSettle)
                }
                val amount = getRepayAmount(
                    item,
                    boolSettle,
                    repayAdapter,
                    getItemPosition(item)
                )
                Logger.infoWithTag(
                    "MultiRepayAdapter",
                    "pos=" + getItemPosition(item) + " settle=" + boolSettle + ", amount=" + amount
                )
                holder.setText(
                    ViewIds.tv_apply_amount,
                    FormatterFactory.forCurrentRegion().formatCurrency(amount, false)
                )
            }
        })

        holder.setText(ViewIds.tv_order_id, item.bizId)
        // Coupon and action button interactions for the order
        holder.getView<View>(ViewIds.ll_coupon).setOnClickListener {
            onCouponClick(repayAdapter, item)
        }

        holder.getView<View>(ViewIds.tv_repay).setOnClickListener {
            onRepayClick(item, repayAdapter)
        }

        // Only the order at the coupon index shows the coupon row, and only when coupons are available
        if (enableCouponIndex == holder.bindingAdapterPosition && availableAmount > 0) {
            holder.setVisible(ViewIds.ll_coupon, true)
        } else {
            holder.setGone(ViewIds.ll_coupon, true)
        }
    }

    /**
     * Compares the selected periods with each bound coupon's indexes; with several matches the
     * last one wins, and null comes back when the order has no coupons or none match.
     */
    private fun getCurrentBindCoupon(
        order: OrderBean,
        repayAdapter: RepayAdapter
    ): CouponMapping? {
        val index = repayAdapter.collectSelected()
        Logger.infoWithTag("MultiRepayAdapter", "getCurrentBindCoupon index=$index")
        var current: CouponMapping? = null
        val coupons = order.bindCouponList
        if (coupons != null && !coupons.isEmpty()) {
            for (coupon in coupons) {
                if (index == coupon.indexes) {
                    current = coupon
                }
            }
        }
        return current
    }

    /**
     * Hides the coupon row only when nothing is available and the coupon order has no bound
     * coupon; otherwise it refreshes the label and amount and shows the row. Rows not yet laid out
     * are skipped here, and bindOrderItem applies its own rule when they bind.
     */
    private fun updateCouponVisibility() {
        if (itemCount > enableCouponIndex) {
            if (availableAmount <= 0) {
                val coupons = (getItem(enableCouponIndex) as OrderBean).bindCouponList
                if (coupons == null || coupons.isEmpty()) {
                    val childView = getViewByPosition(enableCouponIndex,ViewIds.ll_coupon) ?: return
                    childView.visibility = View.GONE
                    return
                }
            }
            refreshCouponView()
            val childView = getViewByPosition(enableCouponIndex,ViewIds.ll_coupon)
            childView?.visibility = View.VISIBLE
        }
    }

    /**
     * Coupons can only be picked for a settling order; an order with a bound coupon ignores the
     * tap, and a partial selection gets a tip toast.
     */
    private fun onCouponClick(repayAdapter: RepayAdapter, item: OrderBean) {
        val settle = repayAdapter.computeSelectState() == RepayAdapter.PeriodState.ALL_SELECT
        if (settle) {
            val coupons = item.bindCouponList
            if (coupons != null) {
                if (!coupons.isEmpty()) {
                    Logger.infoWithTag("MultiRepayAdapter", "this order has bind coupon")
                    return
                }
            }
            couponCallback?.invoke(repayAdapter.collectSelected())
        } else {
            ToastUtils.showToast(context.getString(
                LivenessStrings.loan_select_coupon_tip
            ))
        }
    }

    private fun onRepayClick(
        item: OrderBean,
        repayAdapter: RepayAdapter,
    ) {
            // Logs the click with the order type before the dialog opens.
            AnalyticsTracker.trackEventWithOrderTypes(
                "repay_button_ck",
                item.orderType
            )
        // Open repayment dialog with settlement aware params and coupon binding info
        openRepayDialog(item, repayAdapter)
    }
}
