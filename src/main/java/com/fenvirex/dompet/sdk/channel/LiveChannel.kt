package com.fenvirex.dompet.sdk.channel

import android.content.Intent

/**
 * One liveness provider as LiveDetectionActivity drives it: set up (initLiveness), open the
 * provider's detection screen (launchDetectionUi), take its answer (onActivityResult or the
 * provider's callback) and, after the result was uploaded, ask for the liveness record
 * (uploadLiveness).
 */
interface LiveChannel {
    fun isSupported(): Boolean

    /** The provider's last result or error text. */
    fun getLivenessResult(): String?

    fun initLiveness()

    /** Called once the result was uploaded: fetches the liveness record. */
    fun uploadLiveness()

    fun clearCache()

    fun reset()

    fun launchDetectionUi()

    /** The result JSON sent to the server as respBody. */
    fun buildResultJson(code: String, liveImageId: String): String

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
