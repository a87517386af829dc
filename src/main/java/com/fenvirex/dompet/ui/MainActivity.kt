package com.fenvirex.dompet.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.prefs.UserSession
import app.prefs.UserSession2
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvaza.vn.commonres.utils.Logger
import login.LoginNavigator
import navigation.ActivityHelper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The launcher (splash). The first run opens the guide, which marks itself seen
 * ("isNotFirstToApp"); later runs open the home when a user is logged in, else login. The splash
 * closes as soon as it has chosen, so Back from the next screen leaves the app.
 */
@Route(path = "/app/MainActivity")
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when {
            !UserSession2.getBooleanPref(KEY_NOT_FIRST_TO_APP) -> {
                Logger.infoWithTag(TAG, "first run: guide")
                ARouter.getInstance().build(GUIDE_PATH).navigation(this)
            }
            UserSession.getInstance().hasMid() -> {
                Logger.infoWithTag(TAG, "logged in: home")
                ActivityHelper.openHome(0)
            }
            else -> {
                Logger.infoWithTag(TAG, "logged out: login")
                LoginNavigator.navigateToLogin()
            }
        }
        finish()
    }

    companion object {
        private const val TAG = "MainActivity"
        const val GUIDE_PATH = "/app/GuideActivity"

        /** Written by GuideActivity when the guide opens. */
        const val KEY_NOT_FIRST_TO_APP = "isNotFirstToApp"
    }
}
