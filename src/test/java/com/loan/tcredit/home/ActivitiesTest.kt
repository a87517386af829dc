package com.loan.tcredit.home

import android.view.View
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.fenvirex.dompet.loan.ui.adapter.ImageBannerAdapter
import com.lorririx.commonui.widget.marqueeview.MarqueeView
import com.youth.banner.Banner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's current activities reach the home as its banner and its bulletin line. */
@RunWith(RobolectricTestRunner::class)
class ActivitiesTest {

    @After
    fun end() = HomeStart.end()

    @Test
    fun homeShowsTheActivityBannerAndBulletin() {
        val start = HomeStart("8031230051")
        start.startHome()
        val bulletin = start.view<MarqueeView>(R.id.marquee_view)
        // The marquee is filled from a server answer on another thread, so the main looper runs
        // until items appear, failing after the helper's timeout.
        start.idleUntil { bulletin.items.isNotEmpty() }
        assertEquals(listOf("Repay on time to raise your credit line"), bulletin.items)
        assertTrue(start.view<View>(R.id.ll_marquee).isShown)
        assertEquals(1, (start.view<Banner<*, *>>(R.id.banner).adapter as ImageBannerAdapter).realCount)
    }
}
