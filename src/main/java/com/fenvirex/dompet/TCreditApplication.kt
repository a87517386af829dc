package com.fenvirex.dompet

import android.content.pm.ApplicationInfo
import app.config.AppConfig
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import core.ActivityHolder
import router.Router

/**
 * The app's Application: publishes itself (BaseApplicationFramework.getInstance) before anything
 * else, then sets up the debug flag, activity tracking and the router.
 */
class TCreditApplication : BaseApplicationFramework() {

    override fun onCreate() {
        super.onCreate()
        AppConfig.setDebug((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        ActivityHolder.register(this)
        Router.init(this, AppConfig.isDebug)
    }
}
