/*
 * Shows each string as one line of the platform's simple list item. setItems replaces the whole
 * list through setList, and convert puts each item into text1.
 */
package com.lorririx.commonui.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The mail domains MailPopupWindow offers, one line each. */
class MailListAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {

    fun setItems(items: List<String>) {
        setList(items)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
    }
}
