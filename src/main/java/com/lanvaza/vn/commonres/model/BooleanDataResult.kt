package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * A yes / no answer of the server in the form {"data": true}.
 */
@Keep
data class BooleanDataResult(var data: Boolean = false)
