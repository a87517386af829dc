package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Identifies the customer towards a loan-market product's app: that app (appName, clientId,
 * packageName, version), the customer there (mid, userNo) and this device.
 */
@Keep
data class TargetCommonParamReq(
    var appName: String? = null,
    var clientId: String? = null,
    var mid: String? = null,
    var userNo: String? = null,
    var packageName: String? = null,
    var version: String? = null,
    var deviceId: String? = null,
    var regFrom: String? = null
)
