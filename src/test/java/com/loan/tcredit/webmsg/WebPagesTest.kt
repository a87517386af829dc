package com.loan.tcredit.webmsg

import android.app.Application
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import app.analytics.FirebaseTracker
import app.locale.FormatterFactory
import com.fenvirex.dompet.ui.dialog.OpenPrivacyPolicy
import com.fenvirex.dompet.ui.dialog.OpenTermsOfUse
import com.lanvaza.vn.commonres.AppConstants
import com.loan.tcredit.R
import com.lorririx.framworklib.h5.WebFragment
import com.lorririx.framworklib.h5.WebViewAc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Each H5 page the app opens (FAQ, privacy policy, terms of use) is shown by WebViewAc's
 * WebFragment with the language header, and the page's own calls of the JS bridge reach the app.
 * Robolectric runs no JavaScript, so the test reads the page the stand-in serves and makes its
 * bridge calls on the object the WebView was given, as the page's script would.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = StandIn.stop()

    @Before
    fun setUp() {
        StandIn.server()
        ShadowLog.clear()
        // as the app's start does (EventManager.init); Firebase's stand-in logs each event
        FirebaseTracker.init(app)
    }

    /** Starts the WebViewAc a launch asked for and returns it with its WebView. */
    private fun open(expectedUrl: String): Pair<WebViewAc, WebView> {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebViewAc::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(WebViewAc::class.java, intent).setup().get()
        StandIn.idleUntil { activity.supportFragmentManager.findFragmentByTag(WebViewAc.TAG_WEB)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag(WebViewAc.TAG_WEB) as WebFragment
        val webView = fragment.requireView().findViewById<WebView>(R.id.webview)!!
        val shadow = shadowOf(webView)
        assertEquals(expectedUrl, shadow.lastLoadedUrl)
        // the region's locale as language_country (the Nigeria formatter's locale)
        val locale = FormatterFactory.forCurrentRegion().getLocale()
        assertEquals(locale.language + "_" + locale.country, shadow.lastAdditionalHttpHeaders["language"])
        // the fragment itself is the bridge, under both names pages use
        assertSame(fragment, shadow.getJavascriptInterface("android"))
        assertSame(fragment, shadow.getJavascriptInterface("java"))
        return activity to webView
    }

    /** Makes the page's `android.x('...')` calls on the bridge; only @JavascriptInterface methods are reachable. */
    private fun runPageBridgeCalls(webView: WebView, url: String): List<String> {
        val html = String(StandIn.get(url))
        val bridge = shadowOf(webView).getJavascriptInterface("android")
        val calls = Regex("""android\.(\w+)\((?:'([^']*)')?\)""").findAll(html).toList()
        assertTrue("the page calls the bridge", calls.isNotEmpty())
        return calls.map { call ->
            val name = call.groupValues[1]
            val arg = call.groupValues[2]
            val method = bridge.javaClass.methods.first { it.name == name }
            assertNotNull("$name is a bridge method", method.getAnnotation(JavascriptInterface::class.java))
            if (method.parameterCount == 1) method.invoke(bridge, arg) else method.invoke(bridge)
            name
        }
    }

    @Test
    fun faqShowsThePageAndItsBridgeReportsAndCloses() {
        WebViewAc.launch(app, AppConstants.getFaqUrl(), "FAQ")
        val (activity, webView) = open(AppConstants.getFaqUrl())
        assertEquals("FAQ", activity.title.toString())

        assertEquals(listOf("back", "trackEvent"), runPageBridgeCalls(webView, AppConstants.getFaqUrl()).sorted())
        // the page's event reached Firebase, and its button closed the page
        StandIn.idleUntil { ShadowLog.getLogsForTag("FA").any { it.msg.contains("faq_page_view") } }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyPolicyOpensAndItsButtonClosesThePage() {
        OpenPrivacyPolicy.invoke()
        val (activity, webView) = open(AppConstants.privacyPolicyUrl())
        runPageBridgeCalls(webView, AppConstants.privacyPolicyUrl())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun termsOfUseOpensAndItsButtonClosesThePage() {
        OpenTermsOfUse.invoke()
        val (activity, webView) = open(AppConstants.termsOfUseUrl())
        runPageBridgeCalls(webView, AppConstants.termsOfUseUrl())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageWithoutALinkIsNotOpened() {
        WebViewAc.launch(app, null, "Pay")
        WebViewAc.launchWithEvent(app, "", "Pay", "Online_repayment_page")
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
