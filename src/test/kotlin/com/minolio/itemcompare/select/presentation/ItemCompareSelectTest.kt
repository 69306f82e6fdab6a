/*
 * Drives the item compare from sign-in to its results, against stub data in which the member is an
 * employee. openTheSelection signs in through the login form, opens the recently viewed history
 * and its compare button, and returns the activity with the texts of the selection rows; both
 * tests start from it. The first test checks the rows, the check boxes and the chart that
 * comparing two items opens. The second switches to the image tab and checks which description
 * pages the two web panes load. The stub server's sign-in switch is on during each test and off
 * after it.
 */
package com.minolio.itemcompare.select.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.login.LoginWrapperFragment
import com.minolio.feature.nontemplate.history.HistoryFragment
import com.minolio.itemcompare.chart.presentation.ItemCompareChartFragment
import com.minolio.itemcompare.image.presentation.ItemCompareImageFragment
import com.minolio.login.presentation.idpwd.SsgIdFragment
import java.nio.file.Files
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stubs.server.StubServer
import unnamed.FragmentStackManager2
import unnamed.LoginChecker

/**
 * The item compare, which the recently viewed list offers a signed-in employee: its selection lists
 * the viewed items, each with its price; a tap checks only its own item, and comparing two opens the
 * compare chart with a column for each, the two named side by side in its top row; the image tab
 * compares two items' description pages side by side.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class ItemCompareSelectTest {

    /**
     * The rule serves a copy of the stub data in which the member type in member.json is rewritten
     * to the employee code. The replace matches only that exact text, spacing included; without a
     * match the file stays as it was.
     */
    @get:Rule
    val stubServer = StubServerRule(AppStart.copyOfStubData().also { data ->
        val member = data.resolve("member.json")
        Files.writeString(member, Files.readString(member).replace("\"mbrTypeCd\": \"10\"", "\"mbrTypeCd\": \"$EMPLOYEE\""))
    })

    /**
     * setSignedIn is called on StubServer itself rather than on the rule, so it is turned off
     * again after each test.
     */
    @Before
    fun letTheMemberSignIn() = StubServer.setSignedIn(true)

    @After
    fun endSignIns() = StubServer.setSignedIn(false)

    @Test
    fun theHistorysCompareButtonListsTheViewedItemsAndComparesTwo() {
        // Each row gives its texts in order, the price before the name, as the expected list
        // shows.
        val (activity, rows) = openTheSelection()
        assertEquals(
            listOf(
                "27,200", "SSG Cookwell Pour-over Coffee Kettle", "12,900", "SSG Morning Farm Organic Red Apples 1.5kg",
                "8,900", "SSG Bean Brothers Earl Grey Tea 50 bags",
            ),
            rows,
        )

        // When shown gives null, error fails the test with the message.
        val select = AppStart.shown<ItemCompareSelectFragment>(activity) ?: error("the selection is not shown")
        val list = select.requireView().findViewById<RecyclerView>(R.id.rvProducts)
        // Reads only the rows the list has laid out and drops children without a cbCheck, so the
        // answer lists check states in on-screen order.
        fun checked(): List<Boolean> =
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<CheckBox>(R.id.cbCheck)?.isChecked }
        // The kettle is the first row, so tapping it must check only the first box: true, false,
        // false.
        AppStart.click(AppStart.textView(list, KETTLE))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { checked() == listOf(true, false, false) }
        assertEquals(listOf(true, false, false), checked())
        // The tea is the third row. After tapping it, the first and third boxes are checked and
        // the middle apples row stays unchecked.
        AppStart.click(AppStart.textView(list, TEA))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { checked() == listOf(true, false, true) }
        assertEquals(listOf(true, false, true), checked())

        val compare2 = select.requireView().findViewById<View>(R.id.btnCompare)
        assertTrue("the compare button is off with two items checked", compare2.isEnabled)
        // Clicking the button opens the chart, and the wait below reads the chart's body until the
        // cells match.
        compare2.performClick()
        // The cells come in pairs, kettle then tea: rates 4.4 and 4.3, review counts 19 and 22,
        // discounts 15% and "-".
        val columns = listOf("4.4", "4.3", "19", "22", "15%", "-")
        var cells: List<String> = emptyList()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // dropWhile skips the body's texts before the first rate cell. If 4.4 never appears,
            // cells stays empty and the assertion below fails.
            cells = AppStart.shown<ItemCompareChartFragment>(activity)?.view
                ?.let { AppStart.plainTexts(it.findViewById(R.id.rvBody)) }.orEmpty().dropWhile { it != "4.4" }
            cells == columns
        }
        // A column for each chosen item, in the order chosen: rate, review count and discount rows.
        assertEquals(columns, cells)
        // The top row names the chosen items side by side, each in its column of the row.
        val top = AppStart.shown<ItemCompareChartFragment>(activity)?.view?.findViewById<RecyclerView>(R.id.rvProducts)
            ?: error("the chart has no product row")
        // Gives the screen x of a view's left edge, so views in different parents can be compared.
        fun left(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[0]
        // The top row is searched for shorter names than the selection rows carry.
        val kettle = AppStart.textView(top, "Pour-over Coffee Kettle") ?: error("the kettle is not in the top row")
        val tea = AppStart.textView(top, "Earl Grey Tea 50 bags") ?: error("the tea is not in the top row")
        // The kettle must end at or before the tea's start, and the tea must start inside the
        // row's width.
        assertTrue(
            "the top row's products are not side by side within the row",
            left(kettle) + kettle.width <= left(tea) && left(tea) < left(top) + top.width,
        )
    }

    @Test
    fun theImageTabComparesTwoItemsDescriptionsSideBySide() {
        val (activity, _) = openTheSelection()
        val select = AppStart.shown<ItemCompareSelectFragment>(activity) ?: error("the selection is not shown")
        // The second child of the tab layout is the image tab, and it is chosen before any item is
        // checked.
        select.requireView().findViewById<ViewGroup>(R.id.lyTab).getChildAt(1).performClick()
        val list = select.requireView().findViewById<RecyclerView>(R.id.rvProducts)
        AppStart.click(AppStart.textView(list, KETTLE))
        AppStart.click(AppStart.textView(list, TEA))
        // Compare is clicked only once the button has become enabled after the two taps.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { select.requireView().findViewById<View>(R.id.btnCompare).isEnabled }
        select.requireView().findViewById<View>(R.id.btnCompare).performClick()
        // The second pane shows the tea's description page; the kettle has none, so the first pane stays empty.
        fun loaded(id: Int): String? = AppStart.shown<ItemCompareImageFragment>(activity)?.view
            ?.findViewById<View>(id)?.let { AppStart.webView(it) }?.let { shadowOf(it).lastLoadedUrl }
        // Only the second pane is waited for, since the first is expected to stay without a URL.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { loaded(R.id.rvWeb02) != null }
        val url = loaded(R.id.rvWeb02)
        // The check ignores the host: any URL ending in the tea's description path and item id
        // passes.
        assertTrue("second pane: $url", url?.endsWith("/item/itemDescInfo.ssg?itemId=1000000000007") == true)
        assertEquals(null, loaded(R.id.rvWeb01))
    }

    /** Signs the employee in and opens the history's item compare; answers the selection's row texts once listed. */
    private fun openTheSelection(): Pair<FragmentActivity, List<String>> {
        AppStart.connectToTheInternet()
        val activity = AppStart.startFromLauncher()
        // The login screen is opened directly, then the wait runs until an SsgIdFragment whose
        // view exists is found.
        FragmentStackManager2.showLoginScreen(activity)
        var form: Fragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            form = AppStart.fragments(activity.supportFragmentManager).firstOrNull { it is SsgIdFragment && it.view != null }
            form != null
        }
        // If the wait ended without a form, error fails the test here.
        AppStart.submitLoginForm(form?.requireView() ?: error("the login form is not shown"))
        // Sign-in counts as done only when the login check passes and the login wrapper has left
        // the screen; only then is the history icon clicked.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { LoginChecker.isLogin() && AppStart.shown<LoginWrapperFragment>(activity) == null }

        activity.findViewById<View>(R.id.icHistory).performClick()
        var compare: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The compare button must be shown, not just present in the layout, before it is
            // clicked.
            compare = AppStart.shown<HistoryFragment>(activity)?.view?.findViewById<View>(R.id.btnItemCompare)?.takeIf { it.isShown }
            compare != null
        }
        (compare ?: error("the history offers no item compare")).performClick()
        var rows: List<String> = emptyList()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The wait ends on the first non-empty read, so the rows returned are those listed at
            // that moment.
            rows = AppStart.shown<ItemCompareSelectFragment>(activity)?.view?.let { AppStart.texts(it.findViewById(R.id.rvProducts)) }.orEmpty()
            rows.isNotEmpty()
        }
        return activity to rows
    }

    private companion object {
        /** The member type code of an employee. */
        const val EMPLOYEE = "25"
        /**
         * KETTLE and TEA must match the selection rows' texts exactly, since textView is given
         * them to find the rows.
         */
        const val KETTLE = "SSG Cookwell Pour-over Coffee Kettle"
        const val TEA = "SSG Bean Brothers Earl Grey Tea 50 bags"
    }
}
