package com.loan.tcredit.repay

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.prefs.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvirex.dompet.loan.viewmodel.LoanMainViewModel
import com.loan.tcredit.R
import com.loan.tcredit.testing.AppStart
import com.loan.tcredit.webmsg.StandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A borrower with a disbursed loan on the stand-in, and the bill tab the home shows them. */
object Bills {

    /**
     * A fresh stand-in, [phone] logged in, a loan of [amount] on product [did] applied for (with a
     * rate coupon of [rateCoupon] % when given) and approved: its bizId.
     */
    fun loan(phone: String, did: String = "D28", amount: String = "10000", rateCoupon: String? = null): String {
        AppStart.freshApp()
        StandIn.fresh()
        StandIn.login(phone)
        StandIn.completeProfile()
        StandIn.post("customer/renewMemInfo", mapOf("salary" to "250000"))
        val coupon = rateCoupon?.let { StandIn.server().grantCoupon(phone, "rate_deduction_coupon", it).id.toString() }
        val bizId = StandIn.applyLoan(did, amount, coupon)
        StandIn.server().approveOrder(bizId)
        // the home loads the customer on resume
        UserSession.getInstance().customerInfo = null
        LoanMainViewModel(RuntimeEnvironment.getApplication()).queryCustomer()
        StandIn.idleUntil { UserSession.getInstance().customerInfo != null }
        return bizId
    }

    /** The bill tab (the fragment the home's route /bill/activity/PlusBillFragment gives), shown and loaded. */
    fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val bill = ARouter.getInstance().build("/bill/activity/PlusBillFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, bill).commitNow()
        StandIn.idleUntil { !activity.view<SwipeRefreshLayout>(R.id.pull_refresh).isRefreshing }
        return activity
    }

    /** The checkbox of period [index] (0-based) of the first bill. */
    fun periodBox(activity: AppCompatActivity, index: Int): TextView {
        val periods = activity.view<RecyclerView>(R.id.repayment_order)
        return periods.findViewHolderForAdapterPosition(index)!!.itemView.view(R.id.cb_choose)
    }

    fun text(activity: Activity, id: Int): String = activity.view<TextView>(id).text.toString()
}

fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
