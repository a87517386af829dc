package com.loan.tcredit.webmsg

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.fenvirex.dompet.common.upgrade.UpgradeDialog
import com.lanvaza.vn.commonres.model.UpgradeVerInfo
import com.lorririx.framworklib.viewmodel.AppConfigViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.LoanServer

/**
 * S6, config-driven upgrade: a release newer than the installed 1.0.0 on the stand-in reaches
 * AppConfigViewModel.upgradeEvent and is shown by UpgradeDialog, optional (normal) or forced.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LoanServer

    @After
    fun stopServer() = StandIn.stop()

    @Before
    fun setUp() {
        server = StandIn.fresh()
    }

    /** Runs the check and returns what it posted (null when it posted nothing). */
    private fun checkUpgrade(): UpgradeVerInfo? {
        val vm = AppConfigViewModel(app)
        vm.checkAppUpgrade()
        StandIn.idleUntil { server.requestLog().any { it.contains("/checkAppVersion -> 200") } }
        // the answer then reaches the callback on the main thread
        val until = System.currentTimeMillis() + 500
        StandIn.idleUntil { vm.upgradeEvent.value != null || System.currentTimeMillis() > until }
        return vm.upgradeEvent.value
    }

    @Test
    fun newerNormalReleaseOffersAnUpgradeTheUserMayIgnore() {
        server.publishRelease("2.0.0", "normal", "Faster repayments")
        val info = checkUpgrade()!!
        assertEquals("2.0.0", info.version)
        assertEquals("normal", info.updateMode)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var ignored = false
        val dialog = UpgradeDialog(activity)
        dialog.showSelf(info) { ignored = true }
        StandIn.idleUntil { dialog.isShowing }
        assertEquals("Faster repayments", dialog._binding.tips.text.toString())
        assertEquals(View.VISIBLE, dialog._binding.cancel.visibility)
        assertEquals(View.VISIBLE, dialog._binding.close.visibility)
        dialog._binding.cancel.performClick()
        StandIn.idleUntil { !dialog.isShowing }
        assertTrue(ignored)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun forcedReleaseCanOnlyBeTakenAndClosesTheApp() {
        server.publishRelease("2.0.0", "normal", "Faster repayments")
        server.publishRelease("3.0.0", "force", "Security fix")
        val info = checkUpgrade()!!
        assertEquals("3.0.0", info.version)
        assertEquals("force", info.updateMode)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = UpgradeDialog(activity)
        dialog.showSelf(info)
        StandIn.idleUntil { dialog.isShowing }
        assertEquals(View.GONE, dialog._binding.cancel.visibility)
        assertEquals(View.INVISIBLE, dialog._binding.close.visibility)
        dialog._binding.confirm.performClick()
        StandIn.idleUntil { !dialog.isShowing }
        // update opens the app's store page, and a forced update closes the app
        val store = shadowOf(app).nextStartedActivity
        assertTrue(store.data.toString(), store.data.toString().contains("id=com.loan.tcredit"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noOfferWhenNothingNewerIsPublished() {
        server.publishRelease("1.0.0", "force", "The installed build")
        assertNull(checkUpgrade())
    }
}
