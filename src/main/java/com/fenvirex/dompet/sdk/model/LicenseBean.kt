package com.fenvirex.dompet.sdk.model

import androidx.annotation.Keep

/**
 * Licence token for a liveness SDK, handed out by the server.
 */
@Keep
data class LicenseBean(var token: String? = null)
