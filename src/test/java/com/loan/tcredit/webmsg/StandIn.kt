package com.loan.tcredit.webmsg

import android.os.Looper
import app.prefs.UserSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.LoginBean
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import service.ServiceCreator
import server.LoanServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * The loan server stand-in these tests talk to, on the port AppConstants.baseUrl names (one per
 * JVM: every test uses this port, since the app keeps its loan client for the whole run; kept
 * until stop()), and the few direct calls a test makes to it as a phone or a browser would.
 */
object StandIn {
    private var kept: LoanServer? = null

    fun server(): LoanServer {
        network()
        val port = URI(AppConstants.baseUrl).port
        kept?.takeIf { it.port() == port }?.let { return it }
        stop()
        LoanServer.current()?.stop()
        return LoanServer().start(port).also { kept = it }
    }

    /** A stand-in with no state yet, on the same port (the one kept so far is stopped), and no session. */
    fun fresh(): LoanServer {
        // the app's session belonged to the old stand-in's users
        UserSession.getInstance().loginBean = null
        UserSession.getInstance().customerInfo = null
        stop()
        return server()
    }

    /** Frees the port for tests that start a stand-in of their own. */
    fun stop() {
        kept?.stop()
        kept = null
    }

    /** The app's server client, as the Application builds it (when it has not yet). */
    private fun network() {
        if (!ServiceCreator.isInitialized) ServiceCreator.init(DefaultNetworkConfig(RuntimeEnvironment.getApplication()))
    }

    /** GETs a page or file of the stand-in as the WebView / downloader would. */
    fun get(url: String): ByteArray {
        val c = URL(url).openConnection() as HttpURLConnection
        return c.inputStream.use { it.readBytes() }
    }

    /** POSTs a JSON body and returns the envelope's result (fails on any other code than 200). */
    fun post(path: String, body: Map<String, Any?>): JsonObject {
        val env = envelope(path, body)
        check(env.get("code").asString == "200") { "$path refused: $env" }
        return env.getAsJsonObject("result")
    }

    /** POSTs a JSON body and returns the whole envelope (code, msg, result), refusals included. */
    fun envelope(path: String, body: Map<String, Any?>): JsonObject {
        val c = URL(AppConstants.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return JsonParser.parseString(c.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    /** Logs [phone] in with the SMS code the stand-in sent and keeps the session as the app does. */
    fun login(phone: String) {
        server()
        post("verifySmsCode", mapOf("mobile" to phone))
        val code = server().lastSmsCode(phone)
        val bean = Gson().fromJson(post("login", mapOf("mobile" to phone, "code" to code)), LoginBean::class.java)
        UserSession.getInstance().saveLoginBean(bean)
    }

    /** Idles the main looper until [condition] holds (work that hops to a background thread and back). */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) {
                "condition not met within $timeoutMs ms; last calls ${LoanServer.current()?.requestLog()?.takeLast(8)}"
            }
            Thread.sleep(10)
        }
    }
}
