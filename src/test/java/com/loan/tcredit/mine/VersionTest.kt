/*
 * Opens about us from the mine tab and checks that the version text is filled. It then checks that
 * both agreement rows start WebViewAc.
 */
package com.loan.tcredit.mine

import android.view.View
import com.fenvirex.dompet.mine.ui.VersionActivity
import com.loan.tcredit.R
import com.lorririx.framworklib.h5.WebViewAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.loan.tcredit.webmsg.StandIn

/** About us shows the version and opens the terms and the privacy policy. */
@RunWith(RobolectricTestRunner::class)
class VersionTest : MineTestBase() {

    @Test
    fun aboutShowsVersionAndOpensAgreements() {
        StandIn.login("08031110009")
        val about = tapAndFollow(openMineTab(), R.id.rl_about_me)
        assertTrue(about is VersionActivity)
        val version = text(about, R.id.tv_version)
        // The version must be non-empty and must not contain the text null.
        assertTrue(version, version.isNotEmpty() && !version.contains("null"))

        about.findViewById<View>(R.id.rl_user_agreement)!!.performClick()
        idle()
        // startedScreen takes each intent off the queue, so the second check sees only the policy
        // row's start.
        assertEquals(WebViewAc::class.java.name, startedScreen(about))
        about.findViewById<View>(R.id.rl_policy_agreement)!!.performClick()
        idle()
        assertEquals(WebViewAc::class.java.name, startedScreen(about))
    }
}
