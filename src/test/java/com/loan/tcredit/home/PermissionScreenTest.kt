/*
 * Tests the permission screen built directly with Robolectric and the home started through
 * HomeStart. The screen's explanation is gathered by walking its content view for TextView texts.
 * Agree is checked with the app permissions granted beforehand. For the home, the
 * PermissionDialogFragment is taken from the fragment manager and Agree is tapped, then the
 * shadow's last permission request is inspected. The home is then destroyed and started again to
 * check the dialog stays away.
 */
package com.loan.tcredit.home

import android.Manifest
import android.app.Application
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.fenvirex.dompet.loan.ui.BaseMainActivity
import com.fenvirex.dompet.loan.ui.GetPermissionActivity
import com.fenvirex.dompet.ui.dialog.PermissionDialogFragment
import com.loan.tcredit.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The permissions screen explains location, calendar and camera, asks for them on Agree and
 * continues (leaves the screen) once they are granted; the home explains missing permissions in
 * its dialog (once a day) and opens the screen from its permission entry.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        // The application Robolectric created for this test, used to grant permissions before the
        // screen is built.
        app = RuntimeEnvironment.getApplication()
    }

    @After
    fun end() = HomeStart.end()

    /**
     * Collects texts depth-first; a view that is neither TextView nor ViewGroup adds nothing, and
     * an empty group gives an empty list.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun explanationOf(activity: GetPermissionActivity): String =
        textsOf(activity.contentView!!).joinToString("\n")

    @Test
    fun explainsThePermissionsWithTheAppName() {
        val activity = Robolectric.buildActivity(GetPermissionActivity::class.java).setup().get()
        val text = explanationOf(activity)
        val appName = activity.getString(R.string.app_name)
        // Each string is formatted with the app name, so the check matches the resources whatever
        // that name is.
        assertTrue(text, text.contains(activity.getString(R.string.new_permission_location, appName)))
        assertTrue(text, text.contains(activity.getString(R.string.new_permission_calendar, appName)))
        assertTrue(text, text.contains(activity.getString(R.string.new_permission_camera, appName)))
    }

    @Test
    fun agreeWithPermissionsGrantedContinues() {
        // The permissions are granted before setup, so tapping Next needs no grant result for the
        // screen to finish.
        shadowOf(app).grantPermissions(*BaseMainActivity.APP_PERMISSIONS.toTypedArray())
        val activity = Robolectric.buildActivity(GetPermissionActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        activity.findViewById<TextView>(R.id.btn_next)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue("the screen continues once the permissions are held", activity.isFinishing)
    }

    @Test
    fun homeExplainsMissingPermissionsOnceADayAndAsksOnAgree() {
        val start = HomeStart("8031260001")
        val home = start.startHome()
        ShadowLooper.idleMainLooper()
        // single() fails the test if the home attached no permission dialog, or more than one.
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)

        dialog.binding!!.agreeButton.performClick()
        ShadowLooper.idleMainLooper()
        // After Agree the dialog fragment must be removed from the activity, not just hidden.
        assertFalse(dialog.isAdded)
        // Agree asks for location, calendar and camera
        assertEquals(
            setOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.CAMERA),
            shadowOf(home).lastRequestedPermission.requestedPermissions.toSet()
        )

        // the same day, the home opens without the dialog
        start.controller.pause().stop().destroy()
        // startHome goes through the launcher again and replaces controller, so later view lookups
        // reach the new home.
        val again = start.startHome()
        ShadowLooper.idleMainLooper()
        // The once-a-day rule is seen only through this second start on the same day: no
        // PermissionDialogFragment is attached.
        assertTrue(again.supportFragmentManager.fragments.none { it is PermissionDialogFragment })
    }

    @Test
    fun homePermissionEntryOpensThePermissionScreen() {
        val start = HomeStart("8031260002")
        start.startHome()
        val entry = start.view<View>(R.id.ll_permission)
        // The entry becomes visible only after the home loads, so the looper runs until it shows.
        start.idleUntil { entry.isShown }
        assertTrue(HomeStart.textsOf(entry).joinToString().contains("Permissions"))
        entry.performClick()
        start.assertOpened("/loan/GetPermissionActivity")
    }
}
