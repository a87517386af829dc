package com.loan.tcredit.track

import android.app.Application
import android.os.Looper
import app.listener.RequestCallback
import com.fenvirex.dompet.login.usecase.LoginUseCase
import com.google.gson.Gson
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.LoginBean
import com.lorririx.framworklib.base.BaseViewModelFramework
import org.robolectric.Shadows.shadowOf
import remote.ApiService
import server.LoanServer
import service.ServiceCreator
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * The server stand-in for these tests. The app's Application sets up track-kit once per JVM, for
 * the base URL of that moment, so the stand-in listens where TrackKit reports to (or, before any
 * Application, where the next one will), and the loan client is pointed at the same place.
 */
object TrackStandIn {

    private var started: LoanServer? = null

    /**
     * Runs before the test's Application is made (@BeforeClass), which then builds its loan client
     * for the URL set here. Before any Application in this JVM the stand-in takes a free port.
     */
    fun server(): LoanServer {
        val port = TrackKit.appKey?.let { URI(it).port } ?: 0
        val server = started?.takeIf { port == 0 || it.port() == port && answers(it) }
            ?: LoanServer.current()?.takeIf { it.port() == port && answers(it) }
            ?: LoanServer().start(port)
        started = server
        AppConstants.baseUrl = server.baseUrl()
        return server
    }

    private fun answers(server: LoanServer): Boolean = runCatching {
        (URL(server.baseUrl() + "getConfig").openConnection() as HttpURLConnection).responseCode
    }.isSuccess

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

    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "not reached within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }
}
