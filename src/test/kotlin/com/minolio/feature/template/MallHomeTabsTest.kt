package com.minolio.feature.template

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.abcmm.presentation.unit.tab.StoreTabView
import com.minolio.feature.abcmm.presentation.view.sheetbutton.SheetButton
import com.minolio.feature.template.presentation.unit.tab.sorting.subscreen.TEmSortingTabLayerFragment
import android.view.View
import com.obsano.MallChangeBottomSheetFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.CategoryTabHolder2
import unnamed.StoreTabHolder

/**
 * The category tabs of the department store's home (picked in the mall layer): the sorting tab's show-all button
 * opens the tab layer, whose picked category titles the tab and loads that category's items; the store tab's more
 * button opens the tab sheet, whose picked category becomes the selected tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MallHomeTabsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtTheDepartmentHome() {
        activity = AppStart.startAtMallMain()
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.shown<MallChangeBottomSheetFragment>(activity)?.view?.let { AppStart.textView(it, "Department store") } != null }
        AppStart.click(AppStart.textView(AppStart.shown<MallChangeBottomSheetFragment>(activity)!!.requireView(), "Department store"))
    }

    @Test
    fun sortingTabLayerPicksACategory() {
        val tab = holder<CategoryTabHolder2>()
        assertEquals("Best of Fresh Food", tab.binding.tvTitle.text.toString())
        AppStart.click(tab.binding.tvShowAll)
        val layer = checkNotNull(AppStart.waitFor<TEmSortingTabLayerFragment>(activity)) { "no sorting tab layer" }

        AppStart.click(AppStart.textView(layer.requireView(), "Kitchen"))
        // The picked category's items take the place of the first one's, right under the tab.
        val next = { (tab.itemView.parent as RecyclerView).findViewHolderForAdapterPosition(tab.bindingAdapterPosition + 1)?.itemView?.let { AppStart.plainTexts(it) } }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { next()?.contains("Stainless Frying Pan 28cm") == true }
        assertTrue("the layer is closed", AppStart.fragments(activity.supportFragmentManager).none { it is TEmSortingTabLayerFragment && it.isAdded })
        assertEquals("Best of Kitchen", tab.binding.tvTitle.text.toString())
        assertTrue("under the tab: ${next()}", next()?.contains("Stainless Frying Pan 28cm") == true)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tabs take their real widths, and overflow the row
    fun storeTabSheetPicksACategory() {
        val tab = holder<StoreTabHolder>()
        val view = tab.itemView as StoreTabView
        assertTrue("the more button is not shown", view.binding.btnMore.isShown)
        AppStart.click(view.binding.btnMore)
        val sheet = checkNotNull(AppStart.waitFor<SheetButton.SheetButtonFragment>(activity)) { "no tab sheet" }

        AppStart.click(AppStart.textView(sheet.requireView(), "Fashion"))
        AppStart.idle(Duration.ofSeconds(1))
        assertTrue("the sheet is closed", AppStart.fragments(activity.supportFragmentManager).none { it is SheetButton.SheetButtonFragment && it.isAdded })
        assertEquals("Fashion", view.binding.btnMore.text.toString())
    }

    /** Scrolls the home list down a row at a time (again from the top once at its end) to the holder. */
    private inline fun <reified T : RecyclerView.ViewHolder> holder(): T {
        var found: T? = null
        var row = 0
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) {
            val lists = AppStart.shownViews(activity.window.decorView).filterIsInstance<RecyclerView>()
                .filter { (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL }
            found = lists.flatMap { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
                .filterIsInstance<T>().firstOrNull { it.itemView.isShown }
            if (found == null) lists.forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(row++ % it) } }
            found != null
        }
        return checkNotNull(found) { "no ${T::class.simpleName} shown" }
    }
}
