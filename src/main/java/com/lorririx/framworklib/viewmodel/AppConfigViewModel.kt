/*
 * Loads remote configuration and checks for app upgrades, publishing results through single-shot
 * events that screens observe. Configuration loads on its own when the lifecycle owner is created,
 * and everything else runs only when called. All server work goes through one lazily built
 * ConfigUseCase, and reportDeviceVersion reads the version last posted to upgradeEvent.
 */
package com.lorririx.framworklib.viewmodel

import app.analytics.EventManager
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.lanvaza.grabdatalibrary.phonedate.device.DeviceInfoUtil
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.model.UpgradeInfo
import com.lanvaza.vn.commonres.model.UpgradeVerInfo
import com.lanvaza.vn.commonres.utils.Logger
import com.lorririx.framworklib.base.BaseViewModelFramework
import com.lorririx.framworklib.usecase.ConfigUseCase
import app.listener.RequestCallback
import app.prefs.UserSession
import utils.parseVersion

class AppConfigViewModel(application: Application) : BaseViewModelFramework(application) {
    private val mUseCase by lazy {
        ConfigUseCase()
    }

    val configEvent = SingleLiveEvent<Config?>()
    val upgradeEvent = SingleLiveEvent<UpgradeVerInfo>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This runs after the base onCreate, so config loads each time an owner reaches the
        // created state.
        loadConfig()
    }

    fun loadConfig(){
        mUseCase.loadConfig(object : RequestCallback<Config> {
            override fun onError(errorMsg: String) {
                // Publishing null on failure means observers get a value on both outcomes and must
                // handle null.
                configEvent.value = null
            }

            override fun onSuccess(config: Config) {
                configEvent.value = config
            }
        })
    }

    fun reportDeviceVersion(){
        // Uses the version from the last upgrade event, so if no upgrade has been posted yet the
        // version sent is null.
        mUseCase.skipCurrentVersion(
            DeviceInfoUtil(getApplication<Application>()).genaralDeviceId,
            upgradeEvent.value?.version
        )
    }

    fun checkAppUpgrade() {
        mUseCase.checkUpgrade(getApplication<Application>(), object : RequestCallback<UpgradeInfo> {
            override fun onError(errorMsg: String) {
                Logger.errorWithTag(
                    TAG,
                    "appUpgrade - onFail -> $errorMsg"
                )
            }

            override fun onSuccess(upgradeInfo: UpgradeInfo) {
                // The response is dropped unless the server flags the version as existing and
                // returns a first result; any later results are ignored.
                if(upgradeInfo.appVersionExist != true)return
                val info = upgradeInfo.results?.getOrNull(0) ?: return
                val versionCode = parseVersion(info.version)
                val localVersion = DeviceInfoUtil(getApplication<Application>()).getAppVersionNumber()
                // An update is posted only when the parsed remote version is strictly newer than
                // the installed one and the mode is "normal" or "force"; equal versions or other
                // modes post nothing.
                if (versionCode > localVersion && !TextUtils.isEmpty(
                        info.updateMode
                    )
                ) {
                    when (info.updateMode) {
                        "normal", "force" -> upgradeEvent.postValue(info)
                        else -> {}
                    }
                }
            }
        })
    }

    fun release(){
        mUseCase.fetchFcmToken()
    }

    fun reportAdvertiserId(){
        launchBackGround(
            block = {
                var reportData: BaseResponse<Any>? = null
                UserSession.getAppInstanceId().let {
                    if(it.isNullOrEmpty())
                        return@let
                    reportData = mUseCase.reportAdvertiserId(it, "1")
                }
                reportData ?: let {
                    // report the instance id once it is delivered
                    EventManager.instance.setCallback {
                        // When the stored instance ID was empty or its report returned null, this
                        // callback later saves and reports the ID that EventManager delivers, in
                        // its own background job.
                        launchBackGround(
                            block = {
                                UserSession.saveAppInstanceId(it.result)
                                mUseCase.reportAdvertiserId(it.result ?: "","1")
                            },
                            finally = {
                            }
                        )
                    }
                }
                UserSession.getAdvertisingId().let {
                    // A non-null report ends the block here; otherwise the EventManager instance
                    // ID is saved as the advertising ID and reported under type "2".
                    if(it.isNullOrEmpty())
                        return@let
                    reportData = mUseCase.reportAdvertiserId(it, "2")
                    if(reportData != null)return@launchBackGround reportData
                }
                val instanceId = EventManager.instance.getAppInstanceId()
                UserSession.saveAdvertisingId(instanceId)
                mUseCase.reportAdvertiserId(instanceId, "2")
            },
            finally = {
            }
        )

    }

    companion object{
        private const val TAG = "AppConfigViewModel"
    }

    fun updateConfig(config: Config) {
        mUseCase.reportConfigValues(config)
    }
}
