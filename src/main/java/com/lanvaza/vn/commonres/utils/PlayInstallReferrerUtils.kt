/*
 * Reads the Play install referrer and stores it as the user's channel. getConnect builds a client
 * on the IO scope and starts a connection. The listener's callbacks are also moved onto that
 * scope: a successful setup reads the referrer string and saves it, and every setup result then
 * ends the connection. On service disconnect the listener reconnects up to three times, counted by
 * the shared retryCount, and then ends the client. The client field is shared by connect and the
 * callbacks, so a later getConnect replaces it.
 */
package com.lanvaza.vn.commonres.utils

import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.prefs.UserSession

/**
 * Name:  PlayInstallReferrerUtils
 * Description: 渠道工具
 */
object PlayInstallReferrerUtils {

    /**
     * Replaced on each connect call; callbacks act on whichever client is current when they run.
     */
    private var referrerClient: InstallReferrerClient? = null

    /**
     * 协程域
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 重试次数
     */
    @Volatile
    private var retryCount = 0

    /**
     * 在子线程中执行回调
     */
    private fun runOnIOThread(callBack: () -> Unit) {
        // Runs on the IO dispatcher under a SupervisorJob, so one failing task does not cancel the
        // scope. Every Throwable from callBack is swallowed, so errors inside it stay silent.
        scope.launch {
            try {
                callBack.invoke()
            } catch (ignore: Throwable) {
                
            }
        }
    }

    /**
     * 连接
     */
    private fun connect() {
        // Uses the application instance as context; the outcome arrives asynchronously through
        // installReferrerStateListener.
        referrerClient = InstallReferrerClient.newBuilder(BaseApplicationFramework.getInstance()).build()
        referrerClient?.startConnection(installReferrerStateListener)
    }

    /**
     * 在子线程中连接
     */
    fun getConnect() {
        // Public entry point: connection setup never runs on the caller's thread.
        runOnIOThread { connect() }
    }

    /**
     * 安装来源状态监听
     */
    private val installReferrerStateListener: InstallReferrerStateListener =
        object : InstallReferrerStateListener {
            // Handling is moved off the callback thread onto the IO scope.
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                runOnIOThread {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // Connection established.
                            try {
                                Logger.infoWithTag(
                                    "PlayInstallReferrerUtils",
                                    "InstallReferrerResponse ok"
                                )
                                // installReferrer may throw RemoteException, which is caught
                                // below; null details save nothing.
                                val response: ReferrerDetails? = referrerClient?.installReferrer
                                response?.let {
                                    // Stores the raw referrer string as the channel, with no
                                    // parsing.
                                    UserSession.saveChannel(it.installReferrer)
                                }
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                        }
                        // Only logged; unsupported devices get no retry.
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            Logger.infoWithTag(
                                "PlayInstallReferrerUtils",
                                "InstallReferrerResponse FEATURE_NOT_SUPPORTED"
                            )
                        }
                        // Only logged; no retry is attempted for this code either.
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            Logger.infoWithTag(
                                "PlayInstallReferrerUtils",
                                "InstallReferrerResponse SERVICE_UNAVAILABLE"
                            )
                        }
                    }
                    // Reached for every response code, including codes not matched above, so the
                    // client is closed after one setup result.
                    referrerClient?.endConnection()
                }

            }

            override fun onInstallReferrerServiceDisconnected() {
                runOnIOThread {
                    // Reconnect at most three times, then close the client.
                    if (retryCount < 3) {
                        // retryCount is never reset, so the three attempts are shared across all
                        // disconnects in the process.
                        retryCount += 1
                        // this is the listener object itself, so the retry reuses the same
                        // callbacks.
                        referrerClient?.startConnection(this)
                    } else {
                        referrerClient?.endConnection()
                    }
                    // Logged on every disconnect, whether a retry was started or the client was
                    // ended.
                    Logger.errorWithTag(
                        "PlayInstallReferrerUtils",
                        "onInstallReferrerServiceDisconnected"
                    )
                }
            }

        }


}
