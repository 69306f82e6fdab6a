/*
 * Each test finds the "Events" tab by its name, taps it, and waits until the shown EventFragment's
 * RecyclerView has more than one row. A RecyclerView only binds the rows that are on screen, so
 * rows scrolls the list from the top in half-height steps and records each holder with its texts
 * by adapter position. This lets holders and allTexts see the whole list in order. Clicks go to
 * views found this way, and settle pumps the main looper until the screen shows the change or 20
 * seconds pass.
 */
package com.minolio.feature.nontemplate.event

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
import unnamed.AdminMenuPrefs
import unnamed.ShowAllButtonViewHolder
import unnamed.StoreTabViewHolder2

/**
 * The event menu of the mall main tab strip: the event screen shows the card, ongoing and
 * experience events of the stand-in's /event/index/main answer (data/events.json), "show all"
 * loads the next page of a group in place of the button, an experience category tab narrows
 * its events, and the ongoing title's winner button opens the winners' page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class EventTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun eventTabShowsTheServersEvents() {
        val texts = allTexts(openEvents())
        val expected = listOf("Card Week", "Coffee Stamp Rally", "Winter Kitchen Sale", "Daily Attendance Check",
            "Sunscreen Tester Zone", "Cold Brew Tasting")
        assertTrue(texts.toString(), texts.containsAll(expected))
        // This event is absent from the first page. The show all test expects it only after the
        // button is tapped.
        assertTrue(texts.toString(), "Fresh Fruit Lucky Draw" !in texts)
    }

    @Test
    fun mockUpToggleWithoutTheMockAssetStillShowsTheServersEvents() {
        // Turns the mock-up toggle on before the screen opens. The events below must still come
        // from the server's answer.
        AdminMenuPrefs.saveToggleState("DisplayMockUp", true)
        val texts = allTexts(openEvents())
        assertTrue(texts.toString(), texts.containsAll(listOf("Card Week", "Coffee Stamp Rally")))
    }

    @Test
    fun showAllLoadsTheGroupsNextPage() {
        val list = openEvents()
        // single() fails the test unless exactly one show all row exists across the whole list.
        val more = holders(list).filterIsInstance<ShowAllButtonViewHolder>().single()
        more.itemView.performClick()
        // The wait ends when the button row is gone, which means the next page has replaced it.
        settle { holders(list).none { it is ShowAllButtonViewHolder } }

        val texts = allTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Coffee Stamp Rally", "Fresh Fruit Lucky Draw", "Review Writers Week")))
        assertTrue("all five shown, no more box", holders(list).none { it is ShowAllButtonViewHolder })
    }

    @Test
    fun categoryTabNarrowsTheExperienceEvents() {
        val list = openEvents()
        // The index in holders is used as an adapter position. This holds because rows collects
        // every position from 0 in sorted order while scrolling. A list without a tab row gives
        // -1.
        val position = holders(list).indexOfFirst { it is StoreTabViewHolder2 }
        list.scrollToPosition(position)
        // Gives the scroll time to lay out the row, so findViewHolderForAdapterPosition finds a
        // holder instead of null.
        AppStart.idle(Duration.ofMillis(100))
        AppStart.descendants(list.findViewHolderForAdapterPosition(position)!!.itemView).filterIsInstance<TextView>()
            .first { it.isShown && it.text.toString() == "Food tasting" }.performClick()
        // Ends once the experience event outside the "Food tasting" category has left the list.
        settle { "Sunscreen Tester Zone" !in allTexts(list) }

        val texts = allTexts(list)
        assertTrue(texts.toString(), "Cold Brew Tasting" in texts && "Sunscreen Tester Zone" !in texts)
    }

    @Test
    fun winnerButtonOpensTheWinnersPage() {
        val list = openEvents()
        // Takes the first shown winner button with a nonzero width. first throws if the ongoing
        // title has none.
        AppStart.descendants(list).first { it.id == R.id.bcWinner && it.isShown && it.width > 0 }.performClick()
        val url = AppStart.openedUrl(activity)
        assertTrue("opened: $url", url?.endsWith("m.shop.example/event/winner/list.page") == true)
    }

    private fun openEvents(): RecyclerView {
        val tabs = activity.requireViewById<TabLayout>(R.id.tlMenu)
        // first throws NoSuchElementException if no tab is named "Events".
        val index = (0 until tabs.tabCount).first {
            tabs.getTabAt(it)!!.customView!!.requireViewById<TextView>(R.id.tvMenuNm).text.toString() == "Events"
        }
        tabs.getTabAt(index)!!.view.performClick()
        var list: RecyclerView? = null
        settle {
            // If more than one EventFragment is shown, the last one in the fragment list is used.
            list = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<EventFragment>().lastOrNull { it.view?.isShown == true }
                ?.view?.findViewById(R.id.fragmentRecyclerView)
            (list?.adapter?.itemCount ?: 0) > 1
        }
        // Confirms the tap selected the Events tab, not some other tab.
        assertEquals(index, tabs.selectedTabPosition)
        // The pager scrolls across to the page before it lays it out.
        AppStart.idle(Duration.ofSeconds(1))
        return list ?: error("the event screen is not shown")
    }

    private fun settle(done: () -> Boolean) = AppStart.runUntilSettled(activity, Duration.ofSeconds(20), done)

    /** The holder of every row, scrolling the list through, each with its texts while on screen. */
    private fun rows(list: RecyclerView): List<Pair<RecyclerView.ViewHolder, List<String>>> {
        // Keyed by adapter position, so values come back in list order. getOrPut keeps the texts
        // from the first time each position was seen.
        val seen = sortedMapOf<Int, Pair<RecyclerView.ViewHolder, List<String>>>()
        list.scrollToPosition(0)
        AppStart.idle(Duration.ofMillis(100))
        do {
            // Read before scrolling, so the pass in which the list can no longer scroll down still
            // collects its rows and then stops the loop.
            val more = list.canScrollVertically(1)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.forEach { holder ->
                seen.getOrPut(holder.bindingAdapterPosition) { holder to AppStart.texts(holder.itemView).map { it.replace("\u200B", "") } }
            }
            // Steps of half the list height make each pass overlap the one before, so no row is
            // skipped between passes.
            list.scrollBy(0, list.height / 2)
            AppStart.idle(Duration.ofMillis(100))
        } while (more)
        return seen.values.toList()
    }

    private fun holders(list: RecyclerView): List<RecyclerView.ViewHolder> = rows(list).map { it.first }

    private fun allTexts(list: RecyclerView): List<String> = rows(list).flatMap { it.second }
}
