/*
 * Sets up the platform accessibility state through Robolectric's shadow before launching, answers
 * the first-run notices, then polls the fragment manager until the tutorial fragment has a view.
 * The shortcut checks and the close tap both use that one view. After the tap the test only idles,
 * then expects no added tutorial fragment.
 */
package com.tutorial

import android.content.Context
import android.view.View
import android.widget.TextView
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The accessibility tutorial: with a screen reader on, the start shows it over the main screen once
 * the first-run notices are answered, offering the frequently-bought, search and home shortcuts;
 * its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class AccessibilityTutorialTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun screenReaderStartShowsTheTutorialAndCloseClosesIt() {
        // Must come before the launch, so both flags are already set when the start reads them.
        screenReaderOn()
        val activity = AppStart.startFromLauncher()
        AppStart.answerFirstRunNotices(activity)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { tutorial(activity)?.view != null }
        val view = tutorial(activity)?.view ?: error("the accessibility tutorial is not shown")
        // Each of the three shortcuts must be visible and carry a non-blank label.
        listOf(R.id.tv_btn_frq, R.id.tv_btn_search, R.id.tv_btn_home).forEach {
            assertEquals(View.VISIBLE, view.findViewById<View>(it).visibility)
            assertTrue("a shortcut without a label", view.findViewById<TextView>(it).text.isNotBlank())
        }

        view.findViewById<View>(R.id.ly_close).performClick()
        AppStart.idle(Duration.ofMillis(500))
        // Passes when the fragment is gone from the manager (null) or is no longer added.
        assertTrue("the tutorial is still shown", tutorial(activity)?.isAdded != true)
    }

    /** The system's part: a screen reader with touch exploration is running. */
    private fun screenReaderOn() {
        // Both flags are switched on through the shadow of the application's AccessibilityManager.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        shadowOf(manager).setEnabled(true)
        shadowOf(manager).setTouchExplorationEnabled(true)
    }

    private fun tutorial(activity: FragmentActivity): AccessibilityTutorialFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<AccessibilityTutorialFragment>().firstOrNull()
}
