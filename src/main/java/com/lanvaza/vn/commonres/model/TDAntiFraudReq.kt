package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Anti-fraud event report: the customer, the flow node reached (a TDEventNode value) and the order.
 */
@Keep
data class TDAntiFraudReq(
    var mid: String? = null,
    var cycle: String? = null,
    var bizId: String? = null
)
