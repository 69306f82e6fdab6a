/*
 * Drives the history screen of the launcher-started app and checks both what the screen shows and
 * what the local server holds afterwards. Each test starts from the activity that startApp sets
 * up. openHistory clicks the app bar button and waits for a HistoryFragment with rows, and then
 * the tests act through click and row. post sends a blocking JSON POST to port 18080, so the
 * assertions can read the server's history list and cart back rather than only the views. click
 * always gives the app up to a second after its click, so the next lookup sees edit mode or a
 * checked row.
 */
package com.minolio.feature.nontemplate.history

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.ItemPage
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Recently viewed items, opened from the app bar's history button: the list shows the server's
 * recently viewed items (the stand-in's member.json seed), or the empty row when the server has
 * none; the delete buttons show only in edit mode, where "delete all", once confirmed, clears them
 * on the server and "delete selected" removes only the checked one; a row's cart button puts the
 * item in the server's cart. An item page viewed puts its item first in the server's list, where a
 * delete takes it off until it is viewed again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class HistoryTest {

    /**
     * JUnit applies this rule around each test, startApp included, so whatever it sets up is in
     * place before the app starts.
     */
    @get:Rule
    val stubServer = StubServerRule()

    /**
     * Set by startApp before every test; each runUntilSettled call is given this activity.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun historyButtonShowsTheRecentlyViewedItems() {
        val history = openHistory()
        // Zero-width spaces are stripped before matching; the match uses endsWith, so a text may
        // carry anything before the item name.
        val texts = AppStart.texts(history.requireView()).map { it.replace("\u200B", "") }
        val expected = listOf("Pour-over Coffee Kettle", "Organic Red Apples 1.5kg", "Earl Grey Tea 50 bags")
        // Each shown text is mapped to the expected name it ends with, and texts that match none
        // are dropped, so screen order is kept. The assert therefore checks presence and order
        // together, e.g. [..Kettle, price, ..Apples, ..Tea] maps to exactly the expected list.
        assertEquals(texts.toString(), expected, texts.mapNotNull { text -> expected.firstOrNull { text.endsWith(it) } })
    }

    @Test
    fun nothingViewedShowsTheEmptyRow() {
        // Clears every item on the server before the screen opens, so the list loads with nothing
        // viewed.
        post("/history/delete", """{"params":{"deleteAllYn":"Y"}}""")
        val list = list(openHistory())
        // An empty history still gives one adapter row, the empty row; this is also why
        // openHistory's itemCount > 0 wait ends for an empty list.
        assertEquals(1, list.adapter?.itemCount)
        assertTrue(showsEmptyRow(list))
    }

    @Test
    fun deleteAllClearsTheServersHistory() {
        val history = openHistory()
        click(history, R.id.tvBtnEdit)
        click(history, R.id.btnRemoveAll)
        // showingDialog gives null when no dialog shows, and the test then fails with this
        // message.
        val dialog = AppStart.showingDialog() ?: error("no confirmation dialog")
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        // The delete is a server round trip, so the test waits up to 20 s for the empty row
        // instead of pausing for a fixed time.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { showsEmptyRow(list(history)) }
        assertTrue(showsEmptyRow(list(history)))
        // The server must answer exactly this JSON, so an empty data array with resultCode 200
        // shows that the delete reached the server.
        assertEquals("""{"resultCode":"200","resultMsg":"","data":[]}""", post("/history/list", "{}"))
    }

    @Test
    fun deleteButtonsShowOnlyInEditMode() {
        val history = openHistory()
        // The button is found from rootView, outside the fragment's own view; isShown is true only
        // if it and all its ancestors are visible.
        val removeAll = history.requireView().rootView.findViewById<View>(R.id.btnRemoveAll)
        assertFalse(removeAll.isShown)
        click(history, R.id.tvBtnEdit)
        assertTrue(removeAll.isShown)
    }

    @Test
    fun removeSelectedDeletesOnlyTheCheckedItem() {
        val history = openHistory()
        click(history, R.id.tvBtnEdit)
        // Row 0 is the kettle, first in the order that historyButtonShowsTheRecentlyViewedItems
        // checks; in edit mode this click checks it.
        row(history, 0).performClick()
        click(history, R.id.btnRemoveSelected)
        // The list goes from three rows to two, and the wait ends once it has reloaded without the
        // checked row.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { list(history).adapter?.itemCount == 2 }
        assertEquals(2, list(history).adapter?.itemCount)
        val left = post("/history/list", "{}")
        // The failure message is the server's remaining list; the kettle must be gone while the
        // other two names stay.
        assertTrue(left, "Pour-over Coffee Kettle" !in left && "Organic Red Apples 1.5kg" in left && "Earl Grey Tea 50 bags" in left)
    }

    @Test
    fun cartButtonPutsTheItemInTheServersCart() {
        val history = openHistory()
        // findViewById on this row's itemView reaches only the second row's cart button.
        row(history, 1).findViewById<View>(R.id.btnCart).performClick()
        // The cart is polled because adding happens asynchronously; the quotes around the id keep
        // a longer id that starts with these digits from matching.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "\"itemId\":\"1000000000001\"" in AppStart.cartLines() }
        assertTrue("cart: ${AppStart.cartLines()}", "\"itemId\":\"1000000000001\"" in AppStart.cartLines())
    }

    @Test
    fun aViewedItemComesFirstUntilDeleted() {
        // openItem runs until the server lists this item first, so the view is recorded before the
        // history screen opens.
        ItemPage.openItem(activity, "1000000000003") { firstRecent() == "1000000000003" }
        // Back returns from the item page to the screen with the history button; the deprecation
        // warning is suppressed for this line only.
        @Suppress("DEPRECATION") activity.onBackPressed()
        val history = openHistory()
        // The newly viewed item now fills row 0, ahead of the three items already listed.
        assertTrue(AppStart.plainTexts(row(history, 0)).toString(), AppStart.plainTexts(row(history, 0)).any { it.endsWith("Baby Spinach 300g") })
        click(history, R.id.tvBtnEdit)
        row(history, 0).performClick()
        click(history, R.id.btnRemoveSelected)
        // Four rows before the delete and three after it.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { list(history).adapter?.itemCount == 3 }
        assertFalse("Baby Spinach" in post("/history/list", "{}"))
        // The app bar's history button shows the item now first.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { unnamed.HistoryProductInfoStore.historyProductItemId == "1000000000012" }
        assertEquals("1000000000012", unnamed.HistoryProductInfoStore.historyProductItemId)
        // Viewing the same item again must put it back first, so a delete does not keep an item
        // off the list for good.
        ItemPage.openItem(activity, "1000000000003") { firstRecent() == "1000000000003" }
        assertEquals("1000000000003", firstRecent())
    }

    /**
     * Takes the first entry's itemId from the server's list; the ?. chain gives null when data is
     * empty or the entry has no itemId.
     */
    private fun firstRecent(): String? =
        com.google.gson.JsonParser.parseString(post("/history/list", "{}")).asJsonObject["data"].asJsonArray.firstOrNull()?.asJsonObject?.get("itemId")?.asString

    private fun openHistory(): HistoryFragment {
        activity.findViewById<View>(R.id.icHistory).performClick()
        var history: HistoryFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // Assigned inside the wait so that the fragment last seen is returned; any row, even
            // the empty row, ends the wait.
            history = activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().firstOrNull()
            history?.recyclerView?.adapter?.itemCount?.let { it > 0 } == true
        }
        // If 20 s pass with no fragment found, the test fails with a readable message instead of a
        // null error.
        return history ?: error("the history screen is not shown")
    }

    /**
     * Throws when the fragment has no list yet; the tests call it only after openHistory has seen
     * one.
     */
    private fun list(history: HistoryFragment): RecyclerView = history.recyclerView!!

    /**
     * Only rows the RecyclerView has laid out have holders, so a position off screen fails with
     * this message.
     */
    private fun row(history: HistoryFragment, position: Int): View =
        list(history).findViewHolderForAdapterPosition(position)?.itemView ?: error("row $position is not shown")

    /** The app's empty row (unnamed.HistoryEmptyViewHolder, internal to its file) is the list's first row. */
    private fun showsEmptyRow(list: RecyclerView): Boolean =
        list.findViewHolderForAdapterPosition(0)?.javaClass?.name == "unnamed.HistoryEmptyViewHolder"

    private fun click(history: HistoryFragment, id: Int) {
        history.requireView().rootView.findViewById<View>(id).performClick()
        // The condition is never met, so the app runs for the full second and work posted by the
        // click settles before the next lookup.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(1)) { false }
    }

    private fun post(path: String, body: String): String {
        // Opens a connection to the local server; a path such as /history/list is appended to the
        // fixed host and port.
        val connection = java.net.URL("http://127.0.0.1:18080$path").openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Writing the body before inputStream is read sends the request; an error status makes
        // HttpURLConnection throw when inputStream is read, and use closes each stream.
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
}
