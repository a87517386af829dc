/*
 * Renders a loan's repayment periods as rows and tracks which periods the user has ticked for
 * repayment. bindOrder must run first: it stores the change listener and gives each period an
 * itemStates code (0 no checkbox, 1 ticked and locked, 2 free choice). bindItem draws each row
 * from those codes and the last collected selection. Ticking a box runs computeSelectState, which
 * refreshes selectedPeriods from the on-screen checkboxes through collectSelected, classifies the
 * free-choice periods and posts the result to the listener.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds
import adapters.ListAdapterBase
import app.listener.SettleListener as SelectChangeListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepaymentBean
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.NumberUtils

class RepayAdapter : ListAdapterBase<Any?>(LayoutRes.public_repayment_home_item) {

    /**
     * Result of computeSelectState; only DEFAULT and ALL_SELECT are passed to the listener, and
     * ILLEGAL is dropped.
     */
    enum class PeriodState {
        ILLEGAL,//逾期后一期未选择，不合法
        DEFAULT,//默认状态，不选择、或都是逾期状态
        ALL_SELECT//正常状态，都选中
    }

    var showDiscount: Boolean = false
    var listener: SelectChangeListener? = null

    var itemStates: IntArray? = null//0 不显示选择框，1 显示选择框并默认选中该项，2 显示选择框，并默认不选中

    /**
     * Holds comma-separated one-based period numbers, e.g. "1,3". Only collectSelected writes it,
     * so it lags the checkboxes until that runs.
     */
    var selectedPeriods: String = ""
        private set

    /**
     * Compares position+1 exactly against each entry, so position 0 matches "1" but not "10" or
     * "11".
     */
    fun isPeriodSelected(position: Int): Boolean {
        if (selectedPeriods.isEmpty()) {
            return false
        }
        return if (selectedPeriods.contains(",")) {
            val splits = selectedPeriods.split(",")
            for (index in splits.indices) {
                if (splits[index] == "${position + 1}") {
                    return true
                }
            }
            false
        } else {
            selectedPeriods == "${position + 1}"
        }
    }


    /**
     * Only free-choice periods (code 2) decide the result: all ticked gives ALL_SELECT, none
     * ticked gives DEFAULT, and a mix gives ILLEGAL. For example, codes [1,2,2] with only the
     * second period ticked give flags [true,false], so ILLEGAL. When no period has code 2, a null
     * itemStates gives ILLEGAL, an empty one DEFAULT, and any other ALL_SELECT.
     */
    fun computeSelectState(): PeriodState {
        collectSelected()
        var tempState: PeriodState = PeriodState.ILLEGAL
        val selects: ArrayList<Boolean> = ArrayList()
        itemStates?.forEachIndexed { index, i ->
            //显示选择框&逾期状态
            if (i == 2) {
                selects.add(isPeriodSelected(index))
            }
        }
        tempState = if (selects.isNotEmpty()) {
            val set = HashSet(selects)
            // test contents is same
            if (set.size == 1) {
                val first = selects[0]
                if (first) {
                    PeriodState.ALL_SELECT
                } else {
                    PeriodState.DEFAULT
                }
            } else {
                PeriodState.ILLEGAL
            }
        } else {
            val states = itemStates
            if (states == null) {
                PeriodState.ILLEGAL
            } else if (states.isEmpty()) {
                PeriodState.DEFAULT
            } else {
                PeriodState.ALL_SELECT
            }
        }
        Logger.info("RepayAdapter getState:$tempState")
        return tempState
    }

    fun bindItem(holder: BaseViewHolder, item: RepaymentBean) {
        // The position is looked up from the item itself, so the second of three rows reads "Stage
        // 2/3".
        val position = getItemPosition(item)
        holder.setText(
            ViewIds.tv_part,
            "Stage ${position + 1}/${itemCount}"
        )
        holder.setText(
            ViewIds.tv_amount,
            MoneyFormatter.formatMoney(item.shouldTotalAmount, true)
        )
        holder.setText(
            ViewIds.tv_repayment_date,
            item.shouldTime?.let { DateUtils.formatDateMillis(it.toLong()) }
        )

        // The divider line is hidden only under the last row.
        holder.getViewOrNull<View>(ViewIds.view_line)?.visibility = if(position == itemCount - 1) View.GONE else View.VISIBLE

        holder.setVisible(ViewIds.tv_discount, ((position + 1 == itemCount) && showDiscount))


        val expand = holder.getViewOrNull<ImageView>(ViewIds.iv_repay_expand)
        val expandContent = holder.getViewOrNull<View>(ViewIds.repay_expand_layout)
        // Flips the detail layout and then picks the arrow icon from the layout's new visibility,
        // so the icon always matches what is shown.
        fun toggleExpand(toggleView: View) {
            expandContent?.visibility = if (expandContent?.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
            expand?.setImageResource(if (expandContent != null  && expandContent.visibility == View.VISIBLE) {
                DrawableRes.ic_repaid_collapse
            } else {
                DrawableRes.ic_repaid_expand
            })
        }
        expand?.setOnClickListener {
            toggleExpand(it)
        }

        // State codes 1, 3, 5 and 6 show "Repaid" and mark the row repaid. Code 2 shows "Overdue"
        // and stays unrepaid. Any other code hides the status label and also stays unrepaid.
        var unRepaid = true
        when (item.state) {
            1, 2, 3, 5, 6 -> {
                holder.setVisible(ViewIds.tv_status,true)
                val res: Int
                val text: String
                when (item.state) {
                    2 -> {
                        res = DrawableRes.repay_status_2
                        text = "Overdue"
                    }
                    else -> {
                        unRepaid = false
                        res = DrawableRes.repay_status_1
                        text = "Repaid"
                    }
                }
                holder.setBackgroundResource(ViewIds.tv_status, res)
                holder.setText(ViewIds.tv_status, text)
            }
            else -> {
                holder.setVisible(ViewIds.tv_status,false)
            }
        }
        // Unrepaid rows always show their details with the toggle hidden; repaid rows start
        // collapsed and can be expanded with the toggle.
        if (unRepaid) {
            expand?.visibility = View.GONE
            expandContent?.visibility = View.VISIBLE
        } else {
            expand?.visibility = View.VISIBLE
            expandContent?.visibility = View.GONE
        }


        //选择框
        val box = holder.getView<CheckBox>(ViewIds.cb_choose)
        // The old listener is removed before the recycled checkbox is reset, so setting isChecked
        // here does not fire a selection callback meant for another row.
        box.setOnCheckedChangeListener(null)
        box.isChecked = false
        box.isEnabled = true
        if (isPeriodSelected(position) && box.visibility == View.VISIBLE) {
            box.isChecked = true
        }
        // The state is computed at once from the current checkboxes, but the listener is called
        // later through post on the button's message queue.
        box.setOnCheckedChangeListener { button, isChecked ->
            if (listener != null) {
                val state = computeSelectState()
                button.post {
                    when (state) {
                        PeriodState.DEFAULT -> listener!!.onChanged(false)
                        PeriodState.ALL_SELECT -> listener!!.onChanged(true)
                        else -> {
                        }
                    }
                }

            }
        }
        // itemStates is indexed by adapter position, so it needs at least itemCount entries. Rows
        // with code 1 are forced ticked and disabled, so they always count as selected.
        itemStates?.let {
            holder.setVisible(ViewIds.cb_choose, it[position] != 0)
            if (it[position] == 1) {
                box.isChecked = true
                box.isEnabled = false
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any?) =
        bindItem(helper, item as RepaymentBean)

    /**
     * Walks every position and reads its checkbox view where the adapter can supply one, skipping
     * positions without a view. It joins the one-based numbers of visible, ticked boxes, so ticks
     * on rows 0 and 2 give "1,3".
     */
    fun collectSelected(): String {
        val selected = StringBuilder()
        for (i in 0 until itemCount) {
            val view = getViewByPosition(i, ViewIds.cb_choose)
            Logger.info("RepayAdapter getSelected i=$i view:$view")
            view?.let {
                val box = it as CheckBox
                if (box.visibility == View.VISIBLE && box.isChecked) {
                    //多选
                    if (selected.isNotEmpty()) {
                        selected.append(",")
                    }
                    selected.append("${i + 1}")
                }
            }
        }
        selectedPeriods = selected.toString()
        Logger.info("RepayAdapter itemCount= $itemCount repaySelect:$selected  this=$this")
        return selected.toString()
    }

    /**
     * Each unrepaid period adds its overdueBalance to a running total. While the total stays
     * within amountDue plus couponAmount the period gets code 1, otherwise code 2. Example:
     * amountDue 100, couponAmount 0 and balances 40, 50, 30 give totals 40, 90, 120 and codes 1,
     * 1, 2. Periods in states 1, 3, 5 and 6 get code 0.
     */
    fun bindOrder(orderData: OrderBean, listener: SelectChangeListener) {
        this.listener = listener
        itemStates = IntArray(orderData.repaymentList.size)
        var overdueSum = 0.0
        orderData.repaymentList.forEachIndexed { index, item ->
            when (item.state) {
                1, 3, 5, 6 -> {
                    itemStates!![index] = 0
                }
                else -> {//未还款
                    overdueSum += NumberUtils.parseDoubleSafe(item.overdueBalance!!)
                    if (overdueSum <= (NumberUtils.parseDoubleSafe(orderData.amountDue) + NumberUtils.parseDoubleSafe(orderData.couponAmount))
                    ) {
                        itemStates!![index] = 1
                    } else {
                        itemStates!![index] = 2
                    }
                }
            }

        }
    }

    companion object
}
