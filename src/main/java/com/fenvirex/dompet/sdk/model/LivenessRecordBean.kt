package com.fenvirex.dompet.sdk.model

import androidx.annotation.Keep

/**
 * The customer's liveness state for an order. riskStatus: "pass", "reject" or "livedetect" (a
 * liveness check is needed); livingStatus a LiveStatus value ("0" never checked, "1" unchecked,
 * "2" passed); livingCount the attempts left. superProduct is set by the app to the flow that asked.
 */
@Keep
data class LivenessRecordBean(
    var livenessId: String? = null,
    var riskStatus: String? = null,
    var livingStatus: String? = null,
    var livingCount: Int? = null,
    var superProduct: Boolean = false
)
