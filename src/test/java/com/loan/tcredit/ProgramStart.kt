package com.loan.tcredit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanvaza.vn.commonres.AppConstants
import com.loan.tcredit.testing.AppStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.LoanServer
import java.io.File

/**
 * The program's start (README: mvn -B -o test -Dtest=ProgramStart): the loan server stand-in on
 * loopback, then the launcher inside Robolectric, following the screens it opens until one stays;
 * prints that screen's text and saves a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val app = AppStart.freshApp()
        val looper = shadowOf(Looper.getMainLooper())

        var screen: Activity = AppStart.open(AppStart.launcherIntent(app))
        for (hop in 0 until MAX_HOPS) {
            looper.idle()
            val next = shadowOf(screen).nextStartedActivity
                ?: shadowOf(app).nextStartedActivity
                ?: break
            val name = next.component?.className
            if (name == null || runCatching { Class.forName(name) }.isFailure) {
                println("==== next screen $name is not in the build yet")
                break
            }
            screen = AppStart.open(next)
        }
        looper.idle()

        val root = screen.window.decorView
        println("==== screen reached: ${screen.javaClass.name}")
        if (screen.isFinishing) println("  (it closed without opening a screen that is in the build)")
        textsOnScreen(root).forEach { println("  $it") }
        println("==== end of screen")
        saveScreenshot(root)
    }

    /** Texts of the text views the user sees, in layout order. */
    private fun textsOnScreen(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        return when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            is ViewGroup -> (0 until view.childCount).flatMap { textsOnScreen(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private fun saveScreenshot(root: View) {
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("no screenshot: $e")
        }
    }

    companion object {
        private const val MAX_HOPS = 5
        private var server: LoanServer? = null
        private var previousBaseUrl: String? = null

        /**
         * The server stand-in on a free loopback port; the app is pointed at it before its
         * Application (and with it the network client) is made for the test.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val started = LoanServer().start(0)
            server = started
            previousBaseUrl = AppConstants.baseUrl
            AppConstants.baseUrl = started.baseUrl()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            previousBaseUrl?.let { AppConstants.baseUrl = it }
        }
    }
}
