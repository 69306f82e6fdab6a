package com.milelia.notice

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.SsgPrefs

/**
 * The permission the first-run notice leads to: its permission page's confirm asks the system for the
 * notification permission; the app asks that once, and a refusal of it brings no settings dialog of the app's own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class NoticePermissionRequestTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        // A first start: the app caches its preferences statically, so an earlier test's answers would stay.
        RuntimeEnvironment.getApplication()
        SsgPrefs.reset()
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun confirmAsksForTheNotificationPermission() {
        assertNull("asked before the notice", shadowOf(activity).lastRequestedPermission)
        confirm()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request?.requestedPermissions?.toList())
    }

    @Test
    fun refusedRequestIsNotAskedAgainNorSentToTheSettings() {
        confirm()
        val request = shadowOf(activity).lastRequestedPermission!!
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppStart.idle(Duration.ofMillis(500))
        assertNull("dialog after the refusal", AppStart.showingDialog())

        activity.findViewById<View>(R.id.btnNo).performClick()
        AppStart.idle(Duration.ofMillis(500))
        assertSame("the push page's answer asks again", request, shadowOf(activity).lastRequestedPermission)
    }

    /** The permission page's confirm. */
    private fun confirm() {
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        AppStart.idle(Duration.ofMillis(500))
    }
}
