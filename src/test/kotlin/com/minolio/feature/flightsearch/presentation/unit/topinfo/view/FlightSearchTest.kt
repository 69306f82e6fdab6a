/*
 * Launches the main activity with a launcher intent carrying a link to the trip domain's main
 * page, lets it settle, and dismisses the first-run notices and the tutorial. Each test then gets
 * the flight search form from searchForm. searchForm polls the flight fragment's list and scrolls
 * one row further on each poll until a shown FlightSearchView is bound. Tests then click tabs or
 * rebind the form directly; one reads the form's private searchState by reflection to check the
 * URL it builds.
 */
package com.minolio.feature.flightsearch.presentation.unit.topinfo.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.data.DisplayMall
import com.minolio.feature.flightsearch.presentation.unit.topinfo.util.FlightJourneyView
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripTab
import com.minolio.feature.nontemplate.trip.flight.TripFlightFragment
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.SsgAppsApplication
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.AppConfig
import unnamed.FlightJourneyManager
import unnamed.FlightTopInfoSearchUiData

/**
 * The flight search form of the trip mall's flight menu (the FLIGHT_TOP_SEARCH unit of the
 * stand-in's flight answer): it shows the answer's tabs and search condition, the multi-city tab
 * adds a second journey row, and a search with no arrival chosen asks for one. Text is measured as
 * on a device (native graphics), as the journey row's height depends on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlightSearchTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun openFlightMenu() {
        // With lazy application loading, this call makes sure the application exists before
        // AppConfig is read.
        RuntimeEnvironment.getApplication()
        val link = AppConfig.getInstance().tripWebDomain + "/main.ssg?appLanding=H"
        // The link travels in the dl_url extra next to a dl_type value.
        activity = AppStart.launch(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("dl_type", 1007).putExtra("dl_url", link),
            AppStart.MAIN_ACTIVITY
        ).get() as FragmentActivity
        // Called with no condition, so this only lets the launch's work run.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20))
        AppStart.answerFirstRunNotices(activity)
        AppStart.closeTutorial(activity)
    }

    @Test
    fun formShowsTheAnswersTabsAndCondition() {
        val form = searchForm()
        val texts = AppStart.texts(form)
        assertTrue(texts.toString(), texts.containsAll(listOf("Round trip", "One way", "Multi-city", "Seoul Incheon")))
        // The journey row ends below its dates, and the seat info is the row that opens the seat layer.
        val journey = form.findViewById<View>(R.id.firstJourney)
        // The row's bottom may be at most 23 px below the departure date's bottom. For example, a
        // row 200 px high with the date's bottom at 180 gives 20 and passes.
        assertTrue("journey ${journey.height}px", journey.height - bottomIn(journey, form.findViewById(R.id.tv_departure_dt)) < 24)
        // clickableParent climbs to the view that takes the click, and that view must be
        // layoutSeatInfo.
        assertTrue(AppStart.clickableParent(form.findViewById(R.id.tvSeatInfo)).id == R.id.layoutSeatInfo)
        // Only added journeys can be deleted.
        assertTrue(!journey.findViewById<View>(R.id.iv_journey_del).isShown)
    }

    @Test
    fun multiCityTabAddsASecondJourney() {
        val form = searchForm()
        // The added-journey area stays hidden until the third tab, multi-city, is chosen.
        assertTrue(!form.findViewById<View>(R.id.layoutJourneyAdd).isShown)
        form.findViewById<View>(R.id.layoutTabThird).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(30)) { form.findViewById<View>(R.id.layoutJourneyAdd).isShown }
        assertTrue(form.findViewById<View>(R.id.layoutJourneyAdd).isShown)
        // The first child of the added journeys must be a journey view.
        assertTrue(form.findViewById<ViewGroup>(R.id.layoutJourneyAddItem).getChildAt(0) is FlightJourneyView)
        // One way hides the added journey and the return date.
        form.findViewById<View>(R.id.layoutTabSecond).performClick()
        // No wait follows the click, so hiding must happen inside the click itself.
        assertTrue(!form.findViewById<View>(R.id.layoutJourneyAddItem).isShown && !form.findViewById<View>(R.id.tv_arrival_dt).isShown)
    }

    @Test
    fun anAnswerWithTwoTabsHidesTheThird() {
        val form = searchForm()
        // Only two tabs, RT and OW; binding them must leave the third tab hidden.
        val tabs = arrayListOf(TripTab("Y", "N", null, null, "RT", "Round trip"), TripTab("N", "N", null, null, "OW", "One way"))
        // Rebinds the shown form directly, without a server answer.
        form.bind(FlightTopInfoSearchUiData(null, tabs, null), DisplayMall(), null)
        assertTrue(form.findViewById<View>(R.id.layoutTabSecond).isShown && !form.findViewById<View>(R.id.layoutTabThird).isShown)
    }

    @Test
    fun searchWithoutAnArrivalAsksForOne() {
        val form = searchForm()
        val search = form.findViewById<View>(R.id.btnSearchPlaneTicket)
        // A width above zero shows the button is laid out, since performClick fires even on an
        // unsized view.
        assertTrue("search button ${search.width}x${search.height}", search.isShown && search.width > 0)
        search.performClick()
        // Gives the alert half a second to come up.
        AppStart.idle(Duration.ofMillis(500))
        val texts = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }
        // Compared against the string resource, so the check holds in any locale.
        assertTrue("dialog: $texts", texts != null && activity.getString(R.string.trip_validation_desc_arrival_selected) in texts)
    }

    @Test
    fun searchUrlEncodesTheDepartureCityName() {
        val form = searchForm()
        // Reads the private searchState field by reflection; renaming that field or changing its
        // type breaks this line.
        val state = FlightSearchView::class.java.getDeclaredField("searchState").apply { isAccessible = true }.get(form) as FlightJourneyManager
        val url = state.getSearchUrl()
        // The space in "Seoul Incheon" is form-encoded as '+', and the following '&' shows the
        // value ends there.
        assertTrue(url, "depNm0=Seoul+Incheon&" in url)
    }

    /** The flight menu's search form, the list scrolled on row by row until it shows. */
    private fun searchForm(): FlightSearchView {
        var form: FlightSearchView? = null
        var row = 0
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            val flight = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<TripFlightFragment>().firstOrNull { it.view != null }
            val list = flight?.view?.let { find<RecyclerView>(it) }
            form = list?.let { find<FlightSearchView>(it) }?.takeIf { it.isShown }
            val rows = list?.adapter?.itemCount ?: 0
            // row++ % rows walks the positions and wraps at the end. For example, with three rows
            // the polls scroll to 0, 1, 2, then 0 again.
            if (form == null && rows > 0) list!!.scrollToPosition(row++ % rows)
            form != null
        }
        assertTrue("no flight search form shown", form != null)
        return form!!
    }

    /**
     * Converts both views' window y values to the child's bottom measured from the parent's top.
     */
    private fun bottomIn(parent: View, child: View): Int =
        IntArray(2).also(child::getLocationInWindow)[1] + child.height - IntArray(2).also(parent::getLocationInWindow)[1]

    private inline fun <reified T : View> find(view: View): T? = find(view, T::class.java)

    /**
     * Searches depth-first, checking the view itself before its children in order.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
