/*
 * Shows repayment records in a RecyclerView, one inflated row per list entry with the paid amount
 * and the paid date. onBindViewHolder passes each record's factAmount and createTime to
 * MoneyFormatter. The holder resolves its two text views lazily.
 */
package com.fenvirex.dompet.mine.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaza.vn.commonres.model.RepaymentRecordBean
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import ui.ids.LayoutRes
import ui.ids.ViewIds

class RepaymentRecordAdapter(private val data: List<RepaymentRecordBean?>) : RecyclerView.Adapter<RepaymentRecordAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_repayment_record, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val record = data[position]
        // A null entry is allowed in the list; its fields reach MoneyFormatter as nulls.
        holder.tvPaidAmount.text = MoneyFormatter.formatMoney(record?.factAmount, true)
        holder.tvPaidDate.text = MoneyFormatter.formatTime(record?.createTime)
    }

    override fun getItemCount(): Int = data.size

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The lookup runs on first access, which is this holder's first bind, and the view is
         * cached after that.
         */
        val tvPaidAmount: TextView by lazy { view.findViewById<TextView>(ViewIds.tv_paid_amount)!! }
        val tvPaidDate: TextView by lazy { view.findViewById<TextView>(ViewIds.tv_paid_date)!! }
    }
}
