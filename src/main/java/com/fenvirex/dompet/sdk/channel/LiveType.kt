/*
 * Maps each liveness channel name to its result and token channel names.
 */
package com.fenvirex.dompet.sdk.channel

enum class LiveType(val channel:String,val result:String,val token:String) {
    ADVANCE("liveness_detection","mx_liveness","mx_liveness"),
    TRUST_DECISION("trustdecision_live_result","trustdecision_live_result","trustdecision_live_license")
    ;
}
