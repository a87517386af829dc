package com.loan.tcredit.live

import android.app.Activity
import android.app.Application
import android.hardware.Camera
import android.os.Looper
import app.liveness.LivenessHelper
import app.prefs.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvirex.dompet.sdk.channel.LivenessDto
import com.fenvirex.dompet.sdk.ui.LiveActivity
import com.fenvirex.dompet.sdk.ui.LiveDetectionActivity
import com.lorririx.framworklib.usecase.ConfigUseCase
import com.loan.tcredit.R
import com.loan.tcredit.testing.AppStart
import com.loan.tcredit.webmsg.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import server.LoanServer

/**
 * The liveness page as the apply flow opens it (LivenessHelper.navigateToLiveness). The
 * advance.ai licence is refused, so the detection fails; the FAIL result reaches the server, and
 * the record it returns (one attempt fewer, counted per customer and day) opens the page again.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessTest {

    private lateinit var app: Application
    private lateinit var server: LoanServer

    @Before
    fun setUp() {
        server = StandIn.fresh()
        app = AppStart.freshApp()
        // With loginBean null no user is left from an earlier test; tests that need one log in
        // through StandIn.
        UserSession.getInstance().loginBean = null
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    @Test
    fun refusedLicenceUploadsFailAndOpensTheNextAttempt() {
        server.setConfig("APP_USE_LIVE_DETECTION", "YES")
        StandIn.login("08035550101")
        // Registers a front-facing camera with ShadowCamera, so a front camera exists for the
        // detection screen.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })

        LivenessHelper.navigateToLiveness(3, "BIZ19")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(LiveDetectionActivity::class.java.name, opened.component?.className)
        val page = Robolectric.buildActivity(LiveDetectionActivity::class.java, opened).setup().get()

        page.findViewById<android.view.View>(R.id.start_live)!!.performClick()
        val detection = shadowOf(page).nextStartedActivityForResult
        // Clears the queue so the later waitFor sees only activities started after the detection
        // result is delivered.
        shadowOf(app).clearNextStartedActivities()
        assertEquals(9999, detection.requestCode)
        assertEquals(LiveActivity::class.java.name, detection.intent.component?.className)
        val camera = Robolectric.buildActivity(LiveActivity::class.java, detection.intent).setup().get()
        idle()
        assertTrue("the detection screen closes on the refusal", camera.isFinishing)
        // The camera screen's result code is delivered to the page by hand, with no data, since
        // Robolectric does not route it back itself.
        shadowOf(page).receiveResult(detection.intent, shadowOf(camera).resultCode, null)

        val user = server.user("08035550101")
        // waitFor polls until the upload's answer starts the next page; the server record is read
        // only after that, so it already holds the result.
        val next = StandIn.waitFor { shadowOf(app).nextStartedActivity }
        val record = user.liveness["BIZ19"]!!
        assertEquals(1, record.results.size)
        assertTrue(record.results[0], record.results[0].contains("\"code\":\"FAIL\""))
        assertTrue(record.results[0], record.results[0].contains("AUTH_FAILED"))
        // the record says detect again with one attempt fewer: the page opens again and this one closes
        assertEquals(LiveDetectionActivity::class.java.name, next.component?.className)
        // The flow was opened with 3 attempts; the reopened page carries 2, which is 3 minus the
        // one failed attempt.
        assertEquals(2, next.getIntExtra("liveRemainingTimes", 0))
        assertTrue(page.isFinishing)
        assertEquals(app.getString(R.string.live_tip_failed), ShadowToast.getTextOfLatestToast()?.toString())

        // attempts count per customer and day: another application's record has two left as well
        val viewModel = page.getViewModel()!!
        // A different bizId for the same customer and day: a livingCount of 2 shows the count is
        // not kept per application.
        viewModel.requestLiveness(LivenessDto(bizId = "BIZ22"), false)
        assertEquals(2, StandIn.waitFor { viewModel.livenessResult.value }.livingCount)
    }

    @Test
    fun trustDecisionChannelUploadsItsRefusedLicence() {
        server.setConfig("APP_USE_LIVE_DETECTION", "YES")
        StandIn.login("08035550102")
        server.setAbTest("08035550102", "APP_LIVENESS_TRUST", 1)
        ConfigUseCase().loadAbTest()
        // takeIf turns false into null, so waitFor keeps polling until the flag loaded by
        // ConfigUseCase reads true.
        StandIn.waitFor { UserSession.getInstance().isAbTestOn("APP_LIVENESS_TRUST").takeIf { it } }

        LivenessHelper.navigateToLiveness(3, "BIZ21")
        val page = Robolectric.buildActivity(LiveDetectionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // the licence server refuses: the app has no licence to give the SDK, whose check fails
        val licence = StandIn.waitFor { server.requestLog().firstOrNull { it.contains("/getLicense") } }
        // Each request log entry ends with its status code; 403 confirms the licence call was
        // refused before the tap.
        assertTrue(licence, licence.endsWith("-> 403"))
        page.findViewById<android.view.View>(R.id.start_live)!!.performClick()

        val next = StandIn.waitFor { shadowOf(app).nextStartedActivity }
        val record = server.user("08035550102").liveness["BIZ21"]!!
        assertEquals(1, record.results.size)
        assertTrue(record.results[0], record.results[0].contains("LICENSE_CHECK_FAILED"))
        assertTrue(record.results[0], record.results[0].contains("no license given"))
        assertEquals(LiveDetectionActivity::class.java.name, next.component?.className)
    }

    @Test
    fun noAttemptsLeftOnlyShowsTheToast() {
        // With zero attempts no login or server setup is needed: the helper starts nothing and
        // only shows the toast.
        LivenessHelper.navigateToLiveness(0, "BIZ20")
        idle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(R.string.text_liveness_count_not_enough), ShadowToast.getTextOfLatestToast()?.toString())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
