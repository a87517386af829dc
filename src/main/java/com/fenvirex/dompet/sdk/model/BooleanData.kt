package com.fenvirex.dompet.sdk.model

import androidx.annotation.Keep

/**
 * A yes / no answer of the liveness calls: {"data": true}.
 */
@Keep
data class BooleanData(var data: Boolean? = null)
