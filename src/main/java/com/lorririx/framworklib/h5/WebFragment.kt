/*
 * Hosts a WebView that loads a URL handed in through the fragment arguments and lets the page call
 * back into the app. create() stores the url, then onCreateView fills headers before initWebView
 * configures the WebView, installs its clients and calls loadInitialUrl, so the language header
 * goes with the first load and with every later one. The fragment itself is registered as the
 * page's JavaScript object, exposing the @JavascriptInterface methods for loading pages, finishing
 * the activity, opening links and tracking events. Pause, resume and destroy are forwarded to the
 * WebView.
 */
package com.lorririx.framworklib.h5

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.analytics.EventManager
import com.lanvaza.lib.event.EventType
import common.R
import java.util.HashMap
import k4.AppLinkHelper
import app.locale.FormatterFactory
import com.alibaba.android.arouter.launcher.ARouter
import app.tracking.AnalyticsTracker as EventTracker
import navigation.ActivityHelper

class WebFragment : Fragment() {

    private var webView: WebView? = null
    var progressBar: ProgressBar? = null
    private var url: String? = null

    /**
     * Errors from startActivity, such as no app handling SENDTO, are caught and printed, so the
     * page stays usable.
     */
    fun openSendToIntent(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * If the layout has no webview, configuration is skipped but loadInitialUrl still runs, and
     * its webView?.loadUrl then does nothing.
     */
    private fun initWebView(root: View) {
        webView = root.findViewById(R.id.webview)
        progressBar = root.findViewById(R.id.progressBar)
        val hd = webView
        if (hd != null) {
            hd.run {
                val settings = this@run.getSettings()
                settings.setUseWideViewPort(true)
                settings.setLoadsImagesAutomatically(true)
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
                settings.setJavaScriptEnabled(true)
                // The page calls this fragment's @JavascriptInterface methods as java.x() or
                // android.x().
                addJavascriptInterface(this@WebFragment, "java")
                addJavascriptInterface(this@WebFragment, "android")
                settings.setDomStorageEnabled(true)
                settings.setLoadWithOverviewMode(true)
                settings.setSupportZoom(true)
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
                removeJavascriptInterface("searchBoxJavaBridge_")
                settings.setAllowUniversalAccessFromFileURLs(false)
                settings.setAllowFileAccessFromFileURLs(false)
                settings.setAllowFileAccess(true)
                settings.setAllowContentAccess(true)
                settings.setDefaultTextEncodingName("UTF-8")
                // Remote debugging is turned on only when the app is built with the debuggable
                // flag.
                WebView.setWebContentsDebuggingEnabled(
                    (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                settings.setDomStorageEnabled(true)
                this@run.setWebChromeClient(object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // At 100 the bar hides; a later navigation reporting, say, 10 shows it
                        // again and sets progress to 10.
                        if (newProgress == 100) {
                            progressBar?.visibility = View.GONE
                        } else {
                            if (View.GONE == progressBar?.getVisibility()) {
                                progressBar?.visibility = View.VISIBLE
                            }
                            progressBar?.progress = newProgress
                        }
                        super.onProgressChanged(view, newProgress)
                    }
                })
                this@run.setWebViewClient(object : WebViewClient() {
                    // Always returns true, so the WebView never navigates by itself: tel: opens
                    // the contact-us route instead of a dialer, sms: goes to SENDTO, and any other
                    // URL is loaded again with headers so each page keeps the language header; an
                    // empty URL is dropped.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        if (!TextUtils.isEmpty(url)) {
                            if (url.startsWith("tel:")) {
                                ARouter.getInstance().build("/mine/activity/ContactUsAc").navigation()
                                return true
                            }
                            if (url.startsWith("sms:")) {
                                openSendToIntent(Uri.parse(url))
                                return true
                            }
                            this@run.loadUrl(url, headers)
                        }
                        return true
                    }
                })
            }
        }
        loadInitialUrl()
    }

    private fun loadInitialUrl() {
        url = arguments?.getString("url")
        if (TextUtils.isEmpty(url)) return
        if (url!!.startsWith("www.")) url = "http://$url"
        // The split runs over the whole URL, so the first piece also holds the scheme, host and
        // path.
        val variables = url!!.split("&".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (variable in variables) {
            if (variable.contains("isShowTitleBar=")) {
                // the title bar flag is parsed but not applied
                val para = variable.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            }
        }
        webView?.loadUrl(url!!, headers)
    }

    @JavascriptInterface
    fun openDiversionWeb(webUrl: String) {
        // The link opens in whatever app handles ACTION_VIEW; this WebView stays on its current
        // page.
        val uri: Uri = Uri.parse(webUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    @JavascriptInterface
    fun back() {
        val activity = activity
        activity?.finish()
    }

    /**
     * The url field is updated even when the fragment has no activity, but then nothing loads.
     */
    @JavascriptInterface
    fun loadHtml(webUrl: String) {
        if (TextUtils.isEmpty(webUrl)) return
        this.url = webUrl
        if (this.url!!.startsWith("www.")) {
            this.url = "http://$url"
        }
        val activity = activity
        // JavaScript interface calls arrive off the UI thread, and WebView must be used on the UI
        // thread, so the load is posted there.
        activity?.runOnUiThread { webView?.loadUrl(url!!, headers) }
    }

    @JavascriptInterface
    fun toGooglePlayDownload() {
        // Opens a fixed download link; toRecommendGooglePlayDownload passes a link supplied by the
        // page instead.
        AppLinkHelper.openLink(
            context,
            "",
            "https://download.example/app",
            null,
            null
        )
    }

    @JavascriptInterface
    fun toRecommendGooglePlayDownload(url: String) {
        AppLinkHelper.openLink(context, "", url, null, null)
    }

    @JavascriptInterface
    fun hideTitleBar() {
    }

    @JavascriptInterface
    fun backToMain() {
        ActivityHelper.goToMain(1)
    }

    @JavascriptInterface
    fun trackEvent(eventName: String) {
        EventManager.trackEvent(eventName)
    }

    /**
     * Shared by every loadUrl call in this class; it has to be filled before initWebView runs.
     */
    val headers: MutableMap<String, String> = HashMap()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.web_fragment, container, false)
        val region = FormatterFactory.forCurrentRegion().getLocale()
        // A locale with language en and country US gives the value "en_US".
        headers["language"] = region.language + "_" + region.country
        initWebView(root)
        EventTracker.logEvent("loan_market_agreement_content_view", EventType.PAGE)
        return root
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    companion object WebFragmentFactory {
        /**
         * This is the way to supply the url; a fragment built without it has no arguments and
         * loads nothing.
         */
        fun create(url: String): WebFragment {
            val fragment = WebFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

}
