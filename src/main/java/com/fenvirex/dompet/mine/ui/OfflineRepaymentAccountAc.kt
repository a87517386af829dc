/*
 * Shows the bank name, account holder and account number for offline repayment, read from
 * RepaymentAccountInfo, and lets the user copy each one. Every row, its copy label and the contact
 * link forward to the one onClick, which matches the view id, reads the value again from
 * RepaymentAccountInfo and passes it to copyToClipboard when it is non-empty. The contact link
 * opens ContactUsAc instead.
 */
package com.fenvirex.dompet.mine.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.RepaymentRecordViewModel
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import app.databinding2.OrderDetailBinding
import mine.R
import repayment.RepaymentAccountInfo

@Route(path = "/mine/OfflineRepaymentAccountAc")
class OfflineRepaymentAccountAc  : BaseActivityBinding<RepaymentRecordViewModel, OrderDetailBinding>(), View.OnClickListener {
    override fun getPageEventName(): String = "Offline_repayment_page"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_offline_repayment_account_ac)
        setTitle(R.string.mine_offline_account)
        // The text views are filled once here; later copies read the getters again, so they copy
        // whatever those return at click time.
        mViewDataBinding?.apply {
            tvBankName.setText(RepaymentAccountInfo.getRepaymentAccountBankName())
            tvAccountName.setText(RepaymentAccountInfo.getRepaymentAccountHolder())
            tvAccountNumber.setText(RepaymentAccountInfo.getRepaymentAccountNumber())
            llBankName.setOnClickListener { onClick(it) }
            llAccountName.setOnClickListener { onClick(it) }
            llAccountNumber.setOnClickListener { onClick(it) }
            tvBankNameCopy.setOnClickListener { onClick(it) }
            tvAccountNameCopy.setOnClickListener { onClick(it) }
            tvAccountNumberCopy.setOnClickListener { onClick(it) }
            tvContactUs.setOnClickListener { onClick(it) }
        }
    }

    /**
     * Each branch pairs a row container with its copy label, so tapping either one copies the same
     * value. For example, ll_account_number and tv_account_number_copy both copy
     * getRepaymentAccountNumber().
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.ll_bank_name  || viewId == R.id.tv_bank_name_copy) {
            // An empty value skips the copy, so no toast is shown and the clipboard is left
            // unchanged.
            if (RepaymentAccountInfo.getRepaymentAccountBankName().isNotEmpty()) {
                copyToClipboard(RepaymentAccountInfo.getRepaymentAccountBankName())
            }
        } else if (viewId == R.id.ll_account_name || viewId == R.id.tv_account_name_copy) {
            if (RepaymentAccountInfo.getRepaymentAccountHolder().isNotEmpty()) {
                copyToClipboard(RepaymentAccountInfo.getRepaymentAccountHolder())
            }
        } else if (viewId == R.id.ll_account_number || viewId == R.id.tv_account_number_copy) {
            if (RepaymentAccountInfo.getRepaymentAccountNumber().isNotEmpty()) {
                copyToClipboard(RepaymentAccountInfo.getRepaymentAccountNumber())
            }
        } else if (viewId == R.id.tv_contact_us) {
            startActivity(Intent(this, ContactUsAc::class.java))
        }
    }

    /**
     * Replaces the current clipboard content with the given plain text, then confirms with a
     * toast. It runs only for values that onClick found non-empty.
     */
    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = text

        ToastUtils.show(resources.getString(R.string.public_mine_copy2clipboard))
    }
}
