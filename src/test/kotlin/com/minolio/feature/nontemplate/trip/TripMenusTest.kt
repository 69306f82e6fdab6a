/*
 * Launches the app into the trip mall through a launcher intent that carries a deep link, then
 * walks the mall's menu tabs and checks each screen's texts, layout and links. Tests get screens
 * through settleOn, which runs the app until a fragment of the requested type shows a given text.
 * They reach the tab bar through tripMain, the mall main fragment whose tag contains |7013|. Taps
 * go through tapBanner, which climbs from a text to its row's click target, and
 * assertProductDetailOpens then waits for the product page. One test calls getHotelTopUiData
 * directly to check how a hotel top with a single tab is built.
 */
package com.minolio.feature.nontemplate.trip

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.minolio.feature.mallmain.MallMainFragment
import com.minolio.feature.nontemplate.trip.category.TripCategoryFragment
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.TripFlightFragment
import com.minolio.feature.nontemplate.trip.hotel.TripHotelFragment
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelTopInnerDiData
import com.minolio.feature.nontemplate.trip.planshop.TripPlanShopFragment
import com.minolio.feature.nontemplate.trip.popular.TripPopularFragment
import com.minolio.feature.product.detail.presentation.prod.fragment.ProdDetailFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AppConfig
import unnamed.FragmentStackManager2
import unnamed.getHotelTopUiData

