package com.lanvaza.lib.track.upload

import androidx.annotation.Keep
import com.lanvaza.lib.track.TrackModel

/**
 * 数据上报
 */
@Keep
data class TrackEventRequest(val events: List<TrackModel>)
