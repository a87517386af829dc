package com.lorririx.framworklib.h5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseActivityFramework

/**
 * Shows one H5 page (agreements, FAQ, repayment pages ...) in a [WebFragment] under the title bar.
 * Callers start it from any context, often the application, with the page URL, its title and,
 * through [launchWithEvent], the page's analytics name.
 */
class WebViewAc : BaseActivityFramework() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_ac)
        title = intent.getStringExtra(KEY_TITLE) ?: ""
        val url = intent.getStringExtra(KEY_URL)
        if (TextUtils.isEmpty(url)) {
            // Nothing to show: a page without a link closes at once.
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.web_ac_container, WebFragment.create(url!!), TAG_WEB)
                .commit()
        }
    }

    override fun getPageEventName(): String = intent.getStringExtra(KEY_EVENT) ?: ""

    companion object {
        const val KEY_URL = "url"
        const val KEY_TITLE = "title"
        const val KEY_EVENT = "pageEvent"
        const val TAG_WEB = "web"

        @JvmStatic
        fun launch(context: Context?, url: String?, title: String?) {
            launchWithEvent(context, url, title, null)
        }

        @JvmStatic
        fun launchWithEvent(context: Context?, url: String?, title: String?, event: String?) {
            context ?: return
            if (TextUtils.isEmpty(url)) return
            val intent = Intent(context, WebViewAc::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_EVENT, event)
            // Callers often pass the application, which can only start an activity in a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
