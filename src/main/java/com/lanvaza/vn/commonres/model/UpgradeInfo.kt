package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Answer of the upgrade check: whether a newer version exists, and its description first in results.
 */
@Keep
data class UpgradeInfo(
    var appVersionExist: Boolean? = null,
    var results: List<UpgradeVerInfo>? = null
)
