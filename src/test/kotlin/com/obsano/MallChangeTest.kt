package com.obsano

import android.view.View
import android.widget.TextView
import com.minolio.base.presentation.BaseFragment
import com.web.presentation.GlobalWebViewFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A mall picked in the mall layer: the layer closes and the mall's page (its link from the mall-layer answer,
 * which carries the mall's code) opens as a screen of that mall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MallChangeTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun pickedMallOpensAsTheShownMall() {
        val activity = AppStart.startAtMallMain()
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
        val layer = activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().single()

        val store = AppStart.descendants(layer.requireView()).filterIsInstance<TextView>().first { it.text == "Department store" }
        AppStart.clickableParent(store).performClick()
        var web: GlobalWebViewFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) {
            web = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull()
            web != null
        }

        assertTrue("the layer is closed", activity.supportFragmentManager.fragments.none { it is MallChangeBottomSheetFragment })
        assertEquals("$BASE/page/main/home.ssg?mccode=6009", web?.webViewInfo?.urlInfo?.url)
        assertEquals("6009", (web?.parentFragment as BaseFragment).displayMall.siteNo)
    }

    private companion object {
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
