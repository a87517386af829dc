/*
 * Drives the feedback screen against the loan server on loopback, reached through the mine tab,
 * contact us and its first customer service row. openFeedback and pickType are steps the tests
 * share. A type can only be picked after the screen has its question types, and it has to be
 * picked before a ticket can go out. One test files a ticket with text and a picked photo and
 * checks what the server stored. The other checks that a missing type or blank text stops the
 * submit with a toast and sends nothing.
 */
package com.loan.tcredit.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.fenvirex.dompet.mine.ui.FeedbackAc
import com.fenvirex.dompet.mine.viewmodel.FeedbackViewModel
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.loan.tcredit.webmsg.StandIn

/** Feedback from contact us: type and text are required; a photo goes up and into the ticket. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : MineTestBase() {

    /**
     * Loads the config first, then taps contact us and the action of its first customer service
     * row. The assert fails the test if that row leads anywhere but FeedbackAc.
     */
    private fun openFeedback(): Activity {
        loadConfig()
        val contact = tapAndFollow(openMineTab(), R.id.rl_contact_us)
        val rows = contact.findViewById<ViewGroup>(R.id.customer_service)!!
        rows.getChildAt(0).findViewById<View>(R.id.tv_cs_action)!!.performClick()
        val feedback = follow(contact)
        assertTrue(feedback is FeedbackAc)
        return feedback
    }

    private fun pickType(feedback: Activity) {
        // the type list opens once the screen has loaded the question types from the server
        StandIn.idleUntil { ViewModelProvider(feedback as FeedbackAc)[FeedbackViewModel::class.java].questionTypes.value != null }
        feedback.findViewById<View>(R.id.ll_question_type)!!.performClick()
        // dialogView waits past any loading dialog for the one holding the list. Laying the list
        // out creates its rows; without that the holder at position 0 is null and the !! throws.
        val types = laidOut(dialogView(R.id.recycler_view))
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    @Test
    fun ticketWithPhoto() {
        val login = StandIn.login("08031110016")
        val feedback = openFeedback()
        idle()
        pickType(feedback)

        // The add-photo cell opens the image picker; the picked file comes back as its result.
        val photos = laidOut(feedback.findViewById<RecyclerView>(R.id.rv_photo)!!)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Takes the picker intent off the queue. receiveResult sends the result back for that same
        // intent, so the screen sees it as the answer to its own request.
        val pick = shadowOf(feedback).nextStartedActivityForResult
        val jpg = File.createTempFile("receipt", ".jpg")
        // An 8 by 8 bitmap written as JPEG at quality 90 gives the screen a real image file to
        // read and upload.
        jpg.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpg)))
        idle()

        feedback.findViewById<EditText>(R.id.edittext)!!.setText("The repayment I sent is not shown")
        feedback.findViewById<View>(R.id.btn_next)!!.performClick()

        // Twice the default 5000 ms timeout, since the photo goes up before the ticket is sent.
        idleUntil(10000) { server.tickets().isNotEmpty() }
        val ticket = server.tickets()[0]
        assertEquals(server.user(login.phone).mid, ticket.get("mid").asString)
        assertEquals("The repayment I sent is not shown", ticket.get("contentText").asString)
        // The first image URL must lie under the server's uploads path, so the ticket carries the
        // uploaded photo's address and not the local file. The URL itself is the failure message.
        val image = ticket.getAsJsonArray("imageList")[0].asString
        assertTrue(image, image.startsWith(server.baseUrl() + "uploads/"))
        // The screen finishing and the success toast together show that the app took the server's
        // answer as a success.
        idleUntil { feedback.isFinishing }
        assertEquals(app.getString(R.string.feedback_success), lastToast())
    }

    @Test
    fun typeAndTextAreRequired() {
        StandIn.login("08031110017")
        val feedback = openFeedback()
        idle()
        // No type picked yet, so the submit stops at the type check before the text is looked at.
        feedback.findViewById<View>(R.id.btn_next)!!.performClick()
        assertEquals(app.getString(R.string.feedback_type_select), lastToast())

        pickType(feedback)
        // Text made only of spaces has to count as no description.
        feedback.findViewById<EditText>(R.id.edittext)!!.setText("   ")
        // The first submit click came only moments before. The debounced listener drops a second
        // click within 300 ms, so without this wait it would drop this one.
        Thread.sleep(310)
        feedback.findViewById<View>(R.id.btn_next)!!.performClick()
        assertEquals(app.getString(R.string.feedback_description_tip), lastToast())
        idle()
        // Neither refused submit reached the server.
        assertTrue(server.tickets().isEmpty())
    }
}
