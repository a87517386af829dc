package com.lanvaza.vn.commonres.model

import androidx.annotation.Keep

/**
 * Answer of the account deletion and cancel-deletion calls: data true when done.
 */
@Keep
data class AntiFraudResult(var data: Boolean? = null)