/**
 * The trip mall (site 7013) as a sister app opens it (dl_type 1007 with the trip web address and
 * appLanding=H): its main shows one tab per trip menu of the setup answer, each the built trip
 * screen with the units of the stand-in's trip answers (data/trip.json), and a banner or plan shop
 * row opens its link; once a member signs in, MY counts the member's trip reservations (POST
 * /api/trip/myssg/tripRsvtCnt.ssg).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class, qualifiers = "h2000dp")
@LazyApplication(LazyLoad.ON)
class TripMenusTest {

    /**
     * JUnit applies this rule around each test, openTripMall included.
     */
    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Set by openTripMall before every test, and used by all the helpers below.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun openTripMall() {
        // With lazy loading on, this call creates the application before AppConfig.getInstance is
        // read on the next line.
        RuntimeEnvironment.getApplication()
        // The link is built from the configured trip domain, so it names the host that AppConfig
        // holds.
        val link = AppConfig.getInstance().tripWebDomain + "/main.ssg?appLanding=H"
        // launch returns a controller; get() gives the activity that the rest of the test drives.
        activity = AppStart.launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("dl_type", 1007).putExtra("dl_url", link),
            AppStart.MAIN_ACTIVITY
        ).get() as FragmentActivity
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        // First-run notices and the tutorial are answered and closed so that nothing lies over the
        // trip main during the tests.
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
    }

    @Test
    fun flightMenuShowsItsUnits() {
        // Flights is the default tab, so its screen loads without a tab click.
        val flight = settleOn<TripFlightFragment>("How to look up your ticket")
        val tabs = tripMain().requireView().findViewById<TabLayout>(R.id.tlMenu)
        // Each tab has a custom view; its name is read from tvMenuNm, and the !! fails the test if
        // a tab lacks one.
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvMenuNm).text.toString() }
        assertEquals(listOf("Flights", "Hotels", "Packages", "Activities", "Popular", "Deals"), names)
        // Index 0, Flights, is the selected tab at start.
        assertEquals(0, tabs.selectedTabPosition)
        // The selected tab's name shows on the tab bar's ground.
        val ground = (tripMain().requireView().findViewById<View>(R.id.tlMenuLayout).background as ColorDrawable).color
        // The cast expects a plain color as the tab bar's ground; the check shows only that the
        // name's color differs from it.
        assertTrue(tabs.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.tvMenuNm).currentTextColor != ground)
        val texts = AppStart.texts(flight.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Baggage rules for this season", "How to look up your ticket")))
        // A banner's title sits in its tappable row.
        assertEquals(R.id.mainLayout, (findText(flight.requireView(), "Baggage rules for this season")!!.parent as View).id)
    }

    @Test
    fun flightBannerOpensItsLink() {
        // This banner has a link, unlike the one in bannerWithoutLinkDoesNothing.
        val flight = settleOn<TripFlightFragment>("Baggage rules for this season")
        tapBanner(flight, "Baggage rules for this season")
        assertProductDetailOpens()
    }

    @Test
    fun bannerWithoutLinkDoesNothing() {
        val flight = settleOn<TripFlightFragment>("How to look up your ticket")
        // The fragment count is taken before the tap; the same count afterwards shows that no
        // screen was pushed.
        val before = AppStart.fragments(activity.supportFragmentManager).size
        tapBanner(flight, "How to look up your ticket")
        // The condition is never true, so the app runs the full two seconds, time for any
        // navigation the tap might start.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(2)) { false }
        assertEquals(before, AppStart.fragments(activity.supportFragmentManager).size)
        assertTrue(AppStart.fragments(activity.supportFragmentManager).none { it is ProdDetailFragment })
    }

    @Test
    fun hotelMenuShowsItsThemesAndOpensOne() {
        val hotel = openHotels()
        val texts = AppStart.texts(hotel.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Hotel deals of the week", "Seaside stays from 59,000", "City hotels for two nights")))
        // The fourth theme belongs to the next page, which loads only after the more button is
        // clicked.
        assertTrue(texts.toString(), "Mountain lodges with breakfast" !in texts)
        tapBanner(hotel, "Seaside stays from 59,000")
        assertProductDetailOpens()
    }

    @Test
    fun hotelMenuShowsItsTopWithoutTheFlightForm() {
        val top = openHotels().requireView()
        // The titles slide in one after the other (1750 ms, then 750 ms' delay and 1750 ms more).
        AppStart.idle(Duration.ofSeconds(5))
        val texts = AppStart.texts(top)
        assertTrue(texts.toString(), texts.containsAll(listOf("Sunny in Jeju this week", "Stays by the sea", "Domestic", "Overseas", "Jeju")))
        // The hotel top shows only the hotel search form; the flight form in the same layout stays
        // hidden.
        assertTrue(top.findViewById<View>(R.id.vHotelSearch).isShown && !top.findViewById<View>(R.id.vFlightSearch).isShown)
        // The search form's rows lie one below the other (city, dates, counts, button), the counts side by side.
        val form = top.findViewById<View>(R.id.vHotelSearch)
        val rows = listOf(R.id.hotelSearchCityLayout, R.id.hotelCheckInLayout, R.id.hotelRoomLayout, R.id.btnSearchHotel).map { form.findViewById<View>(it) }
        // zipWithNext pairs each row with the next (city/dates, dates/counts, counts/button); each
        // upper row must have height and end at or above the top of the row below.
        assertTrue(rows.zipWithNext().all { (above, below) -> above.height > 0 && below.top >= above.bottom })
        // The adult count starts at or right of where the room count ends, so the two sit side by
        // side, room count first.
        assertTrue(form.findViewById<View>(R.id.hotelAdultCountText).left >= form.findViewById<View>(R.id.hotelRoomCountText).right)
    }

    @Test
    fun hotelTopWithASingleTabBuildsItsTab() {
        // Built without any screen: a HotelTopInnerDiData with one TripTab must still give a tab
        // list that holds exactly that tab's name.
        val top = getHotelTopUiData(HotelTopInnerDiData(null, arrayListOf(TripTab("Y", "N", null, null, "D", "Domestic")), null))
        assertEquals(listOf("Domestic"), top!!.tabList.map { it.tabName })
    }

    @Test
    fun hotelMoreButtonLoadsTheNextThemes() {
        val hotel = openHotels()
        val more = hotel.requireView().findViewById<View>(R.id.lyMore)
        // Size above zero shows the button was really laid out, not only marked visible.
        assertTrue("more button ${more.width}x${more.height}", more.isShown && more.width > 0 && more.height > 0)
        more.performClick()
        // Returns once any TripHotelFragment shows the fourth theme, which comes with the next
        // page.
        settleOn<TripHotelFragment>("Mountain lodges with breakfast")
        val texts = AppStart.texts(hotel.requireView())
        // Exactly one copy of a first-page theme shows that the next page was appended rather than
        // the first page loaded again.
        assertEquals(texts.toString(), 1, texts.count { it == "City hotels for two nights" })
        // After the last page the more button is hidden or absent; isShown != true accepts both.
        assertTrue("no further page, no more button", hotel.requireView().findViewById<View>(R.id.lyMore)?.isShown != true)
    }

    @Test
    fun packageAndActivityMenusEachLoadTheirOwnMain() {
        settleOn<TripFlightFragment>("Baggage rules for this season")
        val tabs = tripMain().requireView().findViewById<TabLayout>(R.id.tlMenu)
        // Tabs 2 and 3 both open a TripCategoryFragment; settleOn picks the instance that shows
        // the requested text.
        tabs.getTabAt(2)!!.view.performClick()
        val packages = settleOn<TripCategoryFragment>("Package tours this month")
        tabs.getTabAt(3)!!.view.performClick()
        val activities = settleOn<TripCategoryFragment>("Tickets and activities")
        // The identity check shows that each menu got its own fragment rather than one reused
        // instance.
        assertTrue(packages !== activities)
        assertTrue("Package tours this month" !in AppStart.texts(activities.requireView()))
    }

    @Test
    fun popularMenuShowsItsTitleAndTabs() {
        settleOn<TripFlightFragment>("Baggage rules for this season")
        // Tab 4 is Popular.
        tripMain().requireView().findViewById<TabLayout>(R.id.tlMenu).getTabAt(4)!!.view.performClick()
        val popular = settleOn<TripPopularFragment>("Most booked this week")
        val texts = AppStart.texts(popular.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Domestic", "Overseas")))
        // The title has no hotel country tabs, so it shows no radio buttons.
        assertTrue(popular.requireView().findViewById<View>(R.id.trip_hotel_tab1)?.isShown != true)
    }

    @Test
    fun planShopMenuRunsOnFromTheDefaultCategoryIntoTheNextAndOpensAPlanShop() {
        settleOn<TripFlightFragment>("Baggage rules for this season")
        // Tab 5 is Deals, shown by a TripPlanShopFragment.
        tripMain().requireView().findViewById<TabLayout>(R.id.tlMenu).getTabAt(5)!!.view.performClick()
        val deals = settleOn<TripPlanShopFragment>("Guided island tours")
        val texts = AppStart.texts(deals.requireView())
        // texts follows the order of the view tree, so these two comparisons check that the
        // default category's chip comes first, then its banner, then the next category's entry.
        assertTrue(texts.toString(), texts.indexOf("Flights & hotels") < texts.indexOf("Early summer flight sale"))
        assertTrue(texts.toString(), texts.indexOf("Early summer flight sale") < texts.indexOf("Guided island tours"))
        val chip = findText(deals.requireView(), "Flights & hotels")!!
        // Every padding above zero, so the chip's text does not touch any of its edges.
        assertTrue("the category chip's text touches its edges", listOf(chip.paddingLeft, chip.paddingTop, chip.paddingRight, chip.paddingBottom).all { it > 0 })
        // A product's price sits below its name.
        assertTrue(findText(deals.requireView(), "12,900")!!.top >= findText(deals.requireView(), "Morning Farm Organic Red Apples 1.5kg")!!.bottom)
        tapBanner(deals, "Early summer flight sale")
        assertProductDetailOpens()
    }

    private fun openHotels(): TripHotelFragment {
        settleOn<TripFlightFragment>("Baggage rules for this season")
        // Tab 1 is Hotels; the flight screen is awaited first so that the tab bar exists.
        tripMain().requireView().findViewById<TabLayout>(R.id.tlMenu).getTabAt(1)!!.view.performClick()
        return settleOn<TripHotelFragment>("City hotels for two nights")
    }

    private fun assertProductDetailOpens() {
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Assigned inside the wait so that the fragment last seen is checked after the wait
            // ends.
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            detail?.view?.let { "Organic Red Apples 1.5kg" in AppStart.texts(it) } == true
        }
        // texts is null when no product page has a view, and the assert then reports null.
        val texts = detail?.view?.let { AppStart.texts(it) }
        assertTrue("product detail texts: $texts", texts != null && "Organic Red Apples 1.5kg" in texts)
    }

    /** Taps the row that shows [title], on its own click target when it has one. */
    private fun tapBanner(screen: Fragment, title: String) {
        // When the title is missing, the failure message lists the screen's texts.
        val text = findText(screen.requireView(), title) ?: error("no \"$title\" in ${AppStart.texts(screen.requireView())}")
        var row: View = text
        // Climbs from the text until a view contains one of the known click ids or has a listener;
        // at the root it stops, and that view is clicked.
        while (row.parent is View && clickTarget(row) == null) {
            row = row.parent as View
        }
        (clickTarget(row) ?: row).performClick()
    }

    @Test
    fun signedInMemberSeesTheTripReservationsOnMy() {
        ItemPage.logInAfter(activity) { FragmentStackManager2.showLoginScreen(activity) }
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The count view is among the shown views only once the signed-in main has loaded it,
            // so the wait polls for it.
            AppStart.shownViews(tripMain().requireView()).any { it.id == R.id.tvDeliveryCount }
        }
        val count = AppStart.shownViews(tripMain().requireView()).firstOrNull { it.id == R.id.tvDeliveryCount } as? TextView
        // The text must equal the reservation count that the server answers for this member.
        assertEquals("1", count?.text?.toString())
    }

    /**
     * Ids are tried in order (mainLayout, sdvTheme, tvLink); findViewById checks the row itself
     * and its descendants, so a row that holds a mainLayout is clicked there.
     */
    private fun clickTarget(row: View): View? =
        listOf(R.id.mainLayout, R.id.sdvTheme, R.id.tvLink).firstNotNullOfOrNull { row.findViewById<View>(it) } ?: row.takeIf { it.hasOnClickListeners() }

    /**
     * Unlike a search that skips hidden views, this one visits them too and trims the text, so it
     * also finds rows not yet shown.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString().trim() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the app until a screen of type [T] shows [text]. */
    private inline fun <reified T : Fragment> settleOn(text: String): T {
        var screen: T? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            val shown = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().filter { it.view != null }
            // Prefers a screen that already shows the text among those with views, falling back to
            // the first one; the wait ends once the chosen screen shows the text.
            screen = shown.firstOrNull { text in AppStart.texts(it.requireView()) } ?: shown.firstOrNull()
            screen?.view?.let { text in AppStart.texts(it) } == true
        }
        val texts = screen?.view?.let { AppStart.texts(it) }
        // Because T is reified, its simple name can go into the failure message and
        // filterIsInstance works on it.
        assertTrue("${T::class.simpleName} texts: $texts", texts != null && text in texts)
        return screen!!
    }

    /**
     * first throws when no mall main fragment has |7013| in its tag; a null tag counts as empty.
     */
    private fun tripMain(): Fragment =
        AppStart.fragments(activity.supportFragmentManager).first { it is MallMainFragment && it.tag.orEmpty().contains("|7013|") }
}
