package com.loan.tcredit.webmsg

import android.os.Looper
import app.prefs.UserSession
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.prefs.UserSession2
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.LoginBean
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import service.ServiceCreator
import server.LoanServer
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration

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
    fun post(path: String, body: Map<String, Any?> = emptyMap()): JsonElement {
        val env = envelope(path, body)
        check(env.get("code").asString == "200") { "$path refused: $env" }
        return env.get("result") ?: JsonNull.INSTANCE
    }

    /**
     * POSTs a JSON body, with the logged-in user's mid and userNo as the app adds them (the body's
     * own win), and returns the whole envelope (code, msg, result), refusals included.
     */
    fun envelope(path: String, body: Map<String, Any?>): JsonObject {
        val session = UserSession.getInstance()
        val all = linkedMapOf<String, Any?>()
        if (session.hasMid()) all += mapOf("mid" to session.mid, "userNo" to session.userNo)
        all.putAll(body)
        val c = URL(AppConstants.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(all).toByteArray()) }
        return JsonParser.parseString(c.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    /**
     * Logs [phone] in with the SMS code the stand-in sent (registers it with [password] when one is
     * given); with [inApp] the session is kept as the app's LoginUseCase keeps it, else the login is
     * another phone's.
     */
    fun login(phone: String, inApp: Boolean = true, password: String? = null): LoginBean {
        server()
        post("verifySmsCode", mapOf("mobile" to phone))
        val code = server().lastSmsCode(phone)
        val answer = post(if (password == null) "login" else "register",
            mapOf("mobile" to phone, "code" to code, "password" to password))
        val bean = Gson().fromJson(answer, LoginBean::class.java)
        bean.phone = phone
        if (inApp) {
            UserSession2.loginPhone = phone
            UserSession.getInstance().saveLoginBean(bean)
        }
        return bean
    }

    /**
     * The logged-in customer's identity (BVN [bvn]) and, unless [bankAccount] is null, a bank
     * account, as the application steps save them; the customer record kept in the session.
     */
    fun completeProfile(bvn: String = "22" + UserSession.getInstance().loginBean.phone.takeLast(9),
        bankAccount: String? = "0123456789") {
        post("customer/realName", mapOf("firstName" to "Ada", "lastName" to "Obi", "identity" to bvn,
            "sex" to "1", "birthDate" to "641779200000"))
        if (bankAccount != null) {
            val bank = post("bankCard/bankList").asJsonArray[0].asJsonObject
            post("bankCard/bindCard", mapOf("bankCode" to bank.get("bankCode").asString,
                "cardNo" to bankAccount, "fullName" to "Ada Obi"))
        }
        UserSession.getInstance().saveCustomerInfo(Gson().fromJson(post("customer/queryBaseInfo"), CustomerInfo::class.java))
    }

    /**
     * An order of the logged-in customer for [amount] over term [did] (else the first product's
     * smallest amount and first term), under review; its bizId.
     */
    fun applyLoan(did: String? = null, amount: String? = null, couponId: String? = null): String {
        server().setConfig("APP_USE_LIVE_DETECTION", "NO") // face checks refuse here (licence)
        val product by lazy { post("product/V4/findXjdProductList").asJsonArray[0].asJsonObject }
        val temp = post("V2/temporaryCredit").asJsonObject.get("bizId").asString
        return post("V3/creationFormalOrder", mapOf("bizId" to temp,
            "did" to (did ?: product.getAsJsonArray("productDueList")[0].asJsonObject.get("did").asString),
            "loanAmount" to (amount ?: product.get("minAmount").asString), "couponId" to couponId)).asJsonObject.get("bizId").asString
    }

    /**
     * Idles the main looper, moving its clock on by [step] each time (frames, delayed posts), until
     * [condition] holds (work that hops to a background thread and back).
     */
    fun idleUntil(timeoutMs: Long = 10_000, step: Duration = Duration.ZERO, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (condition()) return
            check(System.currentTimeMillis() < deadline) {
                "condition not met within $timeoutMs ms; last calls ${LoanServer.current()?.requestLog()?.takeLast(8)}"
            }
            Thread.sleep(10)
        }
    }

    /** Idles as idleUntil does until [found] gives something, and returns it. */
    fun <T> waitFor(found: () -> T?): T {
        var value: T? = null
        idleUntil { found()?.also { value = it } != null }
        return value!!
    }
}
