package com.minolio.base.presentation.malltemplate.outlet

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.MallManager

/**
 * The outlet's brand layer, shown as the outlet brand list's "see all" tab shows it: its two type
 * tabs carry their titles, the popular page lists the server's best brands, typing in the search
 * field swaps the search button for the clear button, and the keyboard's search narrows the
 * all-brands page to the brands whose names hold the keyword.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class OutletBrandLayerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun layerShowsItsTabsAndSearchButtons() {
        val activity: FragmentActivity = AppStart.startAtMallMain()
        val layer = OutletBrandLayerFragment.newInstance(MallManager.getTopDisplayMall())
        layer.show()
        activity.supportFragmentManager.executePendingTransactions()
        // On a device the shown layer's first frame (which adds its pages) holds back the index answer; the test's
        // looper doesn't hold it back, so that frame runs here, before the answer is handled.
        val root = layer.requireDialog().window!!.decorView.parent
        root.javaClass.getDeclaredMethod("doTraversal").apply { isAccessible = true }.invoke(root)
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { layer.popularItems.isNotEmpty() }
        val tabs = (0 until layer.typeTabLayout.tabCount).map { layer.getTabTextView(layer.typeTabLayout.getTabAt(it)!!).text.toString() }
        assertTrue("tabs: $tabs", tabs == listOf(activity.getString(R.string.outlet_brand_layer_type_popular), activity.getString(R.string.outlet_brand_layer_type_initial)))

        AppStart.idle(Duration.ofSeconds(1))
        val popular = AppStart.onScreen(layer.typeViewPager)
        assertTrue("popular: $popular", popular == listOf("Morning Farm", "Bean Brothers", "Cookwell"))

        layer.searchEditText.setText("bean")
        assertTrue("clear button not shown", layer.clearButton.isShown && !layer.searchButton.isShown)
        layer.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppStart.idle(Duration.ofSeconds(1))
        val found = AppStart.onScreen(layer.typeViewPager)
        assertTrue("search: $found", layer.typeViewPager.currentItem == 1 && found == listOf("Bean Brothers"))
    }
}
