package com.loan.tcredit.track

import android.app.Application
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoHelper
import com.loan.tcredit.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * T5: login sends this device's id (as "imei"); the id is kept, so every later request names the
 * same device.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceIdTest : TrackStandIn() {

    @Test
    fun loginSendsTheKeptDeviceId() {
        val app: Application = AppStart.freshApp()

        TrackStandIn.login(app, "08035550301")

        val sent = server.user("08035550301")!!.imei
        assertTrue(sent, Regex("av?(did|mac|aid|uuid)_.+").matches(sent))
        assertEquals(sent, DeviceInfoHelper(app).deviceId)
    }
}
