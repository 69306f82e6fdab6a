/*
 * Opens a brand store category in the app, taps its sort button and picks a choice from the sort
 * sheet, then compares the order of item names. The sheet's choice is searched for from the
 * activity window's decor view with a local text matcher that skips hidden views. Item order is
 * read from the category screen's texts, which are cleaned of zero-width spaces before they are
 * matched to known names.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.minolio.base.presentation.web.LinkInterface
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
 * The sort control above a brand store category's item list: its sheet offers the sort choices the
 * item answer names (sortFilterList), and a choice asks for the items again sorted that way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class BrandStoreSortTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun lowestPriceSortOrdersTheItemsByPrice() {
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncBrandSub("$BASE/brandStore/B03/category.ssg?ctgId=1003", HashMap()))
        // Waits until all three items are listed, so the comparison below sees the full default
        // order.
        settle { items().size == 3 }
        assertEquals(listOf("Stainless Frying Pan 28cm", "Pour-over Coffee Kettle", "Chef Knife 20cm"), items())

        // The sort sheet's choices are searched for from the activity window below, not from the
        // screen's view.
        screen()!!.requireView().findViewById<View>(R.id.btnSort).performClick()
        settle { textView(activity.window.decorView, "Lowest price") != null }
        AppStart.click(textView(activity.window.decorView, "Lowest price"))
        settle { items().firstOrNull() == "Pour-over Coffee Kettle" }
        // The lowest price sort lists the kettle first, then the knife, then the pan.
        assertEquals(listOf("Pour-over Coffee Kettle", "Chef Knife 20cm", "Stainless Frying Pan 28cm"), items())
    }

    /**
     * Searches depth first for a shown text view whose text equals the given text exactly; a
     * hidden view hides its whole subtree.
     */
    private fun textView(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The item names in list order. */
    private fun items(): List<String> = screen()?.view?.let { view ->
        AppStart.texts(view).map { it.replace("\u200B", "").trim() }.mapNotNull { text -> NAMES.firstOrNull { text.endsWith(it) } }
    }.orEmpty()

    /**
     * The first category screen in the activity, or null while none has been added.
     */
    private fun screen(): BrandStoreSubCategoryFragment? = fragments().filterIsInstance<BrandStoreSubCategoryFragment>().firstOrNull()

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private fun fragments(): List<Fragment> = AppStart.fragments(activity.supportFragmentManager)

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
        val NAMES = listOf("Stainless Frying Pan 28cm", "Pour-over Coffee Kettle", "Chef Knife 20cm")
    }
}
