package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Request of the loan-market product list: the home activity that shows the market.
 */
@Keep
data class LoanSuperProductReq(var activityCode: String? = null, var activityId: String? = null)
