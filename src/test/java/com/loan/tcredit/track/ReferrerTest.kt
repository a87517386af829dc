package com.loan.tcredit.track

import android.app.Application
import android.content.Intent
import com.lanvaza.vn.commonres.AppConstants
import com.loan.tcredit.testing.AppStart
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * T3: the Play Store's install referrer broadcast (this device has no Play Store new enough for the
 * referrer API) sets the channel, its utm_source, that the next login sends.
 */
@RunWith(RobolectricTestRunner::class)
class ReferrerTest : TrackStandIn() {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AppStart.freshApp()
    }

    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent.setAction("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun referrerBroadcastSetsTheChannelSentAtLogin() {
        broadcast(Intent().putExtra("referrer", "utm_source%3Dfb_ads%26utm_medium%3Dcpc"))

        TrackStandIn.login(app, "08035550201")

        assertEquals("fb_ads", server.user("08035550201")!!.channel)
    }

    @Test
    fun broadcastWithoutReferrerLeavesTheDefaultChannel() {
        broadcast(Intent().putExtra("utm_source", "elsewhere"))

        TrackStandIn.login(app, "08035550202")

        assertEquals(AppConstants.DEFAULT_CHANNEL, server.user("08035550202")!!.channel)
    }
}
