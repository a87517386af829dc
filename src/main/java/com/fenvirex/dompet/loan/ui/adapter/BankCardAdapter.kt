/*
 * Shows bank cards with a choose icon on the row whose position equals the stored selection, which
 * starts at the first row. A tap reports the card to the callback, moves the selection to that row
 * and redraws every row. Items are untyped and cast to BankCardBean when bound, so each must be
 * one.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.view.View

import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds

import adapters.ListAdapterBase

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvirex.dompet.loan.model.BankCardBean
import com.lanvaza.vn.commonres.utils.StringUtils

class BankCardAdapter : ListAdapterBase<Any?>(LayoutRes.loan_unselected_bank) {
    private var selectedPosition = 0

    private var listener: ((BankCardBean) -> Unit)? = null

    fun setOnBankSelectListener(listener: (BankCardBean) -> Unit) {
        this.listener = listener
    }

    /**
     * Only stores the index and does not redraw, so icons change on the next bind.
     */
    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Any?) {
        convertBankCard(holder, item as com.fenvirex.dompet.loan.model.BankCardBean)
    }

    fun convertBankCard(holder: BaseViewHolder, item: com.fenvirex.dompet.loan.model.BankCardBean) {
        holder.setText(ViewIds.tv_bank_name, item.bankName.orEmpty())
        // A null card number becomes an empty string before maskCardNo formats it.
        holder.setText(ViewIds.tv_bank_no, StringUtils.maskCardNo(item.cardNo.orEmpty() ))

        if (selectedPosition == holder.layoutPosition) {
            holder.setImageResource(ViewIds.iv_choose, DrawableRes.ic_bank_choose)
        } else {
            holder.setImageResource(ViewIds.iv_choose, DrawableRes.ic_bank_unchoose)
        }

        // notifyDataSetChanged rebinds every row, so the old row loses its icon when the new one
        // gains it.
        holder.itemView.setOnClickListener{
            listener?.invoke(item)
            selectedPosition = holder.layoutPosition
            notifyDataSetChanged()
        }
    }

}
