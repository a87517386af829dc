/*
 * Feeds a wheel picker a fixed list of amount strings, each formatted by MoneyFormatter when read;
 * indices outside the list give an empty string.
 */
package com.fenvirex.dompet.loan.ui.adapter

import com.lanvaza.vn.commonres.utils.MoneyFormatter
import wheel.WheelAdapter

class StringListWheelAdapter(
    private val items: List<String>
) : WheelAdapter {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): String {
        return if (index in 0..<items.size) {
            MoneyFormatter.formatAmount(items[index],true)
        } else {
            ""
        }
    }
}
