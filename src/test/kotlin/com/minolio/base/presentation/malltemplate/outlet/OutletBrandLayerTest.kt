package com.minolio.base.presentation.malltemplate.outlet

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
 * tabs carry their titles, and typing in the search field swaps the search button for the clear
 * button.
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
        AppStart.runUntilSettled(activity, Duration.ofSeconds(3)) { layer.view != null }
        val tabs = (0 until layer.typeTabLayout.tabCount).map { layer.getTabTextView(layer.typeTabLayout.getTabAt(it)!!).text.toString() }
        assertTrue("tabs: $tabs", tabs == listOf(activity.getString(R.string.outlet_brand_layer_type_popular), activity.getString(R.string.outlet_brand_layer_type_initial)))

        layer.searchEditText.setText("Coffee")
        assertTrue("clear button not shown", layer.clearButton.isShown && !layer.searchButton.isShown)
    }
}
