package com.web.presentation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The web container's title bar follows the page's layout from the app's static data
 * (appStatic.layoutWebUrls): the buttons it lists show on the right (the cart's count at its icon's
 * top end), and its search button opens the search home; a layout with showYn N hides the bar.
 * A page opened as a layer has a single close (X) button, which closes the layer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class WebTitleBarTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun layoutButtonsShowAndSearchOpensTheSearchHome() {
        val web = open(1002, "$BASE/myssg/activityMng/myReview.ssg")
        val bar = web.binding.vTitleBar
        assertEquals(View.VISIBLE, bar.visibility)
        val cart = button(bar, "CART") ?: error("no cart button")
        // The cart count stands at the top end of the cart icon.
        val count = cart.findViewById<View>(R.id.ncCount)
        val icon = cart.findViewById<View>(R.id.btnCart)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { count.isShown }
        assertTrue("count at ${count.left}..${count.right}, icon at ${icon.left}..${icon.right}", count.isShown && count.left > icon.left && count.right == icon.right && count.top == icon.top)
        button(bar, "SEARCH")?.performClick() ?: error("no search button")
        assertNotNull("the search home is not shown", AppStart.waitFor<SearchHomeFragment>(activity))
    }

    @Test
    fun layoutWithoutTitleBarHidesIt() {
        val web = open(1002, "$BASE/event/fullScreen.ssg")
        assertEquals(View.GONE, web.binding.vTitleBar.visibility)
    }

    @Test
    fun closeButtonOfALayerClosesIt() {
        val web = open(1003, "$BASE/event/eventDetail.ssg?title=Winter")
        assertTrue(web.parentFragment is LayerWebContainerFragment)
        button(web.binding.vTitleBar, "X")?.performClick() ?: error("no close button")
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { shown<LayerWebContainerFragment>() == null }
        assertTrue("the layer is still open", shown<LayerWebContainerFragment>() == null)
    }

    /** Starts the app with an outside link of [type] to [url] and answers its web container. */
    private fun open(type: Int, url: String): GlobalWebViewFragment {
        val link = AppStart.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("ssg://open?dl_type=$type&dl_url=" + Uri.encode(url))),
            AppStart.DEEP_LINK_ACTIVITY,
        ).get()
        AppStart.idle(Duration.ofMillis(100))
        val next = checkNotNull(shadowOf(link).nextStartedActivity) { "the deep link activity started nothing" }
        activity = AppStart.launch(next, next.component?.className ?: AppStart.MAIN_ACTIVITY).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
        return AppStart.waitFor<GlobalWebViewFragment>(activity) ?: error("no web container opened")
    }

    private fun button(view: View, type: String): View? = when {
        view.getTag(R.id.id) == type && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), type) }
        else -> null
    }

    private inline fun <reified T : Fragment> shown(): T? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.view != null }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
