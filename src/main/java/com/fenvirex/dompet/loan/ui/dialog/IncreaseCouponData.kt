/*
 * Holds a coupon amount as text, null unless given.
 */
package com.fenvirex.dompet.loan.ui.dialog

import androidx.annotation.Keep

@Keep
data class IncreaseCouponData(
    val amount: String? = null
)
