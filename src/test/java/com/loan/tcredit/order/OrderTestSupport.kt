package com.loan.tcredit.order

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.loan.tcredit.webmsg.StandIn
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.LoanServer
import service.ServiceCreator
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig

/**
 * The server stand-in the loan confirm tests start from, and the clicking and reading they share.
 */
class OrderTestSupport {

    companion object {
        /**
         * The server stand-in on its port (tcredit.port, the one the app's base URL names: the
         * app keeps one LoanApi for the whole run), with the app pointed at it; the liveness
         * licence is refused here (stand-in), so the operator turns face checks off.
         */
        fun startServer(): LoanServer {
            val server = StandIn.fresh()
            server.setConfig("APP_USE_LIVE_DETECTION", "NO")
            ServiceCreator.init(DefaultNetworkConfig(RuntimeEnvironment.getApplication()))
            ShadowToast.reset()
            return server
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

        /** A tap, at a person's pace: the screens ignore a second tap within 300 ms. */
        fun click(activity: Activity, id: Int) {
            Thread.sleep(350)
            assertTrue(activity.findViewById<View>(id)!!.performClick())
            idle()
        }

        fun toast(): String? {
            idle()
            return ShadowToast.getTextOfLatestToast()
        }

        fun string(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)

        fun layOut(list: RecyclerView) {
            list.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
            )
            list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        }

        fun clickRow(list: RecyclerView, position: Int) {
            layOut(list)
            val holder = list.findViewHolderForAdapterPosition(position)
                ?: throw AssertionError("no row $position")
            assertTrue(holder.itemView.performClick())
            idle()
        }

        /** The list of the dialog shown last (BottomListDialogs, BankCardDialog). */
        fun dialogList(): RecyclerView {
            val dialog: Dialog = ShadowDialog.getLatestDialog()!!
            assertTrue(dialog.isShowing)
            return findList(dialog.window!!.decorView)!!.also { layOut(it) }
        }

        private fun findList(view: View): RecyclerView? {
            if (view is RecyclerView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
            }
            return null
        }
    }
}
