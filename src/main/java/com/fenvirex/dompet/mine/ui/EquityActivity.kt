/*
 * Displays the user's equity, its expiry date and any refund status, and lets the user request a
 * refund through a confirmation dialog. onCreate sets the title and the rule button, then observes
 * EquityViewModel and loads the equity list. A refund request sends the order id from the
 * session's app config. A successful result reloads the list, and either outcome shows a toast.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvaza.vn.commonres.model.Equity
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.viewmodel.EquityViewModel
import app.databinding2.ActivityEquityBinding
import popup.SimpleDialog
import app.prefs.UserSession
import ui.ids.LayoutRes
import ui.ids.MineStrings
import ui.ids.ViewIds

@Route(path = "/mine/EquityActivity")
class EquityActivity : BaseActivityBinding<EquityViewModel, ActivityEquityBinding>() {

    companion object

    private fun showEquityInfo(equity: Equity) {
        // 有效期
        mViewDataBinding.tvExpireDate.text = getString(
            MineStrings.mine_equity_date,
            DateUtils.formatDateMillis(equity.expireTime)
        )
        // 退款状态
        if (equity.refundStatus != null) {
            // Status 2 reads as a finished refund. Any other non-null value, including 0 or 1,
            // shows as still refunding.
            val text = when (equity.refundStatus) {
                2 -> "Refund success"
                else -> "Refunding"
            }
            mViewDataBinding.tvRefundStatus.text = text
            mViewDataBinding.tvRefundStatus.isVisible = true
        } else {
            // A null status hides the label, so text set for an earlier equity does not stay
            // visible.
            mViewDataBinding.tvRefundStatus.isVisible = false
        }
    }

    /** 点击退款按钮后请求 api */
    private fun requestRefund() {
        // Without an app config no request is sent, so neither toast appears.
        UserSession.getInstance().getAppConfig()?.let {
            mViewModel.checkOrder(it.orderId)
        }
    }

    private fun observeViewModel() {
        // 观察 Equity 信息
        mViewModel.equityLiveData.observe(this@EquityActivity) { info ->
            info?.let { showEquityInfo(info) }
        }
        // 观察退款结果
        mViewModel.orderResultLiveData.observe(this@EquityActivity) { success ->
            if (success) {
                // Reloading the list lets the equity observer pick up the new refund state.
                mViewModel.loadEquityList()
                ToastUtils.show("The refund application has been submitted and we will refund you within 24 hours")
            } else {
                ToastUtils.show("The refund failed, please try again later")
            }
        }
        // 获取 Equity 列表
        mViewModel.loadEquityList()
    }

    private fun initView() {
        setTitle(MineStrings.mine_equity)

        findViewById<View>(ViewIds.equity_btn_rule)!!.setOnClickListener {

            val dialog = SimpleDialog(this)
            // Only position -1 triggers the refund, and the dialog is dismissed for every
            // position.
            dialog.setOnConfirmListener { dialog, position ->
                if (position == -1) {
                    requestRefund()
                }
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun getPageEventName() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_equity)

        initView()
        observeViewModel()
    }
}
