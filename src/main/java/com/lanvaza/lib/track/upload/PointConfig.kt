package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

/**
 * One event the report server asks for (PointResult.triggerEvents), by its event id.
 */
@Keep
data class PointConfig(
    val eventId: String = "",
    val eventName: String? = null
)
