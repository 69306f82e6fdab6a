/*
 * Opens the GNB's cart page from the mall main and checks that the web page sits right under the
 * GNB. It then presses back and checks that the web container is gone and the mall main is visible
 * again. The cart view is found among the views shown in the window. The page and the GNB are
 * compared in screen coordinates. Each step waits, with a 20-second duration, for its condition
 * before asserting it.
 */
package com.minolio.base.presentation.web

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tool.gnb.GNBCartView
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.GnbAppBarWebContainerFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A web page opened from the mall main (the GNB's cart button) comes up in the web container over
 * the mall main, the page right under the GNB; back with no page history closes it and the mall
 * main shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class WebContainerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun backClosesTheWebContainer() {
        val activity = AppStart.startAtMallMain()
        // The first shown GNBCartView in the window is used, and its binding's cart button opens
        // the page.
        AppStart.shownViews(activity.window.decorView).filterIsInstance<GNBCartView>().first().vBinding.btnCart.performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { web(activity)?.isVisible == true }
        assertNotNull("no web container opened", web(activity)?.takeIf { it.isVisible })
        val page = web(activity)!!.requireView()
        // The GNB is taken from the web fragment's parent container, so the bar and the page
        // compared belong to one container.
        val gnb = (web(activity)!!.parentFragment as GnbAppBarWebContainerFragment).gnb
        // The page's top must equal the GNB's top plus its height; a GNB at 72 and 144 high puts
        // the page at 216.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { top(page) == top(gnb) + gnb.height }
        assertEquals("the page's top is not at the GNB's bottom", top(gnb) + gnb.height, top(page))

        // onBackPressed is deprecated, hence the suppression; it is called directly while the page
        // has no history.
        @Suppress("DEPRECATION") activity.onBackPressed()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { web(activity) == null }

        assertNull("the web container is still open", web(activity))
        // The mall main is matched by its class name.
        assertTrue("the mall main is not shown", AppStart.fragments(activity.supportFragmentManager).any { it.javaClass.name == MALL_MAIN && it.isVisible })
    }

    private fun web(activity: FragmentActivity): GlobalWebViewFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull()

    /**
     * Index 1 of getLocationOnScreen is the y position in screen pixels.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private companion object {
        const val MALL_MAIN = "com.minolio.feature.mallmain.MallMainFragment"
    }
}
