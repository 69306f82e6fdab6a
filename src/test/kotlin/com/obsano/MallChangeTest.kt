package com.obsano

import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.minolio.feature.mallmain.MallMainFragment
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
 * A mall picked in the mall layer: the layer closes and the mall's link from the mall-layer answer (its bottom
 * menu page with the mall's code and ldt=MENU) opens that mall's native main with the menus of the setup answer,
 * not the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MallChangeTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun pickedMallOpensItsMallMain() {
        val activity = AppStart.startAtMallMain()
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { false }
        val layer = activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().single()

        val store = AppStart.descendants(layer.requireView()).filterIsInstance<TextView>().first { it.text == "Department store" }
        AppStart.clickableParent(store).performClick()
        val main = checkNotNull(AppStart.waitFor<MallMainFragment>(activity) { it.displayMall.siteNo == "6009" }) { "no mall main of 6009" }

        assertTrue("the layer is closed", activity.supportFragmentManager.fragments.none { it is MallChangeBottomSheetFragment })
        assertTrue("no web view", AppStart.fragments(activity.supportFragmentManager).none { it is GlobalWebViewFragment })
        val tabs = main.requireView().findViewById<TabLayout>(R.id.tlMenu)
        assertEquals(listOf("Home"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvMenuNm).text.toString() })
    }
}
