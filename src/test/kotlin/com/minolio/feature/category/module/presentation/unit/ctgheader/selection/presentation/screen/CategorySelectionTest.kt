/*
 * Before each test, opens category 1002 from the mall main screen and waits until its
 * current-category button is shown. Each test then calls openLayer, which clicks that button and
 * waits for the Kitchen entry. layer() counts only a selection fragment that is added and not
 * being removed, so a null result means the layer has closed even while its removal finishes. The
 * tests check what a tap on another category or on the current one opens, and that a rebuilt layer
 * keeps its list and its top padding.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment
import com.web.presentation.GlobalWebViewFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The category header's current-category button on a category page opens the category selection layer with the
 * categories beside it from the category answer (siblingCtgList); a tap on another category closes the layer and
 * opens that category's link, a tap on the current one only closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class CategorySelectionTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun openCategory() {
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncCategoryList("$BASE/disp/category.ssg?ctgId=1002", HashMap()))
        settle { screen()?.view?.findViewById<View>(R.id.btnCurrentCtg)?.isShown == true }
    }

    @Test
    fun otherCategoryOpensItsLink() {
        val texts = AppStart.texts(openLayer().requireView())
        assertTrue("layer: $texts", texts.containsAll(listOf("Fresh Food", "Coffee & Tea", "Kitchen", "Beauty", "Fashion")))
        // The layer's list starts right under the category header, which stays in sight.
        val header = screen()!!.requireView().findViewById<View>(R.id.btnCurrentCtg).parent as View
        // Both positions are on-screen y values. For example, a header at y 100 and 56 high needs
        // lyCategory at y 156.
        assertEquals(top(header) + header.height, top(layer()!!.requireView().findViewById(R.id.lyCategory)))

        // Kitchen's link ends in /page/ctg/1003.ssg, which opens as a web page fragment.
        AppStart.click(AppStart.textView(layer()!!.requireView(), "Kitchen"))
        var web: GlobalWebViewFragment? = null
        settle {
            web = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull()
            // Both conditions must hold, since the web fragment can appear before the layer's
            // removal completes.
            web != null && layer() == null
        }
        assertTrue("the layer is still shown", layer() == null)
        val url = web?.webViewInfo?.urlInfo?.url
        assertTrue("opened: $url", url?.endsWith("/page/ctg/1003.ssg") == true)
    }

    @Test
    fun currentCategoryOnlyClosesTheLayer() {
        AppStart.click(AppStart.textView(openLayer().requireView(), "Coffee & Tea"))
        settle { layer() == null }
        assertTrue("the layer is still shown", layer() == null)
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is GlobalWebViewFragment })
        // Exactly one category module: tapping the current category must not stack a second one.
        assertEquals(1, AppStart.fragments(activity.supportFragmentManager).count { it is CategoryModuleFragment })
    }

    @Test
    fun aRecreatedLayerShowsTheSameCategories() {
        val layer = openLayer()
        // The padding is read before the swap so the rebuilt layer's padding can be compared to
        // it.
        val padding = layer.requireView().paddingTop
        val manager = layer.parentFragmentManager
        val again = AppStart.rebuilt(layer)
        // The new instance goes into the same container id, and commitNow applies the swap at
        // once, before the wait.
        manager.beginTransaction().remove(layer).add(layer.id, again).commitNow()
        settle { again.view?.let { AppStart.textView(it, "Kitchen") } != null }
        assertTrue("layer: ${AppStart.texts(again.requireView())}", AppStart.texts(again.requireView()).containsAll(listOf("Fresh Food", "Kitchen", "Beauty")))
        assertEquals(padding, again.requireView().paddingTop)
    }

    private fun openLayer(): CategorySelectionFragment {
        screen()!!.requireView().findViewById<View>(R.id.btnCurrentCtg).performClick()
        settle { layer()?.view?.let { AppStart.textView(it, "Kitchen") } != null }
        // error() throws, so the test fails with this message if no layer is found.
        return layer() ?: error("the selection layer is not shown")
    }

    /**
     * Index 1 of the location array is the y coordinate on screen.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun screen(): CategoryModuleFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CategoryModuleFragment>().firstOrNull()

    private fun layer(): CategorySelectionFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<CategorySelectionFragment>().firstOrNull { it.isAdded && !it.isRemoving }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
    }
}
