/*
 * Shows the order history screen under a resource title. On leaving, it reports an Order_history
 * event that adds switchBackCnt to the tracking parameters.
 */
package com.fenvirex.dompet.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import app.tracking.AnalyticsTracker
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseActivityFramework

@Route(path = "/app/HistoricalOrdersActivity")
class HistoricalOrdersActivity : BaseActivityFramework() {
  override fun getPageEventName(): String {
    return "Loan_history_page"
  }

  override fun leavePageEvent(trackParams: MutableMap<String, Any>) {
    // trackParams is changed in place before it goes to the tracker.
    trackParams.put("switchback_cnt", switchBackCnt)
    AnalyticsTracker.trackEvent("Order_history", trackParams)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_historical_orders)
    title = resources.getString(R.string.refund_various_record)
  }
}
