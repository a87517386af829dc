package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Answer of the loan-market pre-check: the customer's profile and login at the product's app, or
 * errorMsg when the product cannot be ordered. nextOperate is set by the app (true: open the
 * existing order instead of applying).
 */
@Keep
data class PreValidationProductResp(
    var customerInfo: CustomerInfo? = null,
    var login: LoginInfo? = null,
    var errorMsg: String? = null,
    var nextOperate: Boolean = false
)
