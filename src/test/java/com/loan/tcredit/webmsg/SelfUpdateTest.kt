package com.loan.tcredit.webmsg

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.KeyEvent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import app.prefs.UserSession
import com.fenvirex.dompet.loan.ui.BasicInfoActivity
import com.loan.tcredit.home.HomeStart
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * APK self-update: the home, when it opens, keeps the stand-in's newest release; the first
 * application step (checkAppUpdate) then shows it in UpdateDialog; Update binds DownloadService,
 * which downloads the package, checks its MD5 and hands a good file to the installer. A file whose
 * MD5 differs from the one announced is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun end() = HomeStart.end()

    @Before
    fun setUp() {
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    }

    /** The home opened with a newer release published; the release the app kept from it. */
    private fun homeKeepsRelease(phone: String): UpdateVersion {
        val start = HomeStart(phone)
        start.server.publishRelease("2.1.0", "normal", "New repayment page")
        start.startHome()
        start.idleUntil { UserSession.getUpdateVersion() != null }
        return UserSession.getUpdateVersion()!!
    }

    /**
     * Waits for the update dialog and taps Update. Robolectric does not run a bound service's
     * onBind, so the test does the system's part: the dialog gets the service's binder, and the
     * service gets the dialog's bind intent.
     */
    private fun update(version: UpdateVersion, dialog: UpdateDialog): Pair<UpdateDialog, File> {
        StandIn.idleUntil { dialog.isShowing && dialog.scrollContainer != null }
        assertEquals("New repayment page", dialog.updateLogView.text.toString())
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DownloadService::class.java), service.DownloadBinder())
        while (shadowOf(app).nextStartedActivity != null) Unit // the screens opened so far
        dialog.findViewById<Button>(R.id.btn_update)!!.performClick()
        service.onBind(Intent(app, DownloadService::class.java).putExtra("extra_update_info", version.toJsonStr()))
        StandIn.idleUntil { !dialog.downloading }
        return dialog to dialog.apkFile
    }

    @Test
    fun downloadedPackageWithTheAnnouncedMd5IsInstalled() {
        homeKeepsRelease("8031250001")
        Robolectric.buildActivity(BasicInfoActivity::class.java).setup()
        val shown = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().single()
        val version = shown.updateVersion
        assertEquals("2.1.0", version.newVersionName)
        val (dialog, apk) = update(version, shown)
        assertTrue(dialog.downloaded)
        assertEquals(version.md5, AppLinkHelper.computeMd5(apk))
        assertEquals("Download finished", ShadowToast.getTextOfLatestToast())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun backOnAnOptionalUpdateLeavesTheAppOpen() {
        homeKeepsRelease("8031250003")
        val screen = Robolectric.buildActivity(BasicInfoActivity::class.java).setup().get()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().single()
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun packageWithAnotherMd5IsRefused() {
        val version = homeKeepsRelease("8031250002")
        version.md5 = "0123456789abcdef0123456789abcdef"
        val manager = UpdateManager(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        manager.checkUpdate(version)
        val (dialog, _) = update(version, manager.dialog)
        assertFalse(dialog.downloaded)
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
