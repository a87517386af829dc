/*
 * Binds loan orders to RecyclerView rows, each inflated from one layout into an OverdueViewHolder.
 * setOrders or clearOrders replace the adapter's own list and trigger a full rebind.
 * onBindViewHolder then sorts each order's status string with getStatusCategory, picks a label and
 * one of three looks through applyStatusStyle, and fills in the dates and amount. For orders
 * flagged as super products it also shows a header with a logo and app name. Taps on the details
 * button go to the listener given to setListener, together with the row position.
 */
package com.fenvirex.dompet.mine.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.PackageFlavors
import app.locale.FormatterFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lorririx.framworklib.enumerate.OrderStatus
import listener.OnItemClickListener as ItemClickListener
import display.ColorAlpha
import ui.ids.Colors
import ui.ids.Drawables
import ui.ids.LayoutRes
import ui.ids.ViewIds

class OrderAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list; setOrders copies entries into it, so later changes to the caller's
     * list do not change the rows.
     */
    private var orders = mutableListOf<OrderBean>()
    /**
     * Center-crops, then rounds corners by 4dp; built lazily because the dp conversion needs
     * mContext.
     */
    private val roundedCornerOptions by lazy {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(ColorAlpha.dp2px(mContext, 4f))
        )
    }

    /**
     * Check if current app is in the white list.
     * Whitelisted apps keep the default text color of the details button.
     */
    fun isWhitelistedApp(): Boolean {
        // Only the two package names listed here count as whitelisted; any other package returns
        // false.
        val packageName = PackageFlavors.checker.packageName
        return packageName == "com.credit.nicenaira" ||
               packageName == "com.loan.tcredit"
    }

    /**
     * Stays null until setListener is called; while null, taps on the details button do nothing.
     */
    private var listener: ItemClickListener? = null

    /**
     * Clears before adding, so the call replaces the rows rather than appending; an empty list
     * leaves the adapter empty.
     */
    fun setOrders(orders: List<OrderBean>) {
        this.orders.clear()
        orders.forEach() {
            this.orders.add(it)
        }
        notifyDataSetChanged()
    }

    fun clearOrders() {
        orders.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live internal list rather than a copy, so it reflects every later setOrders or
     * clearOrders call.
     */
    fun getOrders(): List<OrderBean> {
        return orders
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    /**
     * Returns 0 for the listed repayment-phase and lending statuses and 1 for every other string, including
     * unknown ones.
     */
    fun getStatusCategory(status: String): Int {
        return when(status) {
            OrderStatus.NOTREPAID.statusValue(),
            OrderStatus.PARTIAL.statusValue(),
            OrderStatus.OVERDUE.statusValue(),
            OrderStatus.FINISH.statusValue(),
            OrderStatus.OVERDUEREPAYMENT.statusValue(),
            OrderStatus.PARTIALSETTLEMENT.statusValue(),
            OrderStatus.WRITEOFF.statusValue(),
            OrderStatus.NORMAL.statusValue(),
            OrderStatus.LENDING.statusValue() -> {
                0
            }
            else -> {
                1
            }
        }
    }

    /**
     * The six required views are found lazily with !!, so a missing id throws on first access. The
     * four header views are nullable and found when the holder is created, so a layout may leave
     * them out.
     */
    inner class OverdueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStatus by lazy { itemView.findViewById<TextView>(ViewIds.tv_status)!! }
        val creationDate by lazy { itemView.findViewById<TextView>(ViewIds.tv_creation_date)!! }
        val repayDateTitle by lazy { itemView.findViewById<TextView>(ViewIds.tv_repayment_date_title)!! }
        val repayDate by lazy { itemView.findViewById<TextView>(ViewIds.tv_repayment_date)!! }
        val tvLendAmount by lazy { itemView.findViewById<TextView>(ViewIds.tv_lend_amount)!! }
        val tvDetails by lazy { itemView.findViewById<TextView>(ViewIds.tv_details)!! }
        var orderHeader: View? = itemView.findViewById<View?>(ViewIds.order_header)
        var orderLogo: ImageView? = itemView.findViewById<ImageView?>(ViewIds.image_order_logo) //订单的logo
        var appName: TextView? = itemView.findViewById<TextView?>(ViewIds.tv_order_app_name) //订单的app名称
        var orderContentItem: View? = itemView.findViewById<View?>(ViewIds.order_content_item)
    }

    /**
     * A style other than "red", "green" or "gray" changes nothing. The legacy style sets both
     * background and text color on the status label; otherwise only the background is set. "gray"
     * uses INVISIBLE, so the details button keeps its space in the row.
     */
    fun applyStatusStyle(viewHolder: OverdueViewHolder, style: String) {
        when(style) {
            "red" -> {
                // 逾期样式
                if (PackageFlavors.checker.useLegacyStyle()) {
                    viewHolder.tvStatus.setBackgroundResource(Drawables.bg_loan_state_red)
                    viewHolder.tvStatus.setTextColor(mContext.resources.getColor(Colors.public_FF5E77))
                } else {
                    viewHolder.tvStatus.setBackgroundResource(Drawables.loan_history_status_overdue_bg)
                }
                viewHolder.tvDetails.setVisibility(View.VISIBLE)
                if (!isWhitelistedApp()) {
                    viewHolder.tvDetails.setTextColor(mContext.resources.getColor(Colors.public_FF5E77))
                }
                viewHolder.tvDetails.setBackgroundResource(Drawables.bg_loan_state_red)
            }
            "green" -> {
                // 还款中/待放款样式
                if (PackageFlavors.checker.useLegacyStyle()) {
                    viewHolder.tvStatus.setBackgroundResource(Drawables.bg_loan_state_blue)
                    viewHolder.tvStatus.setTextColor(mContext.resources.getColor(Colors.color_main))
                } else {
                    viewHolder.tvStatus.setBackgroundResource(Drawables.loan_history_status_repay_bg)
                }
                viewHolder.tvDetails.setVisibility(View.VISIBLE)
                if (!isWhitelistedApp()) {
                    viewHolder.tvDetails.setTextColor(mContext.resources.getColor(Colors.blue_order))
                }
                viewHolder.tvDetails.setBackgroundResource(Drawables.bg_loan_state_blue)
            }
            "gray" -> {
                // 已还款/已结束样式
                if (PackageFlavors.checker.useLegacyStyle()) {
                    viewHolder.tvStatus.setBackgroundResource(Drawables.bg_loan_state_gray)
                    viewHolder.tvStatus.setTextColor(mContext.resources.getColor(Colors.public_all_8))
                } else {
                    viewHolder.tvStatus.setBackgroundResource(Drawables.loan_history_status_repaid_bg)
                }
                viewHolder.tvDetails.setVisibility(View.INVISIBLE)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OverdueViewHolder
        // Set again on every bind, so the listener receives the position from the most recent bind
        // of this holder.
        viewHolder.tvDetails.setOnClickListener { view: View? ->
            listener?.onItemClick(
                viewHolder.tvDetails,
                position
            )
        }
        val order = orders[position]
        val status = order.status
        // Category 0 statuses map onto four labels. For example, PARTIAL shows the OVERDUE text in
        // red, and LENDING shows the NOTREPAID text in green. FINISH, WRITEOFF and
        // PARTIALSETTLEMENT fall through to the finished text in gray.
        if (this.getStatusCategory(status) === 0) {
            if (status == OrderStatus.PARTIAL.statusValue() || status == OrderStatus.OVERDUE.statusValue()) {
                viewHolder.tvStatus.text = mContext.resources.getString(OrderStatus.OVERDUE.textRes())
                applyStatusStyle(viewHolder, "red")
            } else if (status == OrderStatus.NOTREPAID.statusValue() || status == OrderStatus.LENDING.statusValue()) {
                viewHolder.tvStatus.text = mContext.resources.getString(OrderStatus.NOTREPAID.textRes())
                applyStatusStyle(viewHolder, "green")
            } else if (status == OrderStatus.OVERDUEREPAYMENT.statusValue() || status == OrderStatus.NORMAL.statusValue()) {
                viewHolder.tvStatus.text = mContext.resources.getString(OrderStatus.OVERDUEREPAYMENT.textRes())
                applyStatusStyle(viewHolder, "green")
            } else {
                viewHolder.tvStatus.text = mContext.resources.getString(OrderStatus.FINISH.textRes())
                applyStatusStyle(viewHolder, "gray")
            }
        } else {
            // Any other status takes its own text resource; an id of 0 or less leaves the label
            // empty.
            val tempID = OrderStatus.textResOf(status)
            var statusValue = ""
            if (tempID > 0) {
                statusValue = mContext.resources.getString(tempID)
            }
            viewHolder.tvStatus.text = statusValue
            if (status == OrderStatus.INIT.statusValue() || status == OrderStatus.TRANSACTION.statusValue()
                || status == OrderStatus.PASSED.statusValue() || status == OrderStatus.EXECUTING.statusValue()) {
                applyStatusStyle(viewHolder, "green")
                // Runs after applyStatusStyle, which has just made the button VISIBLE; reversing
                // the order would leave the button shown for these statuses.
                viewHolder.tvDetails.visibility = View.GONE
            } else {
                applyStatusStyle(viewHolder, "gray")
            }
        }
        viewHolder.creationDate.text = MoneyFormatter.formatDate(order.applyTime)
        // The repayment title and date are shown or hidden together; a periodTime of 0 or less
        // hides both.
        if (order.periodTime > 0) {
            viewHolder.repayDateTitle.visibility = View.VISIBLE
            viewHolder.repayDate.visibility = View.VISIBLE
            viewHolder.repayDate.text = order.formatPeriodTime
        } else {
            viewHolder.repayDate.visibility = View.GONE
            viewHolder.repayDateTitle.visibility = View.GONE
        }
        viewHolder.tvLendAmount.text = FormatterFactory.forCurrentRegion().formatAmount(order.applyAmount, true)

        // set order header
        if (order.isSuperProductFlag()) {
            viewHolder.orderHeader?.visibility = View.VISIBLE
            val layoutParams = viewHolder.orderContentItem?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ColorAlpha.dp2px(viewHolder.orderLogo?.context, 35f)
            viewHolder.orderContentItem?.layoutParams = layoutParams
            viewHolder.orderLogo?.let {
                // An empty or null icon hides the logo instead of loading it.
                if (TextUtils.isEmpty(order.appIcon)) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    Glide.with(it.context).load(order.appIcon).apply(roundedCornerOptions).into(it)
                }
            }
            viewHolder.appName?.text = order.appName
        } else {
            viewHolder.orderHeader?.visibility = View.GONE
            Logger.infoWithTag("wq", "viewHolder.orderItemView?.layoutParams=${viewHolder.orderContentItem?.layoutParams}")
            // Holders are recycled, so a row that last showed a super product may still carry the
            // 35dp margin; resetting it to 0 keeps plain rows flush.
            val layoutParams: ViewGroup.MarginLayoutParams? = viewHolder.orderContentItem?.layoutParams as ViewGroup.MarginLayoutParams?
            if (layoutParams != null) {
                layoutParams.topMargin = 0
                viewHolder.orderContentItem?.layoutParams = layoutParams
            }
        }

    }

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.loan_history_view_holder_item, parent, false)
        return OverdueViewHolder(itemView)
    }

    companion object
}
