package com.minolio.feature.nontemplate.trip.flight

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AppConfig

/**
 * The trip mall's flight menu with its top info unit (FLIGHT_TOP_INFO of the stand-in's flight
 * answer, the city image and two title lines) before its search form: the banner over the form
 * slides its titles up one after the other, each comes to rest on its own line, and the form
 * follows them (the hotel top's views of the shared layout take no room).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class FlightTopBannerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun titlesComeToRestOnTheirOwnLines() {
        RuntimeEnvironment.getApplication()
        val link = AppConfig.getInstance().tripWebDomain + "/main.ssg?appLanding=H"
        val activity = AppStart.launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("dl_type", 1007).putExtra("dl_url", link),
            AppStart.MAIN_ACTIVITY
        ).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            AppStart.fragments(activity.supportFragmentManager).filterIsInstance<TripFlightFragment>()
                .any { f -> f.view?.let { "Fares for the winter holidays" in AppStart.texts(it) } == true }
        }
        // The second title follows the first: 1750 ms, then 750 ms' delay and 1750 ms more.
        AppStart.idle(Duration.ofSeconds(5))
        val flight = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<TripFlightFragment>().first { it.view != null }
        val (first, second) = listOf(R.id.tvMainTitle01, R.id.tvMainTitle02).map { flight.requireView().findViewById<View>(it) }
        assertTrue("titles at ${top(first)}..${top(first) + first.height} and ${top(second)}", first.isShown && second.isShown && top(second) >= top(first) + first.height)
        val form = flight.requireView().findViewById<View>(R.id.vFlightSearch)
        assertTrue("title 2 ends at ${top(second) + second.height}, the form starts at ${top(form)}", form.isShown && top(form) - (top(second) + second.height) < second.height)
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]
}
