/*
 * Exercises the mall main GNB's cart and alarm views in a launched app backed by a stub server.
 * Setup starts from the launcher and closes the main tutorial. shown<T>() returns the first shown
 * view of a type, and openedUrl() waits for a GlobalWebViewFragment and reads its URL. The cart
 * test reads the server's count of 2, the add-to-cart test drives a product page until the stub's
 * cart holds the item and expects 3, and the alarm test stores a push count before asking for the
 * badge.
 */
package com.tool.gnb

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.web.presentation.GlobalWebViewFragment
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
import unnamed.SsgPrefs

/**
 * The mall main GNB's buttons: the cart button shows the number of cart lines from the server's
 * item-count answer at its top end, follows an item put in the cart from its product page, and
 * opens the cart page in the web view; the alarm button shows its icon, a badge for a stored push,
 * and opens the push message list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SsgAppsApplication::class)
@LazyApplication(LazyLoad.ON)
class GnbButtonsTest {

    @get:Rule
    val stubServer = StubServerRule()

    private lateinit var activity: FragmentActivity

    @Before
    fun startAtMallMain() {
        activity = AppStart.startFromLauncher()
        // Closed here so the tutorial does not sit over the GNB the tests tap.
        AppStart.closeTutorial(activity)
    }

    @Test
    fun cartButtonShowsTheServersCountAndOpensTheCart() {
        val cart = shown<GNBCartView>()
        val count = cart.findViewById<TextView>(R.id.ncCount)
        // The count arrives after the server's answer, so the test polls until it is shown and
        // reads "2".
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { count.isShown && count.text == "2" }
        assertTrue("count shown: ${count.isShown}", count.isShown)
        assertEquals("2", count.text.toString())
        val button = cart.vBinding.btnCart
        // The count must sit at the button's top end: same right and top edges, with its left edge
        // inside the button.
        assertTrue("count at ${count.left}..${count.right}, button at ${button.left}..${button.right}", count.left > button.left && count.right == button.right && count.top == button.top)

        cart.vBinding.btnCart.performClick()
        assertTrue("web view url: ${openedUrl()}", openedUrl()?.endsWith("/m/cart/dmsShpp.ssg") == true)
    }

    @Test
    fun cartCountFollowsAnItemPutInTheCart() {
        // Opens the native product page for the item URL; the call's Boolean result must be true.
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=1000000000001", HashMap()))
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            AppStart.shownViews(activity.window.decorView).any { it.id == R.id.btnBuy }
        }
        // Taps buy first and then the cart button, idling 500 ms after each; first { } throws
        // NoSuchElementException if a button is not shown at its turn.
        listOf(R.id.btnBuy, R.id.btnCartDepth2).forEach { id ->
            AppStart.shownViews(activity.window.decorView).first { it.id == id }.performClick()
            AppStart.idle(Duration.ofMillis(500))
        }
        // Waits until the stub server's cart lines hold the item id as JSON text, so the add has
        // reached the server before the test goes back.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "\"itemId\":\"1000000000001\"" in AppStart.cartLines() }
        activity.onBackPressedDispatcher.onBackPressed()
        // The GNB view is looked up again on each poll, since it may be a different instance after
        // going back; 2 lines from the server plus this item give "3".
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { AppStart.shownViews(activity.window.decorView).filterIsInstance<GNBCartView>().firstOrNull()?.findViewById<TextView>(R.id.ncCount)?.text?.toString() == "3" }

        assertEquals("3", shown<GNBCartView>().findViewById<TextView>(R.id.ncCount).text.toString())
    }

    @Test
    fun alarmButtonOpensThePushMessageList() {
        val alarm = shown<GNBAlarmView>().findViewById<View>(R.id.bcAlarm)
        // The icon must have been laid out with a non-zero size before the badge is checked
        // against it.
        assertTrue("alarm size: ${alarm.width}x${alarm.height}", alarm.width > 0 && alarm.height > 0)
        // The stored count is set before receiveNewPush, and the 100 ms idle lets the badge lay
        // out.
        SsgPrefs.setPushGnbCount(1)
        shown<GNBAlarmView>().receiveNewPush()
        AppStart.idle(Duration.ofMillis(100))
        val badge = shown<GNBAlarmView>().findViewById<View>(R.id.ncBadge)
        // The badge must be shown with a height, and its right edge must line up with the icon's.
        assertTrue("badge ${badge.left}..${badge.right}x${badge.height}", badge.isShown && badge.height > 0 && badge.right == alarm.right)
        alarm.performClick()
        assertTrue("web view url: ${openedUrl()}", openedUrl()?.endsWith("/myssg/activityMng/pushMsgList.ssg") == true)
    }

    private fun openedUrl(): String? {
        var web: GlobalWebViewFragment? = null
        // Waits up to 20 s for any web container fragment; a null from a timeout or from missing
        // URL info fails the caller's assertion, whose message shows that null.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            web = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<GlobalWebViewFragment>().firstOrNull()
            web != null
        }
        return web?.webViewInfo?.urlInfo?.url
    }

    /**
     * Being reified lets filterIsInstance match T at runtime; checkNotNull fails with the class's
     * name when none is shown.
     */
    private inline fun <reified T : View> shown(): T =
        checkNotNull(AppStart.shownViews(activity.window.decorView).filterIsInstance<T>().firstOrNull()) { "no ${T::class.simpleName} shown" }

    private companion object {
        /**
         * Host and port the product URL in cartCountFollowsAnItemPutInTheCart is built on.
         */
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
