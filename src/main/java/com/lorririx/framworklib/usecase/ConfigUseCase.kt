package com.lorririx.framworklib.usecase

import android.content.Context
import app.listener.RequestCallback
import app.prefs.AppConfigCache
import app.prefs.UserSession
import app.session.SessionHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoUtil
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.ShuntItem
import com.lanvaza.vn.commonres.model.TDAntiFraudReq
import com.lanvaza.vn.commonres.model.UpdateVersion
import com.lanvaza.vn.commonres.model.UpgradeInfo
import com.lanvaza.vn.commonres.utils.Logger
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import remote.CommonApi
import service.ServiceCreator
import java.util.TreeMap

/**
 * The app's remote config and version checks, and the ids and values the app reports to the loan
 * server. Reports are fire-and-forget: their failures are only logged.
 */
class ConfigUseCase {
    private val api: CommonApi by lazy { ServiceCreator.create(CommonApi::class.java) }

    /**
     * Loads the config (the server lists it as {key, value} pairs, one per Config field), applies
     * it (secret switch, cache), hands it to [callback], then loads the user's A/B tests.
     */
    fun loadConfig(callback: RequestCallback<Config>?) {
        val params = TreeMap<String, Any?>()
        params["clientId"] = AppConstants.clientId
        api.getConfig(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<List<Map<String, Any?>>?>() {
                override fun onSuccess(data: List<Map<String, Any?>>?) {
                    val values = JsonObject()
                    data?.forEach { item ->
                        val key = item["key"] as? String
                        if (!key.isNullOrEmpty()) values.addProperty(key, item["value"]?.toString())
                    }
                    val config = Gson().fromJson(values, Config::class.java)
                    SessionHelper.applyConfig(config)
                    callback?.onSuccess(config)
                    loadAbTest()
                }

                override fun onError(errorMsg: String) {
                    Logger.errorWithTag(TAG, "loadConfig - onFail -> $errorMsg")
                    callback?.onError(errorMsg)
                }
            })
    }

    /** Keeps the A/B tests the server puts this user in (UserSession.isAbTestOn reads them). */
    fun loadAbTest() {
        api.getAbTest(TreeMap<String, Any?>())
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<List<ShuntItem>?>() {
                override fun onSuccess(data: List<ShuntItem>?) {
                    if (data != null) UserSession.getInstance().saveAbTest(data)
                }

                override fun onError(errorMsg: String) {
                    Logger.errorWithTag(TAG, "loadAbTest - onFail -> $errorMsg")
                }
            })
    }

    /**
     * Asks whether a release newer than this one exists for this device, and keeps the newest
     * release's package for the self-update (fetchUpdateVersion).
     */
    fun checkUpgrade(context: Context, callback: RequestCallback<UpgradeInfo>?) {
        fetchUpdateVersion()
        val params = TreeMap<String, Any?>()
        params["version"] = AppConstants.version
        params["deviceId"] = DeviceInfoUtil(context).genaralDeviceId
        api.checkAppVersion(params)
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<UpgradeInfo?>() {
                override fun onSuccess(data: UpgradeInfo?) {
                    if (data == null) onError("empty upgrade info") else callback?.onSuccess(data)
                }

                override fun onError(errorMsg: String) {
                    callback?.onError(errorMsg)
                }
            })
    }

    /** Keeps the server's newest release package where UserSession.getUpdateVersion reads it. */
    fun fetchUpdateVersion() {
        api.appRelease(TreeMap<String, Any?>())
            .compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<UpdateVersion?>() {
                override fun onSuccess(data: UpdateVersion?) {
                    if (data != null) UserSession.saveUpdateVersion(data)
                }

                override fun onError(errorMsg: String) {
                    Logger.errorWithTag(TAG, "appRelease - onFail -> $errorMsg")
                }
            })
    }

    /** This device does not want to be offered [version] again. */
    fun skipCurrentVersion(deviceId: String?, version: String?) {
        val params = TreeMap<String, Any?>()
        params["deviceId"] = deviceId
        params["version"] = version
        report("skipVersion", api.skipVersion(params))
    }

    /** Reads this device's FCM token, keeps it and reports it. */
    fun fetchFcmToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val token = if (task.isSuccessful) task.result else null
                if (token.isNullOrEmpty()) {
                    Logger.errorWithTag(TAG, "fetchFcmToken - failed: ${task.exception}")
                } else {
                    UserSession.getInstance().saveFcmToken(token)
                    reportFcmToken(token)
                }
            }
        } catch (e: IllegalStateException) {
            // Firebase is not set up in this process
            Logger.errorWithTag(TAG, "fetchFcmToken - ${e.message}")
        }
    }

    fun reportFcmToken(token: String) {
        val params = TreeMap<String, Any?>()
        params["fcmToken"] = token
        report("reportFcmToken", api.reportFcmToken(params))
    }

    /**
     * Reports an advertising id ([type] "1" the analytics app instance id, "2" the advertising
     * id). Blocks until the server answers, so it runs off the main thread; null when the call
     * failed.
     */
    fun reportAdvertiserId(id: String, type: String): BaseResponse<Any>? {
        val params = TreeMap<String, Any?>()
        params["advertiserId"] = id
        params["type"] = type
        return try {
            api.reportAdvertiserId(params).blockingFirst()
        } catch (e: RuntimeException) {
            Logger.errorWithTag(TAG, "reportAdvertiserId - ${e.message}")
            null
        }
    }

    /** Reports the config values the app runs with. */
    fun reportConfigValues(config: Config) {
        report("reportConfigValues", api.reportConfigValues(config))
    }

    /** Reports the cached config again (after a login, now that the server knows the user). */
    fun reportCachedConfig() {
        AppConfigCache.getConfig()?.let { reportConfigValues(it) }
    }

    /** Reports an anti-fraud node reached; the view model shows its loading meanwhile. */
    fun reportTDEvent(tBaseViewModel: BaseViewModelFramework, req: TDAntiFraudReq, superProduct: Boolean) {
        val body = Gson().toJsonTree(req).asJsonObject
        body.addProperty("superProduct", if (superProduct) "true" else "")
        api.reportTDEvent(body)
            .compose(RxSchedulers.progressFlow<Any>(tBaseViewModel))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(errorMsg: String) {
                    Logger.errorWithTag(TAG, "reportTDEvent - onFail -> $errorMsg")
                }
            })
    }

    private fun report(name: String, call: io.reactivex.Flowable<BaseResponse<Any>>) {
        call.compose(RxSchedulers.defaultSchedulers_flow())
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(errorMsg: String) {
                    Logger.errorWithTag(TAG, "$name - onFail -> $errorMsg")
                }
            })
    }

    companion object {
        private const val TAG = "ConfigUseCase"
    }
}
