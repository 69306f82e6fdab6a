/*
 * Each test starts at the mall main and reaches the Buy Again page through openBuyAgain. It keeps
 * tapping the tab found by name and reading the shown FrequentlyFragment's list until a caller's
 * check on the texts holds. allTexts scrolls that list top to bottom in half-height steps and
 * collects each row's texts by adapter position. It then scrolls back to the top, so later code
 * that reads getChildAt(0) gets the first row. logInFromTheMenu runs the sign-in in order: stub
 * signed in, online, the page's login button, the id form, submit, LoginChecker, a new commonMenu
 * instance, and the tab opened again.
 */
package com.minolio.feature.nontemplate.frequently

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.minolio.login.presentation.idpwd.SsgIdFragment
import com.tutorial.MainTutorialFragment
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
import stubs.server.StubServer
import unnamed.LoginChecker
import unnamed.MainMenuRepository

/**
 * The "Buy Again" menu of the mall main tab strip (frequentlyOrderItem): a signed-in member sees
 * the items of the stand-in's /frequent-purchase/items answer (data/frequently.json) and a
 * category chip narrows them; signed out it asks to log in and shows the best sellers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class FrequentlyTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startAtMallMain()
    }

    @Test
    fun signedOutAsksToLogInAndShowsBestSellers() {
        // Waits for the last product expected in the signed-out list, so both best sellers are
        // bound before the texts are read.
        val texts = allTexts(openBuyAgain { texts -> texts.any { it.endsWith("Cookwell Chef Knife 20cm") } })
        assertTrue(texts.toString(), activity.getString(R.string.frequently_login_msg) in texts)
        // The suffix filter keeps only the two product names, in the order their rows appear.
        val products = texts.filter { it.endsWith(" 30 pack") || it.endsWith("Chef Knife 20cm") }
        assertEquals("best seller first, least sold last", listOf("Morning Farm Free-range Eggs 30 pack", "Cookwell Chef Knife 20cm"), products)
    }

    @Test
    fun loggingInShowsTheMembersItems() {
        val list = logInFromTheMenu()
        val texts = allTexts(list)
        // After signing in, the login prompt must be gone from every row.
        assertTrue(texts.toString(), activity.getString(R.string.frequently_login_msg) !in texts)
        // Matched by suffix, so any text shown before each name in the same view still counts.
        val mine = listOf("Free-range Eggs 30 pack", "Colombia Single Origin Coffee Beans", "Greek Yogurt Plain 450g", "Cotton Hand Soap 300ml")
        assertTrue(texts.toString(), mine.all { name -> texts.any { it.endsWith(name) } })
    }

    @Test
    fun categoryChipNarrowsTheItems() {
        val list = logInFromTheMenu()
        // allTexts returned with the list scrolled back to the top, so child 0 is the first row,
        // the one that holds the chips.
        val chips = list.getChildAt(0).requireViewById<RecyclerView>(R.id.rvCtgList)
        // The chips stand under the title row, inside the part that stays pinned.
        val title = list.getChildAt(0).requireViewById<View>(R.id.tvTitle)
        // The === check requires lySticky to be the chip row's direct parent. The chips' top must
        // be at or below the title's bottom edge.
        assertTrue(chips.parent === list.getChildAt(0).requireViewById<View>(R.id.lySticky) && top(chips) >= top(title) + title.height)
        // The chips stand side by side, each as wide as its name.
        assertTrue("chips shown: ${AppStart.texts(chips)}", chips.childCount > 1 && chips.getChildAt(1).right <= chips.width)
        // Scrolls the chip row before the click, because clickText skips views that are not shown.
        chips.scrollToPosition(2)
        AppStart.idle(Duration.ofMillis(300))
        clickText(chips, "Coffee & Tea")
        // Ends once an item outside "Coffee & Tea" has left the list.
        settle { allTexts(list).none { it.endsWith("Greek Yogurt Plain 450g") } }
        val texts = allTexts(list)
        assertTrue(texts.toString(), texts.any { it.endsWith("Colombia Single Origin Coffee Beans") })
        assertTrue(texts.toString(), texts.none { it.endsWith("Greek Yogurt Plain 450g") || it.endsWith("Free-range Eggs 30 pack") })
    }

    /** Opens the menu signed out, taps its login button and logs in with the form. */
    private fun logInFromTheMenu(): RecyclerView {
        // Set before the login form submits, so the stub accepts it.
        StubServer.setSignedIn(true)
        AppStart.connectToTheInternet()
        // Waits for the signed-out page, shown by its login message.
        val list = openBuyAgain { activity.getString(R.string.frequently_login_msg) in it }
        list.findViewById<View>(R.id.btnLogin).performClick()
        settle { idForm() != null }
        val form = idForm()!!.requireView()
        // The current menus are kept by reference, so the wait below can see them replaced by
        // identity (!==) rather than by content.
        val menus = MainMenuRepository.commonMenu
        // No id or password is given, so AppStart's own login values are used.
        AppStart.submitLoginForm(form)
        settle { LoginChecker.isLogin() }
        // Signing in renews the mall menus and the strip starts over at its focus menu: the user opens the menu again.
        settle { MainMenuRepository.commonMenu !== menus }
        return openBuyAgain { texts -> texts.any { it.endsWith("Greek Yogurt Plain 450g") } }
    }

    /**
     * Gives the on-screen y of the view's top edge.
     */
    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    private fun idForm(): Fragment? =
        AppStart.fragments(activity.supportFragmentManager).firstOrNull { it is SsgIdFragment && it.view != null }

    private fun openBuyAgain(loaded: (List<String>) -> Boolean): RecyclerView {
        var list: RecyclerView? = null
        settle {
            // The strip may still be building its tabs (after a sign-in): the tab is tapped until it is selected.
            val tabs = activity.requireViewById<TabLayout>(R.id.tlMenu)
            val index = (0 until tabs.tabCount).firstOrNull {
                tabs.getTabAt(it)!!.customView?.findViewById<TextView>(R.id.tvMenuNm)?.text.toString() == "Buy Again"
            }
            // Taps only while another tab is selected. The check runs again on every pass of
            // settle, so a strip rebuilt mid-wait is tapped again.
            if (index != null && tabs.selectedTabPosition != index) tabs.getTabAt(index)!!.view.performClick()
            // A list with zero height or no items is treated as not shown yet, and the wait goes
            // on.
            list = shownList()?.takeIf { it.height > 0 && (it.adapter?.itemCount ?: 0) > 0 }
            // The caller's check runs on the full texts of the list, which allTexts collects by
            // scrolling.
            list?.let { loaded(allTexts(it)) } == true
        }
        return list ?: error("the frequently-bought screen is not shown")
    }

    private fun shownList(): RecyclerView? =
        AppStart.fragments(activity.supportFragmentManager).filterIsInstance<FrequentlyFragment>().lastOrNull { it.view?.isShown == true }?.recyclerView

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    private fun allTexts(list: RecyclerView): List<String> {
        // Keyed and sorted by adapter position, so the flattened texts follow list order. Each
        // position's texts are taken the first time it is seen.
        val seen = sortedMapOf<Int, List<String>>()
        list.scrollToPosition(0)
        AppStart.idle(Duration.ofMillis(100))
        do {
            // Read before scrolling, so the pass at the bottom still collects its rows and then
            // ends the loop.
            val more = list.canScrollVertically(1)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.forEach { holder ->
                seen.getOrPut(holder.bindingAdapterPosition) { AppStart.texts(holder.itemView).map { it.replace("\u200B", "") } }
            }
            // Half-height steps make each pass overlap the one before, so no row is skipped.
            list.scrollBy(0, list.height / 2)
            AppStart.idle(Duration.ofMillis(100))
        } while (more)
        // Returns the list to the top, so callers that read the first child get the chip row.
        list.scrollToPosition(0)
        AppStart.idle(Duration.ofMillis(100))
        return seen.values.flatten()
    }

    /** Clicks the nearest clickable view holding the shown text [text]. */
    private fun clickText(root: View, text: String) {
        // Searches depth-first and skips any subtree that is not shown. It returns the first
        // TextView whose text equals the given text exactly.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target: View? = find(root) ?: error("no \"$text\" shown")
        // Climbs from the text to its nearest clickable ancestor. If none exists, target becomes
        // null and the !! below throws.
        while (target != null && !target.isClickable) target = target.parent as? View
        // performClick returns true only when a click listener ran, so a clickable view with no
        // listener fails the test.
        assertTrue("\"$text\" is clickable", target!!.performClick())
    }
}
