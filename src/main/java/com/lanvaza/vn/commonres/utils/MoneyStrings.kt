package com.lanvaza.vn.commonres.utils

/**
 * This amount in the region's money format; see MoneyFormatter.format.
 */
fun String?.toMoneyString(withSymbol: Boolean): String = MoneyFormatter.format(this, withSymbol)
