/*
 * Shows an account-deletion page that either offers to delete the account or, when deletion is
 * already pending, shows the date it takes effect and offers to cancel. onCreate wires the two
 * buttons, then observes three DeleteAccountViewModel streams and asks for an account check. The
 * result is kept in accountStatus, which both the view refresh and the delete request read.
 * Deletion and cancellation each go through a confirmation dialog. The page closes only when the
 * view model reports true data.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import account.AccountCheckResult
import app.tracking.AnalyticsTracker
import click.ViewClickUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.DeleteAccountViewModel
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import databinding.DeleteAccountBinding
import app.dialog.ConfirmDeleteDialog
import app.session.PackageFlavors
import res.ColorRes
import res.IconRes
import ui.ids.LayoutRes
import ui.ids.MineStrings

@Route(path = "/mine/DeleteAccountAc")
class DeleteAccountAc : BaseActivityBinding<DeleteAccountViewModel, DeleteAccountBinding>() {

    /**
     * Last status delivered by accountLiveData. It is null until the first check arrives, and then
     * the page treats the account as deletable and the delete button skips both error checks.
     */
    private var accountStatus: AccountCheckResult? = null

    /**
     * Returns true when the delete option should be shown: an empty status, status "2", or status
     * "0" with no deletion time. For example, status "0" with a non-zero delTime returns false, so
     * the pending view is shown.
     */
    private fun canDeleteAccount(status: String, delTime: Long): Boolean {
        return TextUtils.isEmpty(status) ||
                status == "2" ||
                (status == "0" && delTime == 0L)
    }

    /** 弹出内容提示对话框 */
    private fun showMessageDialog(
        content: String,
        singleButton: Boolean? = false,
        iconRes: Int = 0,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // A null singleButton or callback leaves the dialog's own setting, and the status icon is
        // applied only after show().
        ConfirmDeleteDialog(this).apply {
            setContent(content)
            singleButton?.let { setSingleButton(it) }
            callback?.let { setCallback(it) }
            show()
            setStatusIcon(iconRes)
        }
    }

    /** 弹出删除确认对话框 */
    private fun showConfirmDialog(
        title: String,
        singleButton: Boolean?,
        iconRes: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        ConfirmDeleteDialog(this).apply {
            setTitle(title)
            singleButton?.let { setSingleButton(it) }
            callback?.let { setCallback(it) }
            show()
            setStatusIcon(iconRes)
        }
    }

    /** 刷新视图（删除页面还是显示页面） */
    private fun updateStatusView() {
        val status = accountStatus?.status ?: ""
        val delTime = accountStatus?.delTime ?: 0L

        if (canDeleteAccount(status, delTime)) {
            mViewDataBinding.deleteLayout.isVisible = true
            mViewDataBinding.statusLayout.isVisible = false
        } else {
            mViewDataBinding.deleteLayout.isVisible = false
            mViewDataBinding.statusLayout.isVisible = true

            val dateText = DateUtils.formatDateMillis(delTime)
            val fullText = getString(MineStrings.delete_account_in, dateText)
            val colorSpan = ForegroundColorSpan(resources.getColor(ColorRes.common_red))
            val spanText = SpannableStringBuilder(fullText)
            // Colors the last dateText.length characters red, which relies on the date sitting at
            // the very end of the formatted string. With a 40-character string and a 10-character
            // date, the span covers 30 to 40.
            spanText.setSpan(
                colorSpan,
                fullText.length - dateText.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mViewDataBinding.tvStatus.text = spanText

            val colorSpan2 = ForegroundColorSpan(resources.getColor(ColorRes.color_main))
            val spanText2 = SpannableStringBuilder(mViewDataBinding.tvTip.text)
            // Highlights the tip from 21 characters before its end up to, but not including, its
            // last character, so this range depends on the tip string's length.
            spanText2.setSpan(
                colorSpan2,
                mViewDataBinding.tvTip.text.length - 21,
                mViewDataBinding.tvTip.text.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mViewDataBinding.tvTip.text = spanText2
        }
    }

    /** 请求删除账号 api */
    private fun requestDeleteAccount() {
        // Checks run in order: admission "1" blocks with an error, then an interrupted state
        // reports the applyTime date, and only after both is the confirmation offered.
        if (accountStatus?.admission == "1") {
            val content = getString(MineStrings.delete_account_error)
            showMessageDialog(content, true, IconRes.icon_check_failed)
        } else {
            val interrupt = accountStatus?.isInterrupt == "1"
            if (interrupt) {
                val time = accountStatus?.applyTime ?: 0L
                val date = DateUtils.formatDateMillis(time)
                val content = getString(MineStrings.delete_account_error2, date)
                showMessageDialog(content, true, IconRes.icon_check_failed)
            } else {
                // Both branches show the same text and call deleteAccount only on a true answer.
                // The flavor flag decides whether the text appears as title or content.
                if (PackageFlavors.useTitleDialog()) {
                    val content = getString(MineStrings.delete_account_tip1)
                    showConfirmDialog(content, false, IconRes.icon_check_success) { b ->
                        if (b) {
                            mViewModel?.deleteAccount()
                        }
                    }
                } else {
                    val content = getString(MineStrings.delete_account_tip1)
                    showMessageDialog(content, false, IconRes.icon_check_success) { b ->
                        if (b) {
                            mViewModel?.deleteAccount()
                        }
                    }
                }

            }
        }
    }

    private fun initData() {
        // 观察账号状态
        mViewModel?.accountLiveData?.observe(this) {
            accountStatus = it
            // 处理状态
            updateStatusView()
        }
        // 观察账号状态删除
        mViewModel?.deleteLiveData?.observe(this) {
            // Only a true result counts as a completed deletion, and it is tracked as an analytics
            // event before the page closes.
            if (it.data == true) {
                AnalyticsTracker.trackEvent("Setup", "Detele_success")
                finish()
            }
        }
        // 观察账号取消删除
        mViewModel?.infoLiveData?.observe(this) {
            if (it.data == true) {
                finish()
            }
        }
        // 读取账号状态
        mViewModel?.checkAccount()
    }

    /** 弹出 取消删除账号 确认对话框 */
    private fun showCancelDialog() {
        val content = getString(MineStrings.delete_account_cancel)
        showMessageDialog(content, false, IconRes.icon_check_success) { b ->
            if (b) {
                // Confirming only calls loadAccountInfo. The page closes when infoLiveData later
                // carries true data.
                mViewModel?.loadAccountInfo()
            }
        }
    }

    private fun initView() {
        setTitle(getString(MineStrings.delete_account))

        mViewDataBinding?.btnDelete?.let {
            ViewClickUtil.setOnClick(it) {
                requestDeleteAccount()
            }
        }

        mViewDataBinding?.btnCancel?.let {
            ViewClickUtil.setOnClick(it) {
                showCancelDialog()
            }
        }
    }

    override fun getPageEventName() = "delete_account_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.delete_account_ac)

        initView()
        initData()
    }
}
