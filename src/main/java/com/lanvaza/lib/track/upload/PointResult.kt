package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

/**
 * 获取点位返回结果
 */
@Keep
data class PointResult(
        val reportCnt: Int = 50,
        val delayTime: Int = 3,
        val reportInterval: Long = 1,
        val enableTrack: Boolean = true,
        val triggerEvents: List<PointConfig>? = null
)
