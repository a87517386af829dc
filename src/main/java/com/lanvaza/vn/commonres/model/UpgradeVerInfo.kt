package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * One app version offered for upgrade: its version name, updateMode ("normal" or "force") and
 * release notes.
 */
@Keep
data class UpgradeVerInfo(
    var version: String? = null,
    var updateMode: String? = null,
    var updateLog: String? = null
)
