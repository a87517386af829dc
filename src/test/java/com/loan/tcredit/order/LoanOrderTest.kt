package com.loan.tcredit.order

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import api2.LoanApi
import app.locale.FormatterFactory
import app.prefs.UserSession
import com.fenvirex.dompet.loan.ui.LoanOrderActivity
import com.fenvirex.dompet.loan.viewmodel.LoanConfirmViewModel
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.loan.tcredit.R
import com.loan.tcredit.order.OrderTestSupport.Companion.click
import com.loan.tcredit.order.OrderTestSupport.Companion.clickRow
import com.loan.tcredit.order.OrderTestSupport.Companion.dialogList
import com.loan.tcredit.webmsg.StandIn
import com.loan.tcredit.webmsg.StandIn.idleUntil
import com.loan.tcredit.order.OrderTestSupport.Companion.layOut
import com.loan.tcredit.order.OrderTestSupport.Companion.string
import com.loan.tcredit.order.OrderTestSupport.Companion.text
import com.loan.tcredit.order.OrderTestSupport.Companion.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LoanServer
import service.ServiceCreator
import java.math.BigDecimal

/**
 * On the loan confirm page (LoanOrderActivity, opened after the temporary order) the customer
 * picks a term, an amount and the account to lend to, sees the trial the server computed, accepts the
 * agreement and creates the order, which the server then holds with its repayment plan and the home
 * summary shows; the amount and agreement checks and the rate coupon's minimum amount each refuse
 * one bad input.
 */
