/*
 * Opens the offline repayment account screen from the mine tab and checks it against
 * RepaymentAccountInfo. The expected bank name, holder and number are whatever that class returns.
 * The copy button puts the account number on the clipboard, and contact us starts ContactUsAc.
 */
package com.loan.tcredit.mine

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.fenvirex.dompet.mine.ui.ContactUsAc
import com.fenvirex.dompet.mine.ui.OfflineRepaymentAccountAc
import com.loan.tcredit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repayment.RepaymentAccountInfo
import com.loan.tcredit.webmsg.StandIn

/** The offline repayment account shows the collection account and copies its number. */
@RunWith(RobolectricTestRunner::class)
class OfflineRepaymentTest : MineTestBase() {

    @Test
    fun showsAndCopiesTheAccount() {
        StandIn.login("08031110012")
        val screen = tapAndFollow(openMineTab(), R.id.rl_offline_repay)
        assertTrue(screen is OfflineRepaymentAccountAc)
        assertEquals(RepaymentAccountInfo.getRepaymentAccountBankName(), text(screen, R.id.tv_bank_name))
        assertEquals(RepaymentAccountInfo.getRepaymentAccountHolder(), text(screen, R.id.tv_account_name))
        assertEquals(RepaymentAccountInfo.getRepaymentAccountNumber(), text(screen, R.id.tv_account_number))

        screen.findViewById<View>(R.id.tv_account_number_copy)!!.performClick()
        idle()
        // Reads the first item of the app's primary clip, which the copy button must have set.
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(RepaymentAccountInfo.getRepaymentAccountNumber(),
            clipboard.primaryClip!!.getItemAt(0).text.toString())

        screen.findViewById<View>(R.id.tv_contact_us)!!.performClick()
        idle()
        // startedScreen takes the intent off the queue, so only the screen this tap started is
        // compared.
        assertEquals(ContactUsAc::class.java.name, startedScreen(screen))
    }
}
