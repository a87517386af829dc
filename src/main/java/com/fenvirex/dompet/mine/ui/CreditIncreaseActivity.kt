package com.fenvirex.dompet.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.tracking.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.CreditIncreaseViewModel
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseActivityFramework

/**
 * Credit increase (/mine/CreditIncreaseActivity, opened from the loan confirm page's credit
 * increase popup and from banners): the credit increase the customer already holds, the one on
 * offer (raise-credit/coupon/check-available) with a button that takes it
 * (raise-credit/coupon/gain), and the way to earn one by adding phone numbers (PhoneCollectActivity).
 */
@Route(path = "/mine/CreditIncreaseActivity")
class CreditIncreaseActivity : BaseActivityFramework() {

    private lateinit var viewModel: CreditIncreaseViewModel
    private lateinit var limitText: TextView
    private lateinit var offerText: TextView
    private lateinit var gainButton: Button

    override fun getPageEventName(): String = "Credit_increase_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_credit_increase_activity)
        setTitle(R.string.order_credit_increase_title)
        viewModel = obtainViewModel(CreditIncreaseViewModel::class.java)
        limitText = findViewById(R.id.tv_credit_increase_limit)!!
        offerText = findViewById(R.id.tv_credit_increase_offer)!!
        gainButton = findViewById(R.id.btn_credit_increase_gain)!!
        gainButton.setOnClickListener {
            AnalyticsTracker.trackEvent("Credit_increase_page", "Gain")
            viewModel.submit()
        }
        findViewById<View>(R.id.btn_credit_increase_phones)!!.setOnClickListener {
            startActivity(Intent(this, PhoneCollectActivity::class.java))
        }
        viewModel.limitLiveData.observe(this) { item ->
            val worth = (item as? com.lanvaza.vn.commonres.model.ActivityItem)?.worth ?: "0"
            limitText.text = getString(R.string.order_credit_increase_limit, MoneyFormatter.format(worth))
        }
        viewModel.creditLiveData.observe(this) { result ->
            val offer = result as? com.lanvaza.vn.commonres.model.CouponAvailability
            // The button shows only while an increase is on offer.
            if (offer?.isAvailable == true) {
                offerText.text = getString(R.string.order_credit_increase_offer, MoneyFormatter.format(offer.worth))
                gainButton.visibility = View.VISIBLE
            } else {
                offerText.setText(R.string.order_credit_increase_none)
                gainButton.visibility = View.GONE
            }
        }
        viewModel.submitLiveData.observe(this) { granted ->
            if (granted == true) {
                ToastUtils.show(getString(R.string.order_credit_increase_done))
                viewModel.loadLimit()
                viewModel.checkCredit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Phone numbers added on PhoneCollectActivity may have raised the credit line.
        viewModel.loadLimit()
        viewModel.checkCredit()
    }
}
