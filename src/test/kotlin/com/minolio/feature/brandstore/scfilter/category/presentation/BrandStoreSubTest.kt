/*
 * Checks the brand store sub-category screen end to end against the stub server. Before each test
 * the app starts at the mall main screen. The open helper then passes a category link to
 * LinkInterface.urlFuncBrandSub and waits until a check on the screen's cleaned texts holds. Taps
 * go to the nearest clickable ancestor of a shown text view. Every wait then reads the texts again
 * inside its check, so both the condition and the assertion message use the latest state. Layers
 * and home templates are found by type in the activity's fragment manager.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.abcmm.presentation.unit.menunavigation.selection.MenuNavigationSelectionFragment
import com.minolio.feature.brandstore.template.blossom.BlossomTemplateFragment
import com.minolio.feature.brandstore.template.family.FamilyTemplateFragment
import com.tutorial.MainTutorialFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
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
 * can't show, the server's detail message comes up in an alert. The current category's button opens the
 * layer of the store's categories (the header's menuSibling), where a tap opens that category; the menu
 * bar's logo opens the store's home of the store's type (a blossom or family host's store opens the
 * blossom or family template).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class BrandStoreSubTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    /**
     * Runs before each test, so every link is opened on a freshly started main screen held in
     * activity.
     */
    @Before
    fun startApp() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun categoryLinkShowsThatCategorysItemsOfTheBrand() {
        // Category 1002 of store B06 holds the drip coffee set.
        val texts = open("$BASE/brandStore/B06/category.ssg?ctgId=1002") { t -> t.any { it.endsWith("Drip Coffee Set 20 packs") } }
        assertTrue("texts: $texts", texts.any { it.endsWith("Drip Coffee Set 20 packs") })
        // The tea belongs to another brand or category and the container set to the Kitchen
        // category, so neither may appear here.
        assertTrue("another brand's or category's item: $texts",
            texts.none { it.endsWith("Earl Grey Tea 50 bags") || it.endsWith("Glass Food Container Set") })
    }

    @Test
    fun priceChipNarrowsTheList() {
        val kitchen = listOf("Stainless Frying Pan 28cm", "Chef Knife 20cm", "Pour-over Coffee Kettle")
        // Waits for both the price chip and an item, so the chip can be found and tapped right
        // away.
        val before = open("$BASE/brandStore/B03/category.ssg?ctgId=1003") { t -> t.any { it == "Under 30,000" } && t.any { it.endsWith("Chef Knife 20cm") } }
        assertTrue("texts: $before", kitchen.all { name -> before.any { it.endsWith(name) } })

        // The chip is searched for from the whole activity window rather than from the screen's
        // view.
        val chip = textView(activity.window.decorView, "Under 30,000")
        // The tap goes to the chip's nearest ancestor with a click listener; performClick returns
        // true only if a listener ran, and a missing chip ends as null, which fails the assertion.
        assertTrue("no price chip: $before", generateSequence(chip as View?) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick() == true)
        var after = emptyList<String>()
        // The knife must disappear and the kettle stay before the wait ends.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            after = screenTexts()
            after.none { it.endsWith("Chef Knife 20cm") } && after.any { it.endsWith("Pour-over Coffee Kettle") }
        }
        assertTrue("texts after the chip: $after", after.any { it.endsWith("Pour-over Coffee Kettle") })
        // Both the knife and the pan cost over 30,000, so neither may remain after the chip is
        // chosen.
        assertTrue("items over 30,000 still shown: $after", after.none { it.endsWith("Chef Knife 20cm") || it.endsWith("Stainless Frying Pan 28cm") })
    }

    @Test
    fun unknownStoreShowsTheServersMessage() {
        // B99 is not a known store, so the wait is for a dialog rather than for any texts.
        open("$BASE/brandStore/B99/category.ssg?ctgId=1003") { AppStart.showingDialog() != null }
        val texts = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog texts: $texts", texts.any { it.contains("No such store: B99.") })
    }

    @Test
    fun currentCategoryListsTheStoresCategoriesAndATapOpensThatOne() {
        open("$BASE/brandStore/B06/category.ssg?ctgId=1002") { t -> t.any { it.endsWith("Drip Coffee Set 20 packs") } }
        // single() throws unless exactly one category screen is added, so the button is read from
        // that screen alone.
        val current = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubCategoryFragment>().single()
            .requireView().findViewById<View>(R.id.btnCtgCurrent)
        assertTrue("no current category button", current.isShown && current.performClick())
        // The layer counts as shown once its "Kitchen" row is found.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { layer()?.view?.let { textView(it, "Kitchen") } != null }
        val texts = layer()?.view?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("layer: $texts", texts.containsAll(listOf("Fresh Food", "Coffee & Tea", "Kitchen", "Beauty", "Fashion")))

        // The tap goes to the nearest clickable parent of the "Kitchen" text view.
        AppStart.clickableParent(textView(layer()!!.requireView(), "Kitchen")!!).performClick()
        var page = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The chosen category opens as another category screen, and lastOrNull reads the
            // newest one.
            page = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubCategoryFragment>().lastOrNull()?.view
                ?.let { view -> AppStart.plainTexts(view) }.orEmpty()
            page.any { it.endsWith("Glass Food Container Set") }
        }
        // The drip coffee set belongs to the first category, so it must not be on the new page.
        assertTrue("page: $page", page.any { it.endsWith("Glass Food Container Set") } && page.none { it.endsWith("Drip Coffee Set 20 packs") })
    }

    @Test
    fun blossomStoresLogoOpensTheBlossomHome() {
        // The host name marks the store as a blossom store, and the home must open in the blossom
        // template.
        val home = openHomeFromLogo("http://B06.blossom.shop.example/brandStore/B06/category.ssg?ctgId=1002", BlossomTemplateFragment::class.java)
        assertTrue("blossom home: $home", home.any { it.endsWith("Crew Socks 5 pairs") } && home.containsAll(listOf("Home", "Kitchen")))
    }

    @Test
    fun familyStoresLogoOpensTheFamilyHome() {
        // Same link path as the blossom case, but on a family host, so the family template must
        // open.
        val home = openHomeFromLogo("http://B06.family.shop.example/brandStore/B06/category.ssg?ctgId=1002", FamilyTemplateFragment::class.java)
        assertTrue("family home: $home", home.any { it.endsWith("Crew Socks 5 pairs") } && home.containsAll(listOf("Home", "Kitchen")))
    }

    /** Opens a store's category link and taps the menu bar's logo, which opens the store's home of its type; returns its texts. */
    private fun openHomeFromLogo(url: String, type: Class<out Fragment>): List<String> {
        open(url) { t -> t.any { it.endsWith("Drip Coffee Set 20 packs") } }
        val logo = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<BrandStoreSubCategoryFragment>().single()
            .requireView().findViewById<View>(R.id.sdBrandImage)
        assertTrue("no logo", logo.isShown && logo.performClick())
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The home is searched for by the given template class, and its texts come from
            // AppStart.onScreen.
            texts = AppStart.fragments(activity.supportFragmentManager).firstOrNull { type.isInstance(it) }?.view
                ?.let { AppStart.onScreen(it) }.orEmpty()
            texts.any { it.endsWith("Crew Socks 5 pairs") }
        }
        return texts
    }

    /**
     * A layer that is being removed counts as closed.
     */
    private fun layer(): MenuNavigationSelectionFragment? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<MenuNavigationSelectionFragment>().firstOrNull { it.isAdded && !it.isRemoving }

    /** Opens the category link and runs until [shown] holds for the screen's texts, which it returns. */
    private fun open(url: String, shown: (List<String>) -> Boolean): List<String> {
        // Asserts that the link handler accepted the link, before any waiting starts.
        assertTrue(LinkInterface.urlFuncBrandSub(url, HashMap()))
        var texts = emptyList<String>()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            texts = screenTexts()
            shown(texts)
        }
        return texts
    }

    /**
     * Texts of the first category screen with zero-width spaces removed and ends trimmed; empty
     * while no screen or view exists.
     */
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
        /**
         * Base address of the stub server; the category links are built on it.
         */
        const val BASE = "http://127.0.0.1:18080"
    }
}
