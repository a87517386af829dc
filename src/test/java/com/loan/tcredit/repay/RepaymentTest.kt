/*
 * Tests the repayment screens under Robolectric against the StandIn server. Each test builds an
 * approved loan with Bills.loan and opens the bill tab with Bills.open. It then drives the tab by
 * clicks, with private helpers that tick periods, open the repayment sheet and read the intents
 * the app starts. Amounts asked of payment pages are parsed from the started WebViewAc URL and
 * compared with owed, the server's own total, through compareTo, so that 500 and 500.00 count as
 * equal. Because nextStartedActivity removes each intent it returns, the helpers must be called in
 * the order the app starts activities.
 */
package com.loan.tcredit.repay

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserSession
import com.fenvirex.dompet.loan.ui.AutomaticRepaymentActivity
import com.fenvirex.dompet.loan.ui.BindDeductGuideActivity
import com.fenvirex.dompet.loan.ui.ChooseCouponActivity
import com.fenvirex.dompet.loan.ui.dialog.VirtualCodeRepaymentDialog
import com.fenvirex.dompet.mine.ui.OfflineRepaymentAccountAc
import com.lanvaza.vn.commonres.model.RepayParam
import com.lorririx.framworklib.h5.WebViewAc
import com.lorririx.framworklib.usecase.ConfigUseCase
import com.loan.tcredit.R
import com.loan.tcredit.webmsg.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** The bill tab, the coupon choice, the repayment sheet and its methods, on a loan from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepaymentTest {

    /**
     * A getter, so the application is looked up on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Unlike OrderTestSupport.click, this neither waits between taps nor asserts that performClick
     * found a listener.
     */
    private fun click(activity: Activity, id: Int) {
        activity.view<View>(id).performClick()
        // The condition already holds, so the call ends at its first check; it is used only for
        // whatever running of queued work idleUntil does before checking.
        StandIn.idleUntil { true }
    }

    /** Ticks every period of the first bill: the whole loan is repaid (settled). */
    private fun settle(bill: AppCompatActivity) {
        // The bill here has two periods and period 0 is always ticked and disabled, so ticking
        // period 1 chooses both. A second call unticks it again, so this helper toggles.
        val last = Bills.periodBox(bill, 1) as CheckBox
        last.performClick()
        StandIn.idleUntil { true }
    }

    /** The sheet the bill's Repay button opens. */
    private fun repaySheet(bill: AppCompatActivity): View {
        click(bill, R.id.tv_repay)
        // The sheet is found through one of its buttons; rootView then lets callers find the
        // sheet's other buttons.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_online_repayment)!!.rootView
    }

    /**
     * Each call takes the next intent off Robolectric's queue, so two calls return different
     * intents.
     */
    private fun startedFromApp(): Intent = shadowOf(app).nextStartedActivity

    /** The amount the payment page just opened is asked for. */
    private fun amountAsked(): BigDecimal =
        BigDecimal(Regex("[?&]amount=([0-9.]*)").find(startedFromApp().getStringExtra(WebViewAc.KEY_URL)!!)!!.groupValues[1])

    /** The amount the online repayment page is asked for, from the bill's Repay -> Online. */
    private fun onlineAmount(bill: AppCompatActivity): BigDecimal {
        // Opens the online page, whose URL carries the amount that amountAsked reads.
        repaySheet(bill).view<View>(R.id.tv_online_repayment).performClick()
        return amountAsked()
    }

    /**
     * BigDecimal sum over all periods, paid or not, of capital plus interest plus fee: the full
     * amount of the loan.
     */
    private fun owed(bizId: String) = StandIn.server().order(bizId).periods.sumOf { it.capital + it.interest + it.fee }

    @Test
    fun billTabShowsTheLoanAndOffersACouponOnceEveryPeriodIsChosen() {
        // Defaults give a 10,000 loan on D28, whose bill shows two periods.
        val bizId = Bills.loan("8031230001")
        val bill = Bills.open()
        assertEquals(bizId, Bills.text(bill, R.id.tv_order_id))
        val first = Bills.periodBox(bill, 0) as CheckBox
        // The current period cannot be unticked, which is why settle only touches period 1.
        assertTrue("the period due now is always paid", first.isChecked && !first.isEnabled)
        assertFalse(Bills.periodBox(bill, 1).let { (it as CheckBox).isChecked })

        // rule: a coupon needs the whole loan chosen
        click(bill, R.id.ll_coupon)
        // The toast shows because only one period is chosen so far.
        assertEquals(bill.getString(R.string.loan_select_coupon_tip), ShadowToast.getTextOfLatestToast())

        settle(bill)
        click(bill, R.id.ll_coupon)
        // The chooser is started for a result, so its intent is on the for-result queue rather
        // than the plain one.
        val chooser = shadowOf(bill).nextStartedActivityForResult
        assertEquals(ChooseCouponActivity::class.java.name, chooser.intent.component!!.className)
        // With both periods ticked, the chosen periods go to the chooser as the 1-based list
        // "1,2".
        assertEquals("1,2", (chooser.intent.getSerializableExtra("intent.key.repayParam") as RepayParam).selectedIndexes)
    }

    /** Opens the coupon choice from the bill's coupon row, ticks coupon 0 (then [also], if any) and confirms. */
    private fun chooseFirstCoupon(bill: AppCompatActivity, also: Int? = null): ChooseCouponActivity {
        click(bill, R.id.ll_coupon)
        val intent = shadowOf(bill).nextStartedActivityForResult.intent
        val chooser = Robolectric.buildActivity(ChooseCouponActivity::class.java, intent).setup().get()
        val list = chooser.view<RecyclerView>(R.id.recyclerView)
        // The coupon list loads asynchronously; clicking before a row exists would fail on a null
        // holder.
        StandIn.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        if (also != null) {
            // A fixed worth reads "₦" before it, a percent one "%" after it.
            assertEquals("₦500", worthShown(list.findViewHolderForAdapterPosition(0)!!.itemView))
            assertEquals("10%", worthShown(list.findViewHolderForAdapterPosition(also)!!.itemView))
            // Coupon 0 is already ticked, so this second, percent-type tick must be refused.
            list.findViewHolderForAdapterPosition(also)!!.itemView.performClick()
            // rule: a discount coupon is never combined with a fixed one
            assertEquals("Only one type of coupon can be used", ShadowToast.getTextOfLatestToast())
        }
        // Clearing old toasts means the wait below ends only on a toast raised by Confirm.
        ShadowToast.reset()
        click(chooser, R.id.btn_confirm)
        // Returns on either outcome; the callers then check which one happened, finishing or a
        // refusal toast.
        StandIn.idleUntil(timeoutMs = 3000) { chooser.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return chooser
    }

    /** A coupon row's worth as it shows: the visible unit, figure and percent labels. */
    private fun worthShown(row: View) = listOf(R.id.tv_unit, R.id.tv_denomination, R.id.text_money_percent)
        .map { row.view<TextView>(it) }.filter { it.visibility == View.VISIBLE }.joinToString("") { it.text }

    @Test
    fun couponWithinHalfTheAmountIsTakenAndOneOverHalfIsRefused() {
        val paid = Bills.loan("8031230002")
        StandIn.get(StandIn.server().baseUrl() + "activity/join?activityId=6&mid=" + UserSession.getInstance().mid)
        val bill = Bills.open()
        settle(bill)
        // also = 1 is the 10% coupon, whose refusal leaves only the ₦500 coupon 0 chosen.
        val chooser = chooseFirstCoupon(bill, also = 1)
        assertTrue("toast: ${ShadowToast.getTextOfLatestToast()}", chooser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals("500", shadowOf(chooser).resultIntent.getStringExtra("worth"))
        // The chosen coupon's id is kept in UserSession, and the result carries the same id.
        assertEquals(UserSession.getCouponId(), shadowOf(chooser).resultIntent.getStringExtra("couponId"))
        // Paying the whole loan online asks for what is owed less the coupon.
        assertEquals(0, (owed(paid) - BigDecimal("500")).compareTo(onlineAmount(bill)))

        // rule: after a transfer leaves less than twice the coupon, the same coupon is refused
        UserSession.clearCoupon() // as leaving the bill tab does
        // Bills.loan starts a fresh server, so this second customer's loan is unrelated to the
        // first.
        val bizId = Bills.loan("8031230003", did = "D7", amount = "3000")
        // Per the test name, a coupon may be at most half of what is due, so 500 needs at least
        // 1,000. Paying 2,700 of 3,000 leaves 300 of capital plus charges.
        StandIn.server().transfer(bizId, "2700")
        ShadowToast.reset()
        val refused = chooseFirstCoupon(Bills.open())
        assertFalse(refused.isFinishing)
        // Only the start is matched, so the figure the message quotes is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The maximum coupon amount to use is"))
    }

    @Test
    fun onlinePaysThroughTheSignedPageAndOfflineShowsTheAccounts() {
        val bizId = Bills.loan("8031230004", rateCoupon = "10")
        val bill = Bills.open()
        // A loan taken with a rate coupon, settled whole, is asked for all it owes.
        settle(bill)
        // Even with a rate coupon on the loan, the page asks for exactly the server's total over
        // both periods.
        assertEquals(0, owed(bizId).compareTo(onlineAmount(bill)))
        settle(bill) // untick: back to the period due now
        repaySheet(bill).view<View>(R.id.tv_online_repayment).performClick()
        val web = startedFromApp()
        assertEquals(WebViewAc::class.java.name, web.component!!.className)
        // The page's HTML is passed as the failure message below, so a failed check shows what was
        // served.
        val page = String(StandIn.get(web.getStringExtra(WebViewAc.KEY_URL)!!))
        assertTrue(page, page.contains("id=\"pay\""))
        // [^"]+ stops at the closing quote, so only the href's payConfirm path is requested;
        // requesting it pays period 1 alone.
        StandIn.get(StandIn.server().baseUrl() + Regex("href=\"(payConfirm[^\"]+)\"").find(page)!!.groupValues[1])
        assertTrue("period 1 is repaid", StandIn.server().order(bizId).periods[0].closed)
        // Period 2 is still open, so the order stays unpaid.
        assertEquals("NOTREPAID", StandIn.server().order(bizId).status)

        repaySheet(bill).view<View>(R.id.tv_offline_repayment).performClick()
        assertEquals(OfflineRepaymentAccountAc::class.java.name, shadowOf(bill).nextStartedActivity.component!!.className)
    }

    @Test
    fun transferShowsTheVirtualAccountChannels() {
        val bizId = Bills.loan("8031230005")
        StandIn.server().setAbTest("8031230005", "REPAYMENT_CODE_PAYSTACK", 1)
        // The switch must reach UserSession before the bill opens, so the wait below precedes
        // Bills.open.
        ConfigUseCase().loadAbTest()
        StandIn.idleUntil { UserSession.getInstance().isAbTestOn("REPAYMENT_CODE_PAYSTACK") }
        val bill = Bills.open()
        repaySheet(bill).view<View>(R.id.tv_online_transfer).performClick()
        var channels: DialogFragment? = null
        // The dialog's view appears only after it is created, so the loop waits for a non-null
        // view, not just the fragment.
        StandIn.idleUntil { channels = bill.supportFragmentManager.findFragmentByTag(VirtualCodeRepaymentDialog.TAG) as DialogFragment?; channels?.view != null }
        val list = channels!!.requireView().view<RecyclerView>(R.id.repayment_order)
        StandIn.idleUntil { list.childCount == 3 }
        assertEquals("Paystack", list.getChildAt(1).view<TextView>(R.id.tv_transfer_name).text.toString())
        list.getChildAt(1).performClick()
        val url = startedFromApp().getStringExtra(WebViewAc.KEY_URL)!!
        // The URL must carry the chosen channel's id and this loan's bizId.
        assertTrue(url, url.contains("channelId=19") && url.contains(bizId))
        assertTrue(String(StandIn.get(url)).contains("Paystack"))
        // Settled whole, a second transfer asks the channel for all the loan owes.
        val first = channels
        settle(bill)
        repaySheet(bill).view<View>(R.id.tv_online_transfer).performClick()
        StandIn.idleUntil { channels = bill.supportFragmentManager.findFragmentByTag(VirtualCodeRepaymentDialog.TAG) as DialogFragment?; channels !== first && channels?.view != null }
        val again = channels!!.requireView().view<RecyclerView>(R.id.repayment_order)
        StandIn.idleUntil { again.childCount == 3 }
        again.getChildAt(1).performClick()
        // With both periods chosen, the channel is asked for owed in full.
        assertEquals(0, owed(bizId).compareTo(amountAsked()))
        // Turned while the channels show, the page comes back without them (their choice went to the old sheet).
        repaySheet(bill).view<View>(R.id.tv_online_transfer).performClick()
        StandIn.idleUntil { bill.supportFragmentManager.findFragmentByTag(VirtualCodeRepaymentDialog.TAG)?.view != null }
        // Saves the bill's state and builds a new activity from it, as a rotation would, so any
        // restored dialog would reappear there.
        val turned = Robolectric.buildActivity(AppCompatActivity::class.java).setup(Bundle().also { Instrumentation().callActivityOnSaveInstanceState(bill, it) }).get()
        StandIn.idleUntil { true }
        assertNull(turned.supportFragmentManager.findFragmentByTag(VirtualCodeRepaymentDialog.TAG))
    }

    @Test
    fun automaticRepaymentSettlesTheLoanWhichLeavesTheBillTab() {
        val bizId = Bills.loan("8031230006")
        val mid = UserSession.getInstance().mid
        // The server returns the URL a customer would visit to authorise the card; until it is
        // confirmed the card stays pending.
        val auth = StandIn.post("bankCard/deductBankCard", mapOf("mid" to mid)).asJsonObject["authorizationUrl"].asString
        // rule: a card still waiting for authorisation cannot pay yet
        var bill = Bills.open()
        repaySheet(bill).view<View>(R.id.tv_authorized_automatic_repayment).performClick()
        StandIn.idleUntil { ShadowToast.getTextOfLatestToast() == bill.getString(R.string.loan_text_deduct_bank_card_wait_tips) }

        // Confirming the authorisation on the server; the bill is reopened next so it reloads the
        // card's state.
        StandIn.get("$auth&confirm=1")
        bill = Bills.open()
        settle(bill)
        repaySheet(bill).view<View>(R.id.tv_authorized_automatic_repayment).performClick()
        var intent: Intent? = null
        // Drains the queue until the app starts something, since the start follows an asynchronous
        // server call.
        StandIn.idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(AutomaticRepaymentActivity::class.java.name, intent!!.component!!.className)
        val screen = Robolectric.buildActivity(AutomaticRepaymentActivity::class.java, intent).setup().get()
        // A zero total such as ₦0.00 gives "000", which trims to empty and fails; ₦10,350.00 gives
        // "1035" and passes.
        assertTrue("the total is shown", Bills.text(screen, R.id.tv_repay_amount).filter(Char::isDigit).trim('0').isNotEmpty())
        click(screen, R.id.btn_confirm)
        StandIn.idleUntil { Bills.text(screen, R.id.tv_result) == "Successful" }
        // Settled in full, the order reads NORMAL on the server.
        assertEquals("NORMAL", StandIn.server().order(bizId).status)

        // A new bill tab for a settled loan hides its repayment view.
        assertEquals(View.GONE, Bills.open().view<View>(R.id.multi_repay_view).visibility)
    }

    @Test
    fun withoutAnAuthorisedCardTheWithholdingPageOpens() {
        Bills.loan("8031230007")
        val bill = Bills.open()
        repaySheet(bill).view<View>(R.id.tv_authorized_automatic_repayment).performClick()
        var intent: Intent? = null
        StandIn.idleUntil { intent = shadowOf(app).nextStartedActivity; intent != null }
        assertEquals(BindDeductGuideActivity::class.java.name, intent!!.component!!.className)
        val guide = Robolectric.buildActivity(BindDeductGuideActivity::class.java, intent).setup().get()
        // Next runs the server call that starts the withholding page and closes the guide.
        click(guide, R.id.btn_next)
        StandIn.idleUntil { guide.isFinishing }
        val web = startedFromApp()
        assertTrue(web.getStringExtra(WebViewAc.KEY_URL)!!.contains("authorizeDeduct?authId="))
        // The server marks the first card's deductStatus "1" once Next has run.
        assertEquals("1", StandIn.server().user("8031230007").cards[0].deductStatus)
    }
}
