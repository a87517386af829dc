package com.loan.tcredit.steps

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserSession
import com.fenvirex.dompet.loan.ui.BasicInfoActivity
import com.fenvirex.dompet.loan.ui.BindBankAccountActivity
import com.fenvirex.dompet.loan.ui.JobInfoAc2
import com.fenvirex.dompet.loan.ui.PersonalInfoActivity
import com.fenvirex.dompet.loan.ui.SelectAddressAndBankActivity
import com.fenvirex.dompet.loan.ui.SelectBankAccountActivity
import com.fenvirex.dompet.ui.CreditActivity
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import com.loan.tcredit.R
import com.loan.tcredit.testing.AppStart
import com.loan.tcredit.webmsg.StandIn
import com.loan.tcredit.webmsg.StandIn.idleUntil
import com.lorririx.commonui.widget.BottomListDialog
import core.ActivityHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import picker.TimePickerView
import server.LoanServer
import service.ServiceCreator
import java.time.Duration
import java.util.Calendar

/**
 * The loan application steps from the program's classes against the server stand-in: a user who
 * just registered fills basic info (step 1), personal info and contacts with the region picker
 * (step 2), job info (step 3) and binds a bank account with the bank picker (step 4); each step
 * refuses one bad input with the toast its screen names; the card list shows the bound card and
 * returns it when picked.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class LoanApplicationStepsTest {

    private lateinit var server: LoanServer
    private val phone = "08031234567"
    private val serverPhone = "8031234567"

    @Before
    fun setUp() {
        // A stand-in with no state on the configured base URL (a class before may have moved the
        // setting): the loan API client (mBaseApi) is built once per JVM, for that URL.
        AppConstants.baseUrl = System.getProperty("tcredit.baseUrl", "http://127.0.0.1:18080/")
        ServiceCreator.init(DefaultNetworkConfig(RuntimeEnvironment.getApplication()))
        server = StandIn.fresh()
        AppStart.freshApp() // ARouter starts the home on this test's Application
        ActivityHolder.activities().forEach { it.finish() } // no home of an earlier test is live
        // The session singleton outlives the test's Application: start logged out, as a new install.
        UserSession.getInstance().clearSession()
        ShadowToast.reset()
    }

    @Test
    fun registeredUserWalksStepsOneToFourAndPicksTheBoundCard() {
        StandIn.login(phone)

        // ---- step 1: basic info ----
        val basic = start(BasicInfoActivity::class.java, Intent().putExtra("KEY_IS_REGISTER_PAGE ", true))
        // Register mode loads the new customer's record first.
        idleUntil { server.requestLog().any { it.contains("customer/queryBaseInfo") } }
        idle()
        type(basic, R.id.et_first_name, "Ada")
        type(basic, R.id.et_last_name, "Obi")
        click(basic, R.id.rl_select_gender)
        pickInBottomList(0)
        click(basic, R.id.rl_date_birthday)
        pickDate(1995, Calendar.MARCH, 14)
        click(basic, R.id.rl_nationality)
        pickInBottomList(0)
        type(basic, R.id.et_bvn, "12345678901")
        click(basic, R.id.tv_next_step)
        assertToast(R.string.loan_bvn_invalid)
        type(basic, R.id.et_bvn, "22123456789")
        click(basic, R.id.tv_next_step)
        idleUntil { basic.isFinishing }
        // With no home behind it (after registration) step 1 opens the home, then step 2 on it
        // (the newest start comes first); steps 2 and 3 go on to the next, and the finished step 4
        // leaves the home.
        assertEquals(PersonalInfoActivity::class.java.name, shadowOf(basic).nextStartedActivity.component?.className)
        assertEquals(CreditActivity::class.java.name, shadowOf(basic).nextStartedActivity.component?.className)
        val customer = server.user(serverPhone).customer
        assertEquals("Ada", customer.get("firstName").asString)
        assertEquals("22123456789", customer.get("identity").asString)
        assertNotNull(server.user(serverPhone).custId)

        // ---- step 2: personal info, region picker, emergency contacts ----
        val personal = start(PersonalInfoActivity::class.java)
        click(personal, R.id.rl_education_level)
        pickInBottomList(1)
        click(personal, R.id.rl_marital_status)
        pickInBottomList(0)
        click(personal, R.id.rl_children_count)
        pickInBottomList(0)
        click(personal, R.id.rl_current_address)
        val region = pickRegion(personal, requestCode = 1003)
        assertEquals(region, text(personal, R.id.tv_address))
        type(personal, R.id.et_address_detail, "12 Allen Avenue")
        type(personal, R.id.et_email, "ada.obi@example.com")
        fillContact(personal, 0, "Ngozi Obi", "08031112222", relationIndex = 0)
        // The registered phone as a contact is refused.
        fillContact(personal, 1, "Emeka Obi", phone, relationIndex = 0)
        click(personal, R.id.tv_next_step)
        assertToast(R.string.loan_pic159_phone_same_register)
        fillContact(personal, 1, "Emeka Obi", "08033334444", relationIndex = 0)
        click(personal, R.id.tv_next_step)
        idleUntil { personal.isFinishing }
        assertEquals(JobInfoAc2::class.java.name, shadowOf(personal).nextStartedActivity.component?.className)
        assertTrue(server.user(serverPhone).customer.get("emergencyContactPerson").asString.contains("08033334444"))
        assertEquals("ada.obi@example.com", server.user(serverPhone).customer.get("mbEmail").asString)

        // ---- step 3: job info ----
        val job = start(JobInfoAc2::class.java)
        click(job, R.id.tv_next_step)
        assertToast(R.string.loan_pic160)
        click(job, R.id.rl_job_status)
        pickInBottomList(1)
        type(job, R.id.et_company_name, "Obi Traders")
        click(job, R.id.rl_company_address)
        pickRegion(job, requestCode = 1003)
        type(job, R.id.et_company_phone, "08035556666")
        click(job, R.id.rl_salary)
        pickInDialogList(3)
        click(job, R.id.tv_paid_method)
        pickInDialogList(0)
        click(job, R.id.tv_pay_day)
        pickInDialogList(1)
        click(job, R.id.tv_next_step)
        idleUntil { job.isFinishing }
        assertEquals(BindBankAccountActivity::class.java.name, shadowOf(job).nextStartedActivity.component?.className)
        assertEquals("Obi Traders", server.user(serverPhone).customer.get("companyName").asString)
        // The declared income, above ₦200,000, raises the risk level from B to A.
        assertEquals("A", StandIn.post("risk/V2/risk_level").asJsonObject["productLevel"].asString)
        // Reopened with its saved answers, the step saves the same income again.
        val jobAgain = start(JobInfoAc2::class.java)
        click(jobAgain, R.id.tv_next_step)
        idleUntil { jobAgain.isFinishing }
        assertEquals(3, server.user(serverPhone).customer.get("income").asInt)

        // ---- step 4: bank account with the bank picker ----
        val bank = start(BindBankAccountActivity::class.java)
        click(bank, R.id.rl_bank_name)
        val picked = startedForResult(bank, 1004)
        val picker = start(SelectAddressAndBankActivity::class.java, picked)
        idleUntil { list(picker).adapter?.itemCount ?: 0 > 0 }
        clickRow(list(picker), 0)
        val bankResult = shadowOf(picker).resultIntent
        shadowOf(bank).receiveResult(picked, Activity.RESULT_OK, bankResult)
        assertEquals(bankResult.getStringExtra("bankName"), text(bank, R.id.tv_bank_name))
        type(bank, R.id.et_bank_account_number, "012345678")
        click(bank, R.id.tv_next_step)
        assertToast(R.string.loan_pic177)
        type(bank, R.id.et_bank_account_number, "0123456789")
        click(bank, R.id.tv_next_step)
        idleUntil { bank.isFinishing }
        val cards = server.user(serverPhone).cards
        assertEquals(1, cards.size)
        assertEquals("0123456789", cards[0].cardNo)
        assertEquals(bankResult.getStringExtra("bankName"), cards[0].bankName)

        // ---- the card list ----
        val cardList = start(SelectBankAccountActivity::class.java)
        idleUntil { list(cardList, R.id.rv_bank_list).adapter?.itemCount == 1 }
        assertEquals(View.GONE, cardList.findViewById<View>(R.id.empty_data)!!.visibility)
        clickRow(list(cardList, R.id.rv_bank_list), 0)
        assertTrue(cardList.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cardList).resultCode)
        assertEquals("0123456789", shadowOf(cardList).resultIntent.getStringExtra("cardNo"))
        assertEquals("0123456789", UserSession.getInstance().customerInfo.cardNo)
    }

    @Test
    fun basicInfoRefusesAMissingFirstNameAndAShortBvn() {
        StandIn.login(phone)
        val basic = start(BasicInfoActivity::class.java)
        click(basic, R.id.tv_next_step)
        assertToast(R.string.loan_pic98)
        type(basic, R.id.et_first_name, "Ada")
        type(basic, R.id.et_last_name, "Obi")
        click(basic, R.id.rl_select_gender)
        pickInBottomList(1)
        click(basic, R.id.rl_date_birthday)
        pickDate(1990, Calendar.JANUARY, 2)
        click(basic, R.id.rl_nationality)
        pickInBottomList(0)
        // Ten characters starting "22" is still refused.
        type(basic, R.id.et_bvn, "2212345678")
        click(basic, R.id.tv_next_step)
        assertToast(R.string.loan_bvn_invalid)
        assertFalse(basic.isFinishing)
        assertFalse(server.user(serverPhone).customer.has("identity"))
    }

    @Test
    fun personalInfoRefusesTheSameContactTwice() {
        StandIn.login(phone)
        StandIn.completeProfile("22123456789", bankAccount = null)
        val personal = start(PersonalInfoActivity::class.java)
        click(personal, R.id.rl_education_level)
        pickInBottomList(0)
        click(personal, R.id.rl_marital_status)
        pickInBottomList(0)
        click(personal, R.id.rl_children_count)
        pickInBottomList(0)
        click(personal, R.id.rl_current_address)
        pickRegion(personal, requestCode = 1003)
        type(personal, R.id.et_address_detail, "3 Broad Street")
        type(personal, R.id.et_email, "ada@example.com")
        fillContact(personal, 0, "Ngozi Obi", "08031112222", relationIndex = 0)
        fillContact(personal, 1, "Emeka Obi", "08031112222", relationIndex = 0)
        click(personal, R.id.tv_next_step)
        assertToast(R.string.loan_pic159_phone_same)
        assertFalse(personal.isFinishing)
    }

    // ---------------------------------------------------------------- helpers

    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): T {
        val controller: ActivityController<T> =
            Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type))
        val activity = controller.setup().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun type(activity: Activity, id: Int, value: String) {
        activity.findViewById<TextView>(id)!!.text = value
        idle()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    private val lastTap = HashMap<Int, Long>()

    private fun click(activity: Activity, id: Int) {
        // A person taps the same button again later than the 300 ms that the screens' debounced
        // buttons ignore (both on the looper's clock and on the wall clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        val since = System.currentTimeMillis() - (lastTap[id] ?: 0L)
        if (since < 350) Thread.sleep(350 - since)
        assertTrue(activity.findViewById<View>(id)!!.performClick())
        lastTap[id] = System.currentTimeMillis()
        idle()
    }

    private fun assertToast(stringId: Int) {
        idle()
        assertEquals(RuntimeEnvironment.getApplication().getString(stringId), ShadowToast.getTextOfLatestToast())
    }

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    /** Picks row [index] of the BottomListDialog just opened. */
    private fun pickInBottomList(index: Int) {
        val dialog = latestDialog() as BottomListDialog
        dialog.onItemClicked(null, index)
        idle()
    }

    /** Picks row [index] of the list dialog just opened (BottomListDialogs). */
    private fun pickInDialogList(index: Int) {
        val dialog = latestDialog()
        val list = findList(dialog.window!!.decorView)!!
        layOut(list)
        clickRow(list, index)
    }

    private fun pickDate(year: Int, month: Int, day: Int) {
        val dialog = latestDialog()
        val root = dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val picker = root.tag as TimePickerView
        picker.setDate(Calendar.getInstance().apply { set(year, month, day) })
        picker.returnData()
        idle()
    }

    /** Row [row] of the contacts: name, phone and a relation from the relation list. */
    private fun fillContact(activity: Activity, row: Int, name: String, phone: String, relationIndex: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_contacts)!!
        layOut(list)
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        item.findViewById<TextView>(R.id.et_relationship_name)!!.text = name
        item.findViewById<TextView>(R.id.et_relationship_phone)!!.text = phone
        item.findViewById<View>(R.id.rl_relationship)!!.performClick()
        idle()
        pickInDialogList(relationIndex)
    }

    /**
     * The region picker the screen just opened for [requestCode]: a state, then its first area;
     * the picked region goes back to the screen. Returns it.
     */
    private fun pickRegion(screen: Activity, requestCode: Int): String {
        val intent = startedForResult(screen, requestCode)
        assertEquals("selectAddress", intent.getStringExtra("from"))
        val picker = start(SelectAddressAndBankActivity::class.java, intent)
        idleUntil { (list(picker).adapter?.itemCount ?: 0) > 0 }
        // A state, then its first area, until a region has nothing below it.
        var levels = 0
        while (!picker.isFinishing && levels++ < 3) {
            val before = rowText(picker, 0)
            clickRow(list(picker), 0)
            idleUntil { picker.isFinishing || rowText(picker, 0) != before }
        }
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val data = shadowOf(picker).resultIntent
        val region = data.getStringExtra("selectAddress")!!
        assertFalse(region.contains(","))
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, data)
        idle()
        return region
    }

    private fun rowText(picker: Activity, position: Int): String? =
        list(picker).findViewHolderForAdapterPosition(position)?.itemView
            ?.findViewById<TextView>(R.id.name)?.text?.toString()

    private fun startedForResult(activity: Activity, requestCode: Int): Intent {
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(started)
        assertEquals(requestCode, started.requestCode)
        return started.intent
    }

    private fun list(activity: Activity, id: Int = R.id.select_recyclerView): RecyclerView =
        activity.findViewById<RecyclerView>(id)!!.also { layOut(it) }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        layOut(list)
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull("row $position", holder)
        assertTrue(holder!!.itemView.performClick())
        idle()
    }
}
