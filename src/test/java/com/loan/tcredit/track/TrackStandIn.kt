package com.loan.tcredit.track

import android.app.Application
import app.listener.RequestCallback
import app.prefs.UserSession
import com.fenvirex.dompet.login.usecase.LoginUseCase
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.vn.commonres.model.LoginBean
import com.loan.tcredit.webmsg.StandIn
import com.lorririx.framworklib.base.BaseViewModelFramework
import org.junit.AfterClass
import org.junit.BeforeClass
import remote.ApiService
import server.LoanServer
import service.ServiceCreator

/**
 * What the track tests share: the server stand-in for the class, the track-kit report hosts, a
 * login through the app's LoginUseCase, and no session after.
 */
abstract class TrackStandIn {

    companion object {
        lateinit var server: LoanServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandIn.server()
        }

        /** No one stays logged in, for the tests that follow. */
        @AfterClass
        @JvmStatic
        fun done() {
            UserSession.getInstance().loginBean = null
        }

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

        /** Logs [phone] in through the app's LoginUseCase (which sends the device's id and channel) with the SMS code the stand-in sent. */
        fun login(app: Application, phone: String): LoginBean {
            StandIn.post("verifySmsCode", mapOf("mobile" to phone))
            var bean: LoginBean? = null
            var error: String? = null
            LoginUseCase(ServiceCreator.create(ApiService::class.java)).login(
                app, phone, StandIn.server().lastSmsCode(phone), null,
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
            StandIn.idleUntil { bean != null || error != null }
            return bean ?: throw AssertionError("login refused: $error")
        }
    }
}
