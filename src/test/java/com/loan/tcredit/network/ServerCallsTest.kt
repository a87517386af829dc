/*
 * Runs the app's Retrofit services, built by ServiceCreator, against a LoanServer on loopback that
 * the class starts once and stops at the end. Before each test the base URL points at that server
 * and ServiceCreator is initialized again; tests that need another address call useBaseUrl
 * themselves. Answers are taken either by subscribing on the app's schedulers and waiting in
 * idleUntil, or by blockingFirst. The tests cover a signed answer, encrypted answers, a spoiled
 * sign, an error code, a refusal and a connection failure.
 */
package com.loan.tcredit.network

import android.app.Application
import android.os.Looper
import api.EquityApi
import app.listener.RequestCallback
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.CommonStringRes
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import com.loan.tcredit.webmsg.StandIn.idleUntil
import com.lorririx.framworklib.base.RxSchedulers
import com.lorririx.framworklib.usecase.ConfigUseCase
import com.lorririx.framworklib.usecase.LoanBenefitUseCase
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import observer.ApiObserver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.ApiService
import server.LoanServer
import service.ServiceCreator

/**
 * The app's own Retrofit services, built by ServiceCreator from DefaultNetworkConfig with the real
 * interceptors, against the loan server stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        useBaseUrl(server.baseUrl())
    }

    /**
     * AppConstants.baseUrl is set before ServiceCreator.init, and services are created only after
     * that. Every change of address is therefore followed by a fresh init.
     */
    private fun useBaseUrl(url: String) {
        AppConstants.baseUrl = url
        ServiceCreator.init(DefaultNetworkConfig(app))
    }

    /**
     * Body of the SMS code request: the phone and the app's client id.
     */
    private fun sms(phone: String) =
        mutableMapOf<String, Any>("mobile" to phone, "clientId" to AppConstants.CLIENT_ID)

    @Test
    fun signedAnswerIsAccepted() {
        // answer stays null until onSuccess runs, and onError throws, so the wait below ends only
        // on a success.
        var answer: Map<String, String>? = null
        ServiceCreator.create(ApiService::class.java).verifySmsCode(sms("08031110001"))
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Map<String, String>?>() {
                override fun onSuccess(data: Map<String, String>?) {
                    answer = data
                }

                override fun onError(errorMsg: String) {
                    throw AssertionError(errorMsg)
                }
            })
        idleUntil { answer != null }
        assertEquals("300", answer!!["expireSeconds"])
        // the server, which refuses a wrong sign with 403, took the app's signed body and sent a code
        assertNotNull(server.lastSmsCode("08031110001"))
    }

    @Test
    fun secretAnswersAreDecryptedOnceTheConfigTurnsTheSwitchOn() {
        // The server switch is set before the config load so the loaded config carries YES. The
        // finally block undoes both the server switch and the app's flag.
        server.setConfig("APP_SECRET_SWITCH", "YES")
        try {
            var config: Config? = null
            ConfigUseCase().loadConfig(object : RequestCallback<Config> {
                override fun onSuccess(data: Config) {
                    config = data
                }

                override fun onError(errorMsg: String) {
                    throw AssertionError(errorMsg)
                }
            })
            idleUntil { config != null }
            assertEquals("YES", config!!.APP_SECRET_SWITCH)
            assertTrue(Config.isOpenSecret)
            // the server now sends results AES-encrypted; the app decrypts them and checks the sign
            val response = ServiceCreator.create(ApiService::class.java).verifySmsCode(sms("08031110006")).blockingFirst()
            assertEquals(response.msg, "200", response.code)
            assertEquals("300", response.result!!["expireSeconds"])
        } finally {
            server.setConfig("APP_SECRET_SWITCH", "NO")
            // Config.isOpenSecret is static state that the config load turned on. Clearing it here
            // keeps later tests in the same process from expecting encrypted answers.
            Config.isOpenSecret = false
        }
    }

    @Test
    fun badSignIsRewrittenTo201() {
        val proxy = tamperingProxy(server.baseUrl())
        try {
            // Creating the proxy on port 0 gave it a free port, which is read back here.
            useBaseUrl("http://127.0.0.1:${proxy.address.port}/")
            val response = ServiceCreator.create(ApiService::class.java)
                .verifySmsCode(sms("08031110002")).blockingFirst()
            // The spoiled sign turns an answer the server sent as a success into code 201, with
            // the common 500 error text and isSuccess false.
            assertEquals("201", response.code)
            assertEquals(app.getString(CommonStringRes.commonLib_error500), response.msg)
            assertTrue(!response.isSuccess)
            // the server did answer; the app refused the answer
            assertNotNull(server.lastSmsCode("08031110002"))
        } finally {
            proxy.stop(0)
        }
    }

    @Test
    fun errorAnswerReachesTheErrorPath() {
        val api = ServiceCreator.create(ApiService::class.java)
        // three codes within the window are allowed; the fourth needs an image captcha first
        repeat(3) { assertTrue(api.verifySmsCode(sms("08031110003")).blockingFirst().isSuccess) }
        var error: String? = null
        var result: Any? = null
        api.verifySmsCode(sms("08031110003"))
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    // A success with null data is recorded as the string null. That still ends the
                    // wait and fails assertNull, instead of timing out.
                    result = data ?: "null"
                }

                override fun onError(errorMsg: String) {
                    error = errorMsg
                }
            })
        idleUntil { error != null || result != null }
        assertNull(result)
        // The error code string reaches onError as it stands.
        assertEquals("500000204", error)
    }

    @Test
    fun refusalReachesTheRequestCallbackErrorPath() {
        // applying for an equity refund needs a login; without one the server refuses with 401
        var error: String? = null
        // Nothing in this class logs a user in, so the call goes out without a login.
        LoanBenefitUseCase(ServiceCreator.create(EquityApi::class.java)).fetchOrderById("B1", object : RequestCallback<Boolean> {
            override fun onSuccess(data: Boolean) {
                throw AssertionError("refund applied without a login")
            }

            override fun onError(errorMsg: String) {
                error = errorMsg
            }
        })
        idleUntil { error != null }
        assertEquals("Please log in first", error)
    }

    @Test
    fun unreachableServerReachesTheErrorPath() {
        // Nothing is expected to listen on loopback port 1, so the connection fails and the error
        // callback has to fire. The wait itself is the check.
        useBaseUrl("http://127.0.0.1:1/")
        var error: String? = null
        ServiceCreator.create(ApiService::class.java).verifySmsCode(sms("08031110004"))
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(errorMsg: String) {
                    error = errorMsg
                }
            })
        idleUntil { error != null }
    }

    /** Forwards every call to [target] and spoils the "sign" of each answer, as a tampering network would. */
    private fun tamperingProxy(target: String): HttpServer {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { ex ->
            val conn = URL(target.trimEnd('/') + ex.requestURI.toString()).openConnection() as HttpURLConnection
            conn.requestMethod = ex.requestMethod
            // Of the request headers, only Content-Type is copied.
            ex.requestHeaders["Content-Type"]?.firstOrNull()?.let { conn.setRequestProperty("Content-Type", it) }
            val body = ex.requestBody.readBytes()
            // doOutput is set only when there is a body, since HttpURLConnection turns a GET with
            // output into a POST.
            if (body.isNotEmpty()) {
                conn.doOutput = true
                conn.outputStream.use { it.write(body) }
            }
            val answer = String(conn.inputStream.readBytes(), Charsets.UTF_8)
                .replace(Regex("\"sign\":\"([0-9a-f])")) { "\"sign\":\"" + (if (it.groupValues[1] == "0") "1" else "0") }
            val bytes = answer.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", conn.contentType)
            // The length is taken from the rewritten bytes.
            ex.sendResponseHeaders(conn.responseCode, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        proxy.start()
        return proxy
    }

    companion object {
        private lateinit var server: LoanServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the server take a free port; tests read the address through baseUrl().
            server = LoanServer().start(0)
        }

        /**
         * Captured when the companion is first initialized, before any test changes it, and put
         * back once the class is done.
         */
        private val appBaseUrl = AppConstants.baseUrl

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            AppConstants.baseUrl = appBaseUrl
        }
    }
}
