package com.lorririx.framworklib.h5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.EventManager
import com.loan.tcredit.R

/**
 * Shows one H5 page (agreements, FAQ, repayment pages ...) in a [WebFragment] under a title row.
 * Callers start it from any context, often the application, with the page URL, its title and,
 * through [launchWithEvent], the name of the page event reported when the page opens.
 */
class WebViewAc : AppCompatActivity() {

    var url: String? = null
        private set
    var pageEventName: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_ac)
        url = intent.getStringExtra(KEY_URL)
        pageEventName = intent.getStringExtra(KEY_EVENT)
        findViewById<TextView>(R.id.web_ac_title).text = intent.getStringExtra(KEY_TITLE) ?: ""
        findViewById<android.view.View>(R.id.web_ac_back).setOnClickListener { finish() }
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
        pageEventName?.takeIf { it.isNotEmpty() }?.let { EventManager.trackEvent(it) }
    }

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
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
