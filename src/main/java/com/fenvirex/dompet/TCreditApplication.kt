package com.fenvirex.dompet

import android.content.pm.ApplicationInfo
import app.analytics.EventManager
import app.config.AppConfig
import app.prefs.UserSession
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.network.DefaultNetworkConfig
import com.lanvaza.vn.commonres.utils.PlayInstallReferrerUtils
import core.ActivityHolder
import com.alibaba.android.arouter.launcher.ARouter
import service.ServiceCreator

/**
 * The app's Application: publishes itself (BaseApplicationFramework.getInstance) before anything
 * else, then sets up the debug flag, activity tracking, the router, the network client for
 * AppConstants.baseUrl, the stored session, analytics (track-kit reports to the same server) and
 * the install referrer.
 */
class TCreditApplication : BaseApplicationFramework() {

    override fun onCreate() {
        super.onCreate()
        AppConfig.setDebug((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        ActivityHolder.register(this)
        if (AppConfig.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
        ServiceCreator.init(DefaultNetworkConfig(this))
        // Restores the stored login (preferences need getInstance(), set by super.onCreate()).
        val session = UserSession.getInstance()
        EventManager.init(
            this,
            AppConstants.baseUrl,
            AppConstants.baseUrl,
            AppConstants.clientId,
            session.mid.orEmpty(),
            session.userNo.orEmpty(),
            session.staticKey.orEmpty()
        )
        PlayInstallReferrerUtils.getConnect()
    }
}
