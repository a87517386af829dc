package com.loan.tcredit.webmsg

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import com.google.gson.Gson
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.UpdateVersion
import com.loan.tcredit.R
import com.lorririx.commonui.update.DownloadService
import com.lorririx.commonui.update.UpdateDialog
import k4.AppLinkHelper
import k4.UpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.LoanServer
import java.io.File

/**
 * S6, APK self-update: UpdateManager shows UpdateDialog for the stand-in's release; Update binds
 * DownloadService, which downloads the package, checks its MD5 and hands a good file to the
 * installer. A file whose MD5 differs from the one announced is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: LoanServer

    @After
    fun stopServer() = StandIn.stop()

    @Before
    fun setUp() {
        server = StandIn.fresh()
        server.publishRelease("2.1.0", "normal", "New repayment page")
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    }

    /** The stand-in's newest release as the UpdateVersion the app keeps. */
    private fun release(): UpdateVersion = Gson().fromJson(
        StandIn.post("appRelease", mapOf("version" to AppConstants.version)), UpdateVersion::class.java)

    /**
     * Shows the update dialog and taps Update. Robolectric does not run a bound service's onBind,
     * so the test does the system's part: the dialog gets the service's binder, and the service
     * gets the dialog's bind intent.
     */
    private fun update(version: UpdateVersion): Pair<UpdateDialog, File> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = UpdateManager(activity)
        manager.checkUpdate(version)
        val dialog = manager.dialog
        StandIn.idleUntil { dialog.isShowing && dialog.scrollContainer != null }
        assertEquals("New repayment page", dialog.updateLogView.text.toString())
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), service.DownloadBinder())
        dialog.findViewById<Button>(R.id.btn_update)!!.performClick()
        service.onBind(Intent(app, DownloadService::class.java).putExtra("extra_update_info", version.toJsonStr()))
        StandIn.idleUntil { !dialog.downloading }
        return dialog to dialog.apkFile
    }

    @Test
    fun downloadedPackageWithTheAnnouncedMd5IsInstalled() {
        val version = release()
        assertEquals("YES", version.update)
        val (dialog, apk) = update(version)
        assertTrue(dialog.downloaded)
        assertEquals(version.md5, AppLinkHelper.computeMd5(apk))
        assertEquals("Download finished", ShadowToast.getTextOfLatestToast())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun packageWithAnotherMd5IsRefused() {
        val version = release()
        version.md5 = "0123456789abcdef0123456789abcdef"
        val (dialog, _) = update(version)
        assertFalse(dialog.downloaded)
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
