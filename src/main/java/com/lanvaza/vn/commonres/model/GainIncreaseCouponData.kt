package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Result of asking for an amount-increase coupon: the activity key asked for, and whether the
 * coupon was gained.
 */
@Keep
data class GainIncreaseCouponData(val key: String, val gainSuccess: Boolean)
