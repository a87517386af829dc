package com.loan.tcredit.order

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.LoginBean
import com.loan.tcredit.webmsg.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.LoanServer
import service.ServiceCreator
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import java.net.HttpURLConnection
import java.net.URL

/**
 * The customer the loan confirm tests start from, made on the server stand-in as the earlier steps
 * (login, basic info, bank account) leave it, and the waiting and clicking the tests share.
 */
class OrderTestSupport(val server: LoanServer) {

    /** Logs [phone] in with the SMS code the server sent and keeps the login in the session. */
    fun register(phone: String): String {
        post("verifySmsCode", JsonObject().apply { addProperty("mobile", phone) })
        val code = server.lastSmsCode(phone.removePrefix("0"))
        val result = post("login", JsonObject().apply {
            addProperty("mobile", phone)
            addProperty("code", code)
        })
        val login = Gson().fromJson(result, LoginBean::class.java)
        login.phone = phone
        UserSession.getInstance().saveLoginBean(login)
        return login.mid
    }

    /** A logged-in customer with basic info (BVN [bvn]) and a bound bank account; the session holds the record. */
    fun customer(phone: String, bvn: String): String {
        val mid = register(phone)
        post("customer/realName", JsonObject().apply {
            addProperty("mid", mid)
            addProperty("firstName", "Ada")
            addProperty("lastName", "Obi")
            addProperty("realname", "Ada Obi")
            addProperty("sex", "0")
            addProperty("identity", bvn)
        })
        post("bankCard/bindCard", JsonObject().apply {
            addProperty("mid", mid)
            addProperty("bankId", "1")
            addProperty("cardNo", "0123456789")
            addProperty("cardType", "0")
        })
        val customer = post("customer/queryBaseInfo", JsonObject().apply { addProperty("mid", mid) })
        UserSession.getInstance().saveCustomerInfo(Gson().fromJson(customer, CustomerInfo::class.java))
        return mid
    }

    fun post(path: String, body: JsonObject): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val answer = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        assertEquals(answer.toString(), "200", answer.get("code").asString)
        val result = answer.get("result")
        return if (result != null && result.isJsonObject) result.asJsonObject else JsonObject()
    }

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

        /** Runs the main looper until [condition] holds (answers of the server arrive on other threads). */
        fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) = StandIn.idleUntil(timeoutMs, condition)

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
