package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Answer of the loan coupon check: status 0 means the coupon may be used; otherwise the loan amount
 * must exceed minLoanAmount.
 */
@Keep
data class CheckCouponResult(var status: Int? = null, var minLoanAmount: String? = null)
