package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Whether a raise-credit coupon can be offered (raise-credit/coupon/check-available), and its worth.
 */
@Keep
data class CouponAvailability(var isAvailable: Boolean = false, var worth: String? = null)