@RunWith(RobolectricTestRunner::class)
class LoanOrderTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LoanServer

    @Before
    fun setUp() {
        server = OrderTestSupport.startServer()
        UserSession.saveTempBizId("")
        UserSession.getInstance().saveAbTest(ArrayList<Any>())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    /** The temporary order the home's Apply makes, then the confirm page ActivityHelper.openProduct opens. */
    private fun openConfirm(): LoanOrderActivity {
        LoanConfirmViewModel(app).createTempOrder()
        idleUntil { !UserSession.getTempBizId().isNullOrEmpty() }
        return Robolectric.buildActivity(LoanOrderActivity::class.java, Intent().putExtra("loan_super_product", false))
            .setup().get()
    }

    private fun products(screen: LoanOrderActivity) =
        screen.findViewById<RecyclerView>(R.id.rv_product_list)!!.also { layOut(it) }

    private fun amountText(amount: String) = FormatterFactory.forCurrentRegion().formatAmount(amount, false)

    /** Opens the amount list and picks [amount]. */
    private fun pickAmount(screen: LoanOrderActivity, amount: String) {
        click(screen, R.id.rl_select_loan)
        val list = dialogList()
        val options = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.let { v -> (v as? android.widget.TextView)?.text?.toString() ?: textIn(v) }
        }
        val index = options.indexOfFirst { it == amount }
        assertTrue("$amount in $options", index >= 0)
        clickRow(list, index)
    }

    private fun textIn(view: android.view.View): String? = when (view) {
        is android.widget.TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun picksTermAndAmountSeesTheTrialAndCreatesTheOrder() {
        val phone = "08031230001"
        StandIn.login(phone)
        StandIn.completeProfile("22100000001")
        // A second account, bound later: the list shows it first and chooses it by default.
        StandIn.post("bankCard/bindCard", mapOf("bankId" to "1", "cardNo" to "0123456780"))
        val screen = openConfirm()
        // Level B: Quick 7 (up to 15,000) and Flex 14 (up to 20,000), the first one chosen.
        idleUntil { products(screen).adapter?.itemCount == 2 && text(screen, R.id.tv_loan_num).isNotEmpty() }
        idleUntil { text(screen, R.id.tv_bank_account_number).isNotEmpty() }
        // The customer lends to the first account instead.
        click(screen, R.id.rl_select_bank_card)
        clickRow(dialogList(), 1)
        assertEquals("0123456789", text(screen, R.id.tv_bank_account_number).filter { it.isDigit() })

        clickRow(products(screen), 1)
        idleUntil { text(screen, R.id.tv_loan_amount) == amountText("20000") }
        pickAmount(screen, "19000")
        // Flex 14 on 19,000: fee 12 % = 2,280, interest 0.4 % a day for 14 days = 1,064, paid out 16,720.
        idleUntil { text(screen, R.id.tv_loan_num) == MoneyFormatter.format("19000") }
        assertEquals(MoneyFormatter.format("2280"), text(screen, R.id.tv_services_fee))
        assertEquals(MoneyFormatter.format("1064"), text(screen, R.id.tv_interest))
        assertEquals(MoneyFormatter.format("16720"), text(screen, R.id.tv_receive_amount))

        // Without the agreement accepted the order is refused.
        click(screen, R.id.tv_order)
        assertEquals(string(R.string.loan_deduct_agree_agreement_tips), toast())
        assertTrue(server.orders(phone).isEmpty())

        screen.findViewById<CheckBox>(R.id.cb_accept)!!.isChecked = true
        click(screen, R.id.tv_order)
        idleUntil { screen.isFinishing }
        val order = server.orders(phone).single()
        assertEquals(0, BigDecimal("19000").compareTo(order.applyAmount))
        assertEquals("D14", order.product.did)
        assertEquals("0123456789", order.card.cardNo)
        assertEquals(0, BigDecimal("19000").compareTo(order.periods.single().capital))
        assertEquals("", UserSession.getTempBizId() ?: "")

        // The home summary (product/V3/origin) shows the new order.
        val home = ServiceCreator.create(LoanApi::class.java).queryMainBean(mapOf("mid" to UserSession.getInstance().mid)).blockingFirst()
        assertEquals(order.bizId, home.result.mainOrderInfo.bizId)
    }

    @Test
    fun calendarGrantedAfterTheOrderGetsTheRepaymentReminder() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        StandIn.login("08031230012")
        StandIn.completeProfile("22100000012")
        val screen = openConfirm()
        idleUntil { text(screen, R.id.tv_loan_num).isNotEmpty() && text(screen, R.id.tv_bank_account_number).isNotEmpty() }
        screen.findViewById<CheckBox>(R.id.cb_accept)!!.isChecked = true
        click(screen, R.id.tv_order)
        // The order is made, then the calendar is asked for, and the customer allows it.
        val asked = StandIn.waitFor { shadowOf(screen).lastRequestedPermission }
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idleUntil { screen.isFinishing }
        // The reminder was tried (this machine has no calendar to write it to).
        assertEquals(string(R.string.add_calendar_retry), toast())
    }

    @Test
    fun confirmWithoutAnAmountIsRefused() {
        // No basic info yet: no risk level, so no product and no amount to borrow.
        val phone = "08031230002"
        StandIn.login(phone)
        val screen = openConfirm()
        idleUntil { toast() == "Please complete your basic information first" }
        screen.findViewById<CheckBox>(R.id.cb_accept)!!.isChecked = true
        click(screen, R.id.tv_order)
        assertEquals(string(R.string.loan_amount_tip_simple), toast())
        assertFalse(screen.isFinishing)
        assertTrue(server.orders(phone).isEmpty())
    }

    @Test
    fun rateCouponBelowItsMinimumAmountIsRefusedUntilUnticked() {
        val phone = "08031230003"
        StandIn.login(phone)
        StandIn.completeProfile("22100000003")
        // 10 % off the interest, for loans of 10,000 and more.
        server.grantCoupon(phone, "rate_deduction_coupon", "10")
        val screen = openConfirm()
        idleUntil { products(screen).adapter?.itemCount == 2 && text(screen, R.id.tv_loan_num).isNotEmpty() }
        // A percent off, not money.
        assertEquals("Interest rate coupon10%", text(screen, R.id.tv_coupon_rate))
        pickAmount(screen, "9000")
        idleUntil { text(screen, R.id.tv_loan_num) == MoneyFormatter.format("9000") }
        screen.findViewById<CheckBox>(R.id.cb_accept)!!.isChecked = true
        click(screen, R.id.tv_order)
        idleUntil { toast() == "Used Interest rate coupon loan amount must be greater than 10000" }
        assertFalse(screen.isFinishing)
        assertTrue(server.orders(phone).isEmpty())
        // Unticked, the coupon no longer applies and the same amount is lent.
        click(screen, R.id.ll_coupon_rate)
        click(screen, R.id.tv_order)
        idleUntil { screen.isFinishing }
        assertEquals(0, BigDecimal("9000").compareTo(server.orders(phone).single().applyAmount))
    }
}
