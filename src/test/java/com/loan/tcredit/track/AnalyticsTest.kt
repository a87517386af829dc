package com.loan.tcredit.track

import app.analytics.EventManager
import com.fenvirex.dompet.ui.HistoricalOrdersActivity
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.upload.PointConfigManager
import com.lanvaza.vn.commonres.AppConstants
import com.loan.tcredit.webmsg.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch

/**
 * T1 / T2: leaving a page reports its event to the analytics SDKs (Firebase Analytics' stand-in
 * logs what it is given) and queues it for track-kit, which uploads it in a batch, with the device's
 * fpid, to the report server, unless the server's point config turns tracking off.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : TrackStandIn() {

    private fun leaveOrderHistory() {
        Robolectric.buildActivity(HistoricalOrdersActivity::class.java).setup().pause()
    }

    @Test
    fun leavingAPageLogsItsEventToFirebase() {
        ShadowLog.clear()
        leaveOrderHistory()
        val logged = ShadowLog.getLogsForTag("FA").map { it.msg }
        assertTrue(logged.toString(), logged.any { it.startsWith("Logging event: Order_history,") && "page=Loan_history_page" in it })
    }

    /** The point config the app's start loads from the server (batches of 1 here). */
    private fun loadPointConfig(enableTrack: Boolean) {
        TrackStandIn.reportTo(server)
        server.setConfig("TRACK_ENABLE", if (enableTrack) "YES" else "NO")
        PointConfigManager.fetchConfigAndReport(AppConstants.clientId, "1.1.6")
        StandIn.idleUntil { TrackKit.flushCount == 1 && PointConfigManager.enableTrack == enableTrack }
    }

    private fun uploaded() = server.receivedEvents().filter { it["eventName"]?.asString == "Order_history" }

    @Test
    fun trackedEventsReachTheReportServerInBatches() {
        loadPointConfig(enableTrack = true)

        leaveOrderHistory()

        StandIn.idleUntil { uploaded().isNotEmpty() }
        val event = uploaded().last()
        assertEquals(AppConstants.clientId, event["clientId"].asString)
        assertEquals("Android", event["terminal"].asString)
        assertFalse(event["fpid"].asString.isNullOrBlank())
        assertEquals("Loan_history_page", event["eventValue"].asJsonObject["page"].asString)
    }

    @Test
    fun eventsAreDroppedWhileTheServerTurnsTrackingOff() {
        val before = uploaded().size
        loadPointConfig(enableTrack = false)
        leaveOrderHistory()

        loadPointConfig(enableTrack = true)
        leaveOrderHistory()

        StandIn.idleUntil { uploaded().size > before }
        Thread.sleep(500)
        assertEquals("only the event sent while tracking was on", before + 1, uploaded().size)
    }

    /** Screens report on the main thread, server calls on theirs: the first reports share one pipeline. */
    @Test
    fun firstEventsFromSeveralThreadsAreCachedAndUploadedOnce() {
        loadPointConfig(enableTrack = true)
        fun raced() = server.receivedEvents().map { it["eventName"].asString }.filter { it.startsWith("Race_") }
        val sent = ArrayList<String>()
        repeat(5) { round ->
            TrackKit.interceptors.clear() // no pipeline yet, as at the app's start
            val go = CountDownLatch(1)
            val threads = (1..16).map { i ->
                sent += "Race_${round}_$i"
                Thread { go.await(); EventManager.trackEventWithCommonParams("Race_${round}_$i", null) }.apply { start() }
            }
            go.countDown()
            threads.forEach { it.join() }
            StandIn.idleUntil { raced().size >= sent.size }
            Thread.sleep(200) // the uploads' answers remove the cached copies
        }
        assertEquals(sent.sorted(), raced().sorted())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun reportInBatchesOfOne() = server.setConfig("TRACK_REPORT_COUNT", "1")
    }
}
