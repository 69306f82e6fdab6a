/*
 * Opens a brand store link from the mall main screen, checks the category tab row under the menu
 * bar, then taps a tab and waits for the sub template page that tab opens. Every wait goes through
 * settle, which runs the app for up to twenty seconds until its condition holds. The tabs helper
 * returns the row only while it is shown, so waiting on it also waits for it to become visible.
 */
package com.minolio.feature.brandstore.template.normal

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.brandstore.template.sub.BrandStoreSubTemplateFragment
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
 * The category tab row under a brand store's menu bar: one tab a menu of the store header's menuTree (its home and a
 * page a category the brand has items in); a tab tap opens that menu's page in the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class BrandStoreCategoryTabsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Test
    fun tabTapOpensThatMenusPage() {
        activity = AppStart.startAtMallMain()
        assertTrue(LinkInterface.urlFuncBrandStore("$BASE/brandStore/B03/main.ssg", HashMap()))
        // The wait ends only once the Kitchen tab exists, not just the row, so the list check
        // below sees every tab the header gave.
        settle { tabs()?.let { AppStart.textView(it, "Kitchen") } != null }
        val row = tabs()!!
        assertEquals(listOf("Home", "Kitchen"), AppStart.texts(row))

        // The tab's text view need not carry the click listener itself, so the walk climbs its
        // parents to the first view that has one; first() throws if none does.
        AppStart.textView(row, "Kitchen")!!.let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        var page = emptyList<String>()
        settle {
            // page is reassigned on each poll, so the assertion message shows the last texts read,
            // even when the wait gives up.
            page = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubTemplateFragment>().firstOrNull()
                ?.view?.let { AppStart.plainTexts(it) }.orEmpty()
            page.any { it.endsWith("Chef Knife 20cm") }
        }
        assertTrue("page: $page", page.any { it.endsWith("Chef Knife 20cm") })
    }

    /**
     * Takes the first template fragment whose view holds rvCategory and yields null while that row
     * is hidden, so callers treat a hidden row as absent.
     */
    private fun tabs(): RecyclerView? = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreTemplateFragment>()
        .firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.rvCategory) }?.takeIf { it.isShown }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
    }
}
