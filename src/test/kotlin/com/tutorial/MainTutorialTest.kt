package com.tutorial

import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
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
 * The main tutorial: the app's first start shows it over the mall main, a tap on it closes it,
 * and once closed a later start doesn't show it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MainTutorialTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Before
    fun startServer() {
        // The app's settings object outlives a test in the JVM: start as a fresh install does, with none.
        RuntimeEnvironment.getApplication()
        SsgPrefs.reset()
    }

    @Test
    fun firstStartShowsTheTutorialAndATapClosesIt() {
        val activity = AppStart.startFromLauncher()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { tutorials(activity).isNotEmpty() }
        assertTrue("the tutorial is not shown", tutorials(activity).single().view?.isShown == true)

        AppStart.closeTutorial(activity)
        assertEquals(emptyList<MainTutorialFragment>(), tutorials(activity))
    }

    @Test
    fun closedTutorialIsNotShownOnTheNextStart() {
        AppStart.closeTutorial(AppStart.startFromLauncher())
        val next = AppStart.startFromLauncher()
        AppStart.idle(Duration.ofSeconds(1))
        assertEquals(emptyList<MainTutorialFragment>(), tutorials(next))
    }

    private fun tutorials(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MainTutorialFragment>()
}
