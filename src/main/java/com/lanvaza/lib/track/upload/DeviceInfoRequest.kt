package com.lanvaza.lib.track.upload

import androidx.annotation.Keep
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.lib.track.TrackKit

/**
 * Asks the report server for this device's fingerprint id (fpid); the device is named by the same
 * id login sends.
 */
@Keep
data class DeviceInfoRequest(
    val deviceId: String? = TrackKit.application?.let { DeviceInfoHelper(it).deviceId },
    val packageName: String? = TrackKit.application?.packageName,
    val terminal: String = "Android"
)
