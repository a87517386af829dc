package com.loan.tcredit.webmsg

import android.view.View
import com.fenvirex.dompet.common.upgrade.UpgradeDialog
import com.loan.tcredit.home.HomeStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Config-driven upgrade: the home, when it opens, asks the stand-in for a release newer than
 * the installed 1.0.0 and shows it in UpgradeDialog, optional (normal) or forced.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {

    @After
    fun end() = HomeStart.end()

    /** The upgrade dialogs the home showed within [waitMs] of the stand-in answering its check. */
    private fun upgradeDialogs(start: HomeStart, waitMs: Long = 8_000): List<UpgradeDialog> {
        start.idleUntil { start.server.requestLog().any { it.contains("/checkAppVersion -> 200") } }
        val until = System.currentTimeMillis() + waitMs
        start.idleUntil { upgradeDialogsShown().isNotEmpty() || System.currentTimeMillis() > until }
        return upgradeDialogsShown()
    }

    private fun upgradeDialogsShown() = ShadowDialog.getShownDialogs().filterIsInstance<UpgradeDialog>().filter { it.isShowing }

    @Test
    fun newerNormalReleaseOffersAnUpgradeTheUserMayIgnore() {
        val start = HomeStart("8031240001")
        start.server.publishRelease("2.0.0", "normal", "Faster repayments")
        val home = start.startHome()
        val dialog = upgradeDialogs(start).single()
        assertEquals("Faster repayments", dialog._binding.tips.text.toString())
        assertEquals(View.VISIBLE, dialog._binding.cancel.visibility)
        assertEquals(View.VISIBLE, dialog._binding.close.visibility)
        dialog._binding.cancel.performClick()
        start.idleUntil { !dialog.isShowing }
        // ignoring tells the server not to offer this release to this device again
        start.idleUntil { start.server.requestLog().any { it.contains("/skipVersion -> 200") } }
        assertTrue(!home.isFinishing)
    }

    @Test
    fun forcedReleaseCanOnlyBeTakenAndClosesTheApp() {
        val start = HomeStart("8031240002")
        start.server.publishRelease("2.0.0", "normal", "Faster repayments")
        start.server.publishRelease("3.0.0", "force", "Security fix")
        val home = start.startHome()
        val dialog = upgradeDialogs(start).single()
        assertEquals("Security fix", dialog._binding.tips.text.toString())
        assertEquals(View.GONE, dialog._binding.cancel.visibility)
        assertEquals(View.INVISIBLE, dialog._binding.close.visibility)
        dialog.onBackPressed()
        assertTrue("Back dismissed a forced upgrade", dialog.isShowing)
        dialog._binding.confirm.performClick()
        start.idleUntil { !dialog.isShowing }
        // update opens the app's store page, and a forced update closes the app
        val store = generateSequence { shadowOf(start.app).nextStartedActivity }.last()
        assertTrue(store.data.toString(), store.data.toString().contains("id=com.loan.tcredit"))
        assertTrue(home.isFinishing)
    }

    @Test
    fun noOfferWhenNothingNewerIsPublished() {
        val start = HomeStart("8031240003")
        start.server.publishRelease("1.0.0", "force", "The installed build")
        start.startHome()
        assertTrue(upgradeDialogs(start, 500).isEmpty())
    }
}
