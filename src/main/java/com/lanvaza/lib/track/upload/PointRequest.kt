package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

/**
 * 获取点位的请求参数
 */
@Keep
data class PointRequest(
        val clientId: String,
        val terminal: String = "Android",
        var version: String = "1.0.0"
)
