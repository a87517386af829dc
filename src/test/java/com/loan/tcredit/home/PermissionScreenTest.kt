package com.loan.tcredit.home

import android.Manifest
import android.app.Application
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import com.fenvirex.dompet.loan.ui.BaseMainActivity
import com.fenvirex.dompet.loan.ui.GetPermissionActivity
import com.loan.tcredit.R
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
 * S4: the permissions screen explains location, calendar and camera, asks for them on Agree and
 * continues (leaves the screen) once they are granted.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
    }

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
        assertTrue(text, text.contains(activity.getString(R.string.new_permission_location, appName)))
        assertTrue(text, text.contains(activity.getString(R.string.new_permission_calendar, appName)))
        assertTrue(text, text.contains(activity.getString(R.string.new_permission_camera, appName)))
    }

    @Test
    fun agreeWithPermissionsGrantedContinues() {
        shadowOf(app).grantPermissions(*BaseMainActivity.APP_PERMISSIONS.toTypedArray())
        val activity = Robolectric.buildActivity(GetPermissionActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        activity.findViewById<TextView>(R.id.btn_next)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue("the screen continues once the permissions are held", activity.isFinishing)
    }

    @Test
    fun appPermissionsAreLocationCalendarAndCamera() {
        assertEquals(
            setOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.CAMERA
            ),
            BaseMainActivity.APP_PERMISSIONS.toSet()
        )
    }
}
