package com.loan.tcredit.track

import android.app.Application
import android.os.Looper
import app.listener.RequestCallback
import app.prefs.UserSession
import com.fenvirex.dompet.login.usecase.LoginUseCase
import com.google.gson.Gson
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.LoginBean
import com.loan.tcredit.webmsg.StandIn
import com.lorririx.framworklib.base.BaseViewModelFramework
import org.robolectric.Shadows.shadowOf
import remote.ApiService
import server.LoanServer
import service.ServiceCreator
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * The server stand-in for these tests, on the port AppConstants.baseUrl names (the one every test
 * of the run uses), kept while it answers (server() runs in @BeforeClass).
 */
object TrackStandIn {

    fun server(): LoanServer {
        val port = URI(AppConstants.baseUrl).port
        return LoanServer.current()?.takeIf { it.port() == port && answers(it) }
            ?: LoanServer().also { LoanServer.current()?.stop() }.start(port)
    }

    /** No one stays logged in, for the tests that follow (@AfterClass). */
    fun done() {
        UserSession.getInstance().loginBean = null
    }

    private fun answers(server: LoanServer): Boolean = runCatching {
        (URL(server.baseUrl() + "getConfig").openConnection() as HttpURLConnection).responseCode
    }.isSuccess

    /**
     * Track-kit reports to [server]. The Application sets its hosts once per JVM (EventManager.init),
     * for the base URL of the first test that ran, so they are set again here as init sets them,
     * with a new pipeline for the new hosts.
     */
    fun reportTo(server: LoanServer) {
        if (TrackKit.appKey == server.baseUrl()) return
        TrackKit.accountId = server.baseUrl()
        TrackKit.appKey = server.baseUrl()
        TrackKit.interceptors.clear()
        TrackKit.realInterceptors.clear()
    }

    /** Logs [phone] in through the app's LoginUseCase with the SMS code the stand-in sent. */
    fun login(app: Application, server: LoanServer, phone: String): LoginBean {
        val c = URL(server.baseUrl() + "verifySmsCode").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(Gson().toJson(mapOf("mobile" to phone)).toByteArray()) }
        check(c.responseCode == 200)
        var bean: LoginBean? = null
        var error: String? = null
        LoginUseCase(ServiceCreator.create(ApiService::class.java)).login(
            app, phone, server.lastSmsCode(phone), null,
            object : RequestCallback<LoginBean?> {
                override fun onSuccess(data: LoginBean?) {
                    bean = data
                }

                override fun onError(errorMsg: String) {
                    error = errorMsg
                }
            },
            BaseViewModelFramework(app)
        )
        idleUntil { bean != null || error != null }
        return bean ?: throw AssertionError("login refused: $error")
    }

    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) = StandIn.idleUntil(timeoutMs, condition)
}
