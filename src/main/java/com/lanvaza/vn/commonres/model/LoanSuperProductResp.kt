package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * One loan-market (super) product: another lender's app offered on the home page, with the
 * customer's state there (status, a SuperProductOrderStatus value) and the order it holds (bizId).
 * upperItems / bottomItems are the values shown on its card.
 */
@Keep
data class LoanSuperProductResp(
    var clientId: String? = null,
    var appName: String? = null,
    var appIcon: String? = null,
    var packageName: String? = null,
    var version: String? = null,
    var mid: String? = null,
    var bizId: String? = null,
    var status: String? = null,
    var overdueFlag: Boolean? = null,
    var contractTemplateCode: String? = null,
    var upperItems: List<ContentItem>? = null,
    var bottomItems: List<ContentItem>? = null
)
