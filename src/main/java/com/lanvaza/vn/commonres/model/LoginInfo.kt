package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * The customer's login at a loan-market product's app (kept by SuperProductCache): used to sign
 * that product's agreement URL.
 */
@Keep
data class LoginInfo(
    var mid: String? = null,
    var userNo: String? = null,
    var staticKey: String? = null,
    var phone: String? = null
)
