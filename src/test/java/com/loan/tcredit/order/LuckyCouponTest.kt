package com.loan.tcredit.order

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.locale.FormatterFactory
import app.prefs.AppConfigCache
import app.prefs.UserSession
import com.fenvirex.dompet.loan.ui.LoanOrderActivity
import com.fenvirex.dompet.loan.ui.dialog.IncreaseCouponDialog
import com.fenvirex.dompet.loan.viewmodel.LoanConfirmViewModel
import com.lanvaza.vn.commonres.model.ShuntItem
import com.loan.tcredit.R
import com.loan.tcredit.webmsg.StandIn
import com.loan.tcredit.webmsg.StandIn.idleUntil
import com.loan.tcredit.order.OrderTestSupport.Companion.click
import com.loan.tcredit.order.OrderTestSupport.Companion.text
import com.loan.tcredit.order.OrderTestSupport.Companion.toast
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.LoanServer

/**
 * A new customer in the lucky-coupon test sees, a few seconds after the trial, the coupon
 * that raises the loan (IncreaseCouponDialog), takes it, and the confirm page offers the raised
 * amount the server now grants; Back on the page offers the new customer's coupon (WorthDialog)
 * when the server holds one for them.
 */
@RunWith(RobolectricTestRunner::class)
class LuckyCouponTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LoanServer

    @Before
    fun setUp() {
        server = OrderTestSupport.startServer()
        UserSession.saveTempBizId("")
    }

    @After
    fun tearDown() {
        StandIn.stop()
    }

    /**
     * A new customer with the A/B switch [abKey] on (and a rate coupon of [rateCoupon] % when
     * given), on the confirm page of a new temporary order.
     */
    private fun confirmPage(phone: String, bvn: String, abKey: String, rateCoupon: String? = null): ActivityController<LoanOrderActivity> {
        StandIn.login(phone)
        StandIn.completeProfile(bvn)
        rateCoupon?.let { server.grantCoupon(phone, "rate_deduction_coupon", it) }
        UserSession.getInstance().saveAbTest(listOf(ShuntItem().apply {
            key = abKey
            label = 1
        }))
        // Nothing known yet, as after a login.
        AppConfigCache.clearAvailableRaiseCreditCoupon()
        LoanConfirmViewModel(app).createTempOrder()
        idleUntil { !UserSession.getTempBizId().isNullOrEmpty() }
        return Robolectric.buildActivity(LoanOrderActivity::class.java, Intent()).setup()
    }

    @Test
    fun luckyCouponTakenRaisesTheAmount() {
        val phone = "08031230009"
        val screen = confirmPage(phone, "22100000009", "APP_Luck_NewCustomer_AmountUp_Coupon_Random").get()
        idleUntil { text(screen, R.id.tv_loan_amount) == FormatterFactory.forCurrentRegion().formatAmount("15000", false) }

        // The offer follows the trial after a 3 second pause.
        var dialog: DialogFragment? = null
        idleUntil(15_000) {
            dialog = screen.supportFragmentManager.findFragmentByTag(IncreaseCouponDialog.getTag()) as DialogFragment?
            dialog?.dialog?.isShowing == true
        }
        dialog!!.dialog!!.findViewById<View>(R.id.tv_confirm)!!.performClick()
        idleUntil { toast() == "Congratulations, you have increased the loan" }
        assertEquals("1000", server.user(phone).coupons.single { it.typeCode == "raise_credit" }.worth)
        // Quick 7 now goes up to 16,000.
        idleUntil { text(screen, R.id.tv_loan_amount) == FormatterFactory.forCurrentRegion().formatAmount("16000", false) }
        // Unticked, the coupon's 1,000 leaves the maximum.
        click(screen, R.id.ll_coupon)
        assertEquals(FormatterFactory.forCurrentRegion().formatAmount("15000", false), text(screen, R.id.tv_loan_amount))
    }

    @Test
    fun backOffersTheNewCustomerCouponAndTakesIt() {
        val phone = "08031230010"
        val screen = confirmPage(phone, "22100000010", "APP_NewCustomer_AmountUp_Coupon_Random", rateCoupon = "5").get()
        idleUntil { AppConfigCache.isAvailableRaiseCreditCoupon && text(screen, R.id.tv_coupon_rate).endsWith("5%") }
        val rateBox = screen.findViewById<CheckBox>(R.id.cb_coupon_rate)!!
        click(screen, R.id.ll_coupon_rate)
        assertFalse(rateBox.isChecked)

        // Back offers the coupon the server holds for this new customer (WorthDialog) and stays.
        screen.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("2000", dialog.findViewById<TextView>(R.id.tv_worth)!!.text.toString())
        assertFalse(screen.isFinishing)
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        idleUntil { toast() == "Congratulations, you have increased the loan" }
        assertEquals("2000", server.user(phone).coupons.single { it.typeCode == "raise_credit" }.worth)
        // The reloaded products use the rate coupon again, and its box shows it.
        idleUntil { rateBox.isChecked }
    }

    @Test
    fun anOfferLeftOnScreenOrPendingGoesWithThePage() {
        val page = confirmPage("08031230011", "22100000011", "APP_Luck_NewCustomer_AmountUp_Coupon_Random")
        idleUntil(15_000) {
            (page.get().supportFragmentManager.findFragmentByTag(IncreaseCouponDialog.getTag()) as DialogFragment?)?.dialog?.isShowing == true
        }
        // Turned while the offer shows: the page comes back without it (its listener was the old page's).
        page.recreate()
        ShadowLooper.idleMainLooper()
        assertNull(page.get().supportFragmentManager.findFragmentByTag(IncreaseCouponDialog.getTag()))
        // The new page has an offer pending; left within the 3 second pause, the offer is dropped.
        val offer = ViewModelProvider(page.get()).get(LoanConfirmViewModel::class.java).couponResult
        idleUntil { offer.value?.isAvailable == true }
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            page.pause().stop().destroy()
            Thread.sleep(3_500)
            ShadowLooper.idleMainLooper()
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(emptyList<Throwable>(), errors)
    }
}
