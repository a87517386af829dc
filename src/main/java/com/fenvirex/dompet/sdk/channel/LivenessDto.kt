/*
 * Holds the ids for a liveness session and derives from channelType the channel names used for
 * results, tokens and uploads.
 */
package com.fenvirex.dompet.sdk.channel

import androidx.annotation.Keep

@Keep
data class LivenessDto(
    val mid:String? = "",
    val cusId:String? = "",
    val bizId:String? = "",
    val channelType: String? = "",
    var superProduct:Boolean = false
) {

    /**
     * Known channels map to their LiveType result names, so liveness_detection gives mx_liveness.
     * Any other value, null included, passes through unchanged.
     */
    val liveAppChannelType:String? get() = when(channelType) {
        LiveType.TRUST_DECISION.channel->{
            LiveType.TRUST_DECISION.result
        }

        LiveType.ADVANCE.channel->{
            LiveType.ADVANCE.result
        }

        else->{
            channelType
        }
    }

    /**
     * Only TRUST_DECISION is rewritten here, and ADVANCE keeps its own channel name.
     */
    val tokenChannelType:String? get() = when(channelType) {
        LiveType.TRUST_DECISION.channel->{
            LiveType.TRUST_DECISION.token
        }

        else->{
            channelType
        }
    }

    val uploadChannelType:String? get() = when(channelType) {
        LiveType.TRUST_DECISION.channel->{
            "trustdecision_live_record"
        }
        LiveType.ADVANCE.channel->{
            LiveType.ADVANCE.result
        }

        else->{
            channelType
        }
    }
}
