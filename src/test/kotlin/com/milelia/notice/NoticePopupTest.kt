package com.milelia.notice

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import java.time.LocalDate
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.SsgPrefs

/**
 * The notice popup of the first start: its first page lists the permissions the app asks for; after
 * the permission page's confirm, the push page's "yes" is usable only while the push switch is on,
 * and it turns push on and closes the popup; "no" turns push off, closes the popup and says so with
 * today's date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class NoticePopupTest {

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
    fun noTurnsPushOffAndSaysSoWithTheDate() {
        openPushPage().findViewById<View>(R.id.btnNo).performClick()
        AppStart.idle(Duration.ofMillis(500))
        assertEquals(listOf(activity.getString(R.string.push_popup_toast_msg1, LocalDate.now().toString())), AppStart.toastTexts())
        assertFalse(SsgPrefs.getPushEnable())
        assertTrue("the popup is still shown", AppStart.fragments(activity.supportFragmentManager).none { it is NoticePopupFragment })
    }

    @Test
    fun yesWithTheSwitchOnTurnsPushOn() {
        AppStart.awaitStartUpPushSync(activity)
        val page = openPushPage()
        val yes = page.findViewById<View>(R.id.btnYes)
        val switch = page.findViewById<CompoundButton>(R.id.switchPushAllow)
        switch.isChecked = true
        switch.isChecked = false
        assertFalse("yes is usable with the switch off", yes.isEnabled)
        switch.isChecked = true
        assertTrue(yes.isEnabled)

        yes.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { SsgPrefs.getPushEnable() }
        assertTrue(SsgPrefs.getPushEnable())
        assertTrue("the popup is still shown", AppStart.fragments(activity.supportFragmentManager).none { it is NoticePopupFragment })
    }

    @Test
    fun permissionPageListsThePermissions() {
        val page = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<NoticePermissionPopupFragment>().single()
        val texts = AppStart.texts(page.requireView())
        assertTrue("texts: $texts", listOf(R.string.notification, R.string.permission_storage).all { activity.getString(it) in texts })
    }

    /** Confirms the permission page, which moves the popup on to its push page. */
    private fun openPushPage(): View {
        val popup = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<NoticePopupFragment>().single()
        popup.requireView().findViewById<View>(R.id.btnConfirm).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            AppStart.fragments(activity.supportFragmentManager).any { it is NoticeAdvertisePopupFragment && it.view != null }
        }
        return AppStart.fragments(activity.supportFragmentManager).filterIsInstance<NoticeAdvertisePopupFragment>().single().requireView()
    }
}
