package com.lanvaza.vn.commonres.config

import app.analytics.EventManager
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.lanvaza.vn.commonres.base.BaseApplicationFramework

/**
 * The device data an application carries (model, system, memory, storage, network, emulator),
 * gathered once per application and sent with the analytics events ("grab_data"). clear() starts a
 * new application (the home page does it before applying); flushGrabData() sends the data unless
 * it was already sent since then.
 */
object GrabDataManager {

    @Volatile
    private var flushed = false

    @JvmStatic
    fun clear() {
        flushed = false
    }

    @JvmStatic
    fun flushGrabData() {
        if (flushed) return
        val context = BaseApplicationFramework.getInstance() ?: return
        val helper = DeviceInfoHelper(context)
        val data = mapOf(
            "model" to read { helper.model },
            "language" to read { helper.language },
            "timeZone" to read { helper.timeZoneName },
            "totalMemory" to read { helper.totalMemory },
            "totalStorage" to read { helper.totalStorage },
            "screenResolution" to read { helper.screenResolution },
            "networkOperator" to read { helper.networkOperatorName },
            "emulator" to read { helper.isEmulator }
        )
        EventManager.trackEventWithCommonParams("grab_data", data)
        flushed = true
    }

    /** A value the device does not give (no permission, no such file) is sent as null. */
    private fun read(block: () -> Any?): Any? = try {
        block()
    } catch (e: Exception) {
        null
    }
}
