package com.obsano

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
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
 * The GNB's mall arrow opens the mall layer (POST /dp/api/v1/gnb/mall-layer), which lists the malls of the site
 * and, under their title, the family sites.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class MallLayerTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun theMallArrowOpensTheMallList() {
        val activity = AppStart.startFromLauncher()
        activity.findViewById<View>(R.id.btnMallArrow).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().singleOrNull()?.view?.let { AppStart.texts(it).containsAll(listOf("SSG", "Department store", "Family sites")) } == true }

        val layer = activity.supportFragmentManager.fragments.filterIsInstance<MallChangeBottomSheetFragment>().single()
        val texts = AppStart.texts(layer.requireView())
        assertTrue("layer texts: $texts", texts.containsAll(listOf("SSG", "Department store", "Family sites")))
        // Each mall's name and line lie inside its own row, not over the row above.
        val names = AppStart.descendants(layer.requireView()).filter { it.id == R.id.tvMainTitle1 && it.isShown }
        assertTrue("no mall rows", names.isNotEmpty())
        names.forEach { name ->
            val row = name.parent as View
            val line = row.findViewById<View>(R.id.tvMainTitle2)
            assertTrue("${AppStart.texts(row)}: name ${name.top}, line ${line.bottom}, row ${row.height}", name.top >= 0 && line.bottom <= row.height)
            assertTrue("the row's arrow is shown", row.findViewById<View>(R.id.btnArrow).width > 0)
        }
        // The family site's picture spans its item, its height following the banner's ratio.
        val picture = AppStart.descendants(layer.requireView()).first { it.id == R.id.sdFamilyImg }
        assertTrue("picture ${picture.width}x${picture.height}", picture.width == (picture.parent as View).width && picture.height in 1 until picture.width)
        // The family list spans the layer, so its end edge space lies at the screen's edge.
        val family = AppStart.descendants(layer.requireView()).first { it.id == R.id.rvMallList && it.findViewById<View>(R.id.sdFamilyImg) != null }
        assertEquals("family list width", (family.parent as View).width, family.width)
    }
}
