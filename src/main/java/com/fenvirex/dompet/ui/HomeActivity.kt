package com.fenvirex.dompet.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import navigation.ActivityHelper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * /app/HomeActivity is the home under another name: it hands its extras (such as
 * "main_activity_position") to the home, /app/CreditActivity, and closes.
 */
@Route(path = "/app/HomeActivity")
class HomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityHelper.prepare(ARouter.getInstance().build(ActivityHelper.HOME_PATH))
            .with(intent.extras)
            .navigation(this)
        finish()
    }
}
