package com.minolio.feature.brandstore.scfilter.category.presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.tutorial.MainTutorialFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.StubServerRule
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
 * The brand store's sub-category screen, opened the way the link manager opens a store's category
 * link (LinkInterface.urlFuncBrandSub, ".../brandStore/{id}/...?ctgId="): it lists the brand's items
 * of that category, and a price chip from the server's filter answer narrows the list; for a store it
 * can't show, the server's detail message comes up in an alert.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class BrandStoreSubTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun categoryLinkShowsThatCategorysItemsOfTheBrand() {
        val texts = open("$BASE/brandStore/B06/category.ssg?ctgId=1002") { t -> t.any { it.endsWith("Drip Coffee Set 20 packs") } }
        assertTrue("texts: $texts", texts.any { it.endsWith("Drip Coffee Set 20 packs") })
        assertTrue("another brand's or category's item: $texts",
            texts.none { it.endsWith("Earl Grey Tea 50 bags") || it.endsWith("Glass Food Container Set") })
    }

    @Test
    fun priceChipNarrowsTheList() {
        val kitchen = listOf("Stainless Frying Pan 28cm", "Chef Knife 20cm", "Pour-over Coffee Kettle")
        val before = open("$BASE/brandStore/B03/category.ssg?ctgId=1003") { t -> t.any { it == "Under 30,000" } && t.any { it.endsWith("Chef Knife 20cm") } }
        assertTrue("texts: $before", kitchen.all { name -> before.any { it.endsWith(name) } })

        val chip = textView(activity.window.decorView, "Under 30,000")
        assertTrue("no price chip: $before", generateSequence(chip as View?) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() == true)
        var after = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            after = screenTexts()
            after.none { it.endsWith("Chef Knife 20cm") } && after.any { it.endsWith("Pour-over Coffee Kettle") }
        }
        assertTrue("texts after the chip: $after", after.any { it.endsWith("Pour-over Coffee Kettle") })
        assertTrue("items over 30,000 still shown: $after", after.none { it.endsWith("Chef Knife 20cm") || it.endsWith("Stainless Frying Pan 28cm") })
    }

    @Test
    fun unknownStoreShowsTheServersMessage() {
        open("$BASE/brandStore/B99/category.ssg?ctgId=1003") { AppStart.showingDialog() != null }
        val texts = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog texts: $texts", texts.any { it.contains("No such store: B99.") })
    }

    /** Opens the category link and runs until [shown] holds for the screen's texts, which it returns. */
    private fun open(url: String, shown: (List<String>) -> Boolean): List<String> {
        assertTrue(LinkInterface.urlFuncBrandSub(url, HashMap()))
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            texts = screenTexts()
            shown(texts)
        }
        return texts
    }

    private fun screenTexts(): List<String> =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubCategoryFragment>().firstOrNull()?.view
            ?.let { view -> AppStart.texts(view).map { it.replace("\u200B", "").trim() } }.orEmpty()

    private fun textView(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView && view.text.toString().replace("\u200B", "").trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private companion object {
        const val BASE = "http://127.0.0.1:18080"
    }
}
