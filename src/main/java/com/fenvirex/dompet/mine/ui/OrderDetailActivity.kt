/*
 * Shows the details of one loan order passed in the intent. initData reads the OrderBean from
 * "selectOrder" and requests its repayment details by bizId. Each repayResult is attached to that
 * bean, and showStatusFragment places a pending or repaid fragment in fl_container. The
 * "orderStatus" extra picks the fragment and sets trackPageName, which leavePageEvent reports with
 * bizId and switchBackCnt.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.tracking.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.OrderDetailViewModel
import com.lanvaza.vn.commonres.model.OrderBean
import com.lorririx.framworklib.base.BaseActivityBinding
import app.databinding2.OrderDetailActivityBinding
import mine.R

@Route(path = "/mine/OrderDetailActivity")
class OrderDetailActivity :
    BaseActivityBinding<OrderDetailViewModel, OrderDetailActivityBinding>() {
    val manager by lazy { supportFragmentManager }

    override fun getPageEventName(): String {
        return "Loan_history_detail_page";
    }

    /**
     * Empty until showStatusFragment first runs, so leaving the page earlier tracks an event under
     * an empty name.
     */
    var trackPageName: String = "";

    /**
     * Stays empty when the order or its bizId is missing.
     */
    var bizId: String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_detail_activity)
        initView()
        initData()
    }

    private fun initData() {
        // Null when the extra is absent; then no repayment request is made here.
        val orderBean = intent.getSerializableExtra("selectOrder") as OrderBean?
        mViewModel.repayResult.observe(this@OrderDetailActivity, { repayBean ->
            orderBean?.apply {
                // Mutates the bean taken from the intent, so the fragment built below receives it
                // with repayBean attached.
                this.repayBean = repayBean
            }
            // Runs on every emission, and each run replaces the fragment shown in fl_container.
            showStatusFragment(orderBean)
        });
        orderBean?.bizId?.let { biz ->
            this@OrderDetailActivity.bizId = biz;
            // The result of this request arrives through the repayResult observer registered
            // above.
            mViewModel.loadRepayDetail(biz)
        }

    }

    private fun initView() {
        setTitle(R.string.loan_history_detail_text)

    }

    override fun leavePageEvent(trackParams: MutableMap<String, Any>) {
        trackParams.put("switchback_cnt", switchBackCnt);
        trackParams.put("biz_id", bizId);
        AnalyticsTracker.trackEvent(trackPageName, trackParams);
    }


    /**
     * 根据订单状态显示对应页面
     */
    fun showStatusFragment(bean: OrderBean?) {
        // A missing extra becomes "", which falls to the else branch, so the order is shown as
        // repaid.
        val orderStatus = intent.getStringExtra("orderStatus") ?: ""
        val bundle = Bundle().apply {
            this.putSerializable("selectOrder", bean)
        }

        val trans: FragmentTransaction = manager.beginTransaction()
        when (orderStatus) {

            //待还款   已逾期
            "0" -> {
                // Status "0" covers both pending and overdue orders. isStateOverdue true gives
                // "Loan_detail_overdue"; false or a null bean gives "Loan_detail_wait".
                trackPageName = if (bean?.isStateOverdue == true) "Loan_detail_overdue" else "Loan_detail_wait";
                val fragment: Fragment = PendingPaymentFragment()
                fragment.arguments = bundle
                trans.replace(R.id.fl_container, fragment)
            }

            //已还款
            else -> {
                trackPageName = "Loan_detail_settled";
                val fragment: Fragment = RepaidFragment()
                fragment.arguments = bundle
                trans.replace(R.id.fl_container, fragment)
            }
        }
        // commit schedules the replacement; the fragment manager runs it asynchronously, not
        // inside this call.
        trans.commit()
    }
}
