package com.loan.tcredit.track

import com.fenvirex.dompet.ui.HistoricalOrdersActivity
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.upload.PointConfigManager
import com.lanvaza.vn.commonres.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import server.LoanServer

/**
 * T1 / T2: leaving a page reports its event to the analytics SDKs (Firebase Analytics' stand-in
 * logs what it is given) and queues it for track-kit, which uploads it in a batch, with the device's
 * fpid, to the report server.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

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

    @Test
    fun trackedEventsReachTheReportServerInBatches() {
        TrackStandIn.reportTo(server)
        // the point config (batch of 1) is what the app's start loads from the server
        PointConfigManager.fetchConfigAndReport(AppConstants.clientId, "1.1.6")
        TrackStandIn.idleUntil { TrackKit.flushCount == 1 && PointConfigManager.enableTrack }

        leaveOrderHistory()

        TrackStandIn.idleUntil { server.receivedEvents().any { it["eventName"]?.asString == "Order_history" } }
        val event = server.receivedEvents().last { it["eventName"].asString == "Order_history" }
        assertEquals(AppConstants.clientId, event["clientId"].asString)
        assertEquals("Android", event["terminal"].asString)
        assertFalse(event["fpid"].asString.isNullOrBlank())
        assertEquals("Loan_history_page", event["eventValue"].asJsonObject["page"].asString)
    }

    companion object {
        private lateinit var server: LoanServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = TrackStandIn.server()
            server.setConfig("TRACK_REPORT_COUNT", "1")
        }

        @AfterClass
        @JvmStatic
        fun done() = TrackStandIn.done()
    }
}
