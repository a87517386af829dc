package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * What the customer chose to repay, passed between the bill, coupon and repayment screens as the
 * "repay" extra: settle (all periods), the selected period indexes, the coupon and the coupon
 * amount to subtract.
 */
@Keep
data class RepayParam(
    var settle: Boolean = false,
    var selectedIndexes: String? = null,
    var couponId: String? = null,
    var subtractAmount: String? = "0"
) : Serializable
