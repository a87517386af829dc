/*
 * Checks the contact-us screen reached from the mine tab after a login and a loaded config. It
 * reads every row's tv_cs_value to check order and content. It then clicks the action view of the
 * first row and of the e-mail row and checks what each one started.
 */
package com.loan.tcredit.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvirex.dompet.mine.ui.ContactUsAc
import com.fenvirex.dompet.mine.ui.FeedbackAc
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.loan.tcredit.webmsg.StandIn

/** Contact us lists online feedback first, then the configured channels; rows act. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest : MineTestBase() {

    @Test
    fun rowsFromConfigAndTheirActions() {
        StandIn.login("08031110008")
        loadConfig()
        // tapAndFollow clicks the row on the mine tab and returns the screen that click opened.
        val contact = tapAndFollow(openMineTab(), R.id.rl_contact_us)
        assertTrue(contact is ContactUsAc)

        val rows = contact.findViewById<ViewGroup>(R.id.customer_service)!!
        // mapNotNull drops rows without a tv_cs_value, so values holds only the rows' texts, in
        // screen order.
        val values = (0 until rows.childCount).map { rows.getChildAt(it) }
            .mapNotNull { it.findViewById<TextView>(R.id.tv_cs_value)?.text?.toString() }
        assertEquals("Online feedback", values.first())
        // The list itself is the failure message, so a missing number shows what the rows held.
        assertTrue(values.toString(), values.contains("+2349012345678"))

        // The first row opens the feedback form.
        rows.getChildAt(0).findViewById<View>(R.id.tv_cs_action)!!.performClick()
        idle()
        assertEquals(FeedbackAc::class.java.name, startedScreen(contact))

        // The e-mail row starts an e-mail to the configured address.
        val emailRow = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_cs_value)?.text?.toString() == "support@tcredit.ng" }
        emailRow.findViewById<View>(R.id.tv_cs_action)!!.performClick()
        idle()
        // The mail intent may be recorded on the application or on the activity, so both are read,
        // the application first.
        val mail = shadowOf(app).nextStartedActivity ?: shadowOf(contact).nextStartedActivity
        // Any of the three actions passes, whether the screen starts the mail directly or through
        // a chooser.
        assertTrue(mail.toString(), mail.action == Intent.ACTION_SENDTO || mail.action == Intent.ACTION_SEND
            || mail.action == Intent.ACTION_CHOOSER)
    }
}
