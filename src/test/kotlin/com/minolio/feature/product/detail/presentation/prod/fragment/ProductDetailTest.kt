/*
 * Drives the product detail screen through the app's link router and checks what the item view
 * answer puts on screen. startApp runs before each test and stores the launcher activity. open
 * passes an item link to LinkInterface.urlFuncItemDetailNative, then polls the activity's
 * fragments until the ProdDetailFragment's texts pass the caller's check or any dialog shows, and
 * returns the last detail fragment found. click looks up a button by its resource name from the
 * window's root view. The layout tests compare view edges in pixels, so they depend on Robolectric
 * having laid the views out.
 */
package com.minolio.feature.product.detail.presentation.prod.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.base.presentation.web.LinkInterface
import com.minolio.feature.product.detail.presentation.common.option.layer.PDOptionInfoLayerFragment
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
 * The product detail screen, opened the way the app's link router opens an item page
 * (LinkInterface.urlFuncItemDetailNative, the function for ".../item/itemView.ssg?itemId=..."):
 * it shows the item's name, price (its discount rate apart) and review stars (the score, then its count apart) from the item view API, with the back button over its images
 * (and no try-on tooltip, the item having no try-on), or the server's message for an
 * item it doesn't know; the option bar's buy then cart buttons put the item in the server's cart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class)
class ProductDetailTest {

    @get:Rule
    val stubServer = StubServerRule()

    /**
     * This is set in startApp before each test; open, click and every wait read it.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun startApp() {
        activity = AppStart.startFromLauncher()
    }

    @Test
    fun itemLinkShowsTheItemsNameAndPrice() {
        // The wait checks for the item's name, so detail is non-null here only if the fragment
        // appeared before the wait ended.
        val detail = open("1000000000001") { "Organic Red Apples 1.5kg" in it }
        assertTrue("the product detail screen is not shown", detail != null)
        val texts = AppStart.texts(detail!!.requireView())
        assertTrue("texts: $texts", "Organic Red Apples 1.5kg" in texts)
        // startsWith lets the same text carry characters after the number.
        assertTrue("texts: $texts", texts.any { it.startsWith("12,900") })
        val price = detail.requireView().findViewById<android.view.View>(R.id.tvSellPrc)
        // The sale price's parent is used as the row for every later lookup, so a view moved out
        // of this parent makes its findViewById return null.
        val row = price.parent as android.view.View
        // Tops grow downward, so a list price bottom at or above the sale price top means the two
        // do not overlap vertically.
        assertTrue("the sale price overlaps the list price", row.findViewById<android.view.View>(R.id.tvDispPrc).bottom <= price.top)
        val (unit, rate) = listOf(R.id.tvSellPrcSub, R.id.tvBadgeCoupon).map { row.findViewById<android.view.View>(it) }
        // The rate must start strictly right of where the unit ends: a unit ending at 300 with a
        // rate starting at 301 passes, and a rate starting at 300 fails.
        assertTrue("the discount rate (from ${rate.left}) runs into the price's unit (to ${unit.right})", rate.isShown && rate.left > unit.right)
        assertTrue("the brand overlaps the mall row", row.findViewById<android.view.View>(R.id.lyMall).bottom <= row.findViewById<android.view.View>(R.id.vBrand).top)
        val mall = row.findViewById<android.view.View>(R.id.lyMall)
        val (name, share) = listOf(R.id.tvMall, R.id.bcShare).map { mall.findViewById<android.view.View>(it) }
        // Two vertical ranges overlap when each one starts above the other's bottom, so any shared
        // height passes, not only equal tops.
        assertTrue("the mall name and share button are not on one row", name.top < share.bottom && share.top < name.bottom)
        assertTrue("the share button shows no icon", share.width > 0)
        val back = detail.requireView().findViewById<android.widget.ImageView>(R.id.ivBack)
        // A zero width or a null drawable means the back button is laid out but shows nothing.
        assertTrue("the back button is ${back.width}x${back.height}, image ${back.drawable}", back.isShown && back.width > 0 && back.drawable != null)
        // != true passes when the tooltip view is missing from the layout as well as when it is
        // hidden.
        assertTrue("the try-on tooltip shows for an item without try-on", detail.requireView().findViewById<android.view.View>(R.id.llSelverelToolTip)?.isShown != true)
        val star = row.findViewById<android.view.View>(R.id.vReviewStar)
        val stars = star.findViewById<android.view.View>(R.id.vStarpoint)
        // containsAll needs the score and the count each as a whole text, so a view that joins
        // them into one string fails.
        assertTrue("review stars: ${AppStart.texts(star)}", stars.width > 0 && AppStart.texts(star).containsAll(listOf("4.8", "211")))
        val (point, count) = listOf(R.id.tvReviewPoint, R.id.bcReviewCount).map { star.findViewById<android.view.View>(it) }
        // The count must start right of the score's right edge, and the score's top must equal the
        // stars' bottom exactly.
        assertTrue("the score (${point.left}..${point.right}, top ${point.top}) and count (from ${count.left}) under the stars (bottom ${stars.bottom})",
            count.left > point.right && point.top == stars.bottom)
    }

    @Test
    fun buyThenCartPutsTheItemInTheServersCart() {
        val detail = open("1000000000001") { "Organic Red Apples 1.5kg" in it }!!
        // The order matters: btnCartDepth2 is looked up and asserted shown only after btnBuy's tap
        // and half-second idle.
        click(detail, "btnBuy")
        click(detail, "btnCartDepth2")
        // The cart is matched on the item id as quoted JSON text, so the id must appear in exactly
        // that form.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "\"itemId\":\"1000000000001\"" in AppStart.cartLines() }
        assertTrue("cart: ${AppStart.cartLines()}", "\"itemId\":\"1000000000001\"" in AppStart.cartLines())
    }

    @Test
    fun unknownItemShowsTheServersMessage() {
        // A check that never holds makes open wait until a dialog shows or the time runs out.
        open("999") { false }
        // orEmpty turns a missing dialog into an empty list, so the assert below fails with the
        // texts printed instead of on a null.
        val dialog = AppStart.showingDialog()?.window?.decorView?.let { AppStart.texts(it) }.orEmpty()
        assertTrue("dialog texts: $dialog", dialog.any { it.contains("No such item: 999.") })
    }

    @Test
    fun optionInfoCompareLayerListsTheItemsColoursAndTakesOne() {
        val detail = kr.co.minolio.ItemPage.open(activity, "1000000000019", unnamed.ProdStickyConstants.TYPE_OPTION_INFO)
        kr.co.minolio.ItemPage.scrollTo(detail, "btnCompare").performClick()
        // The wait looks for a shown view whose content description is Grey; if waitFor returns
        // null, the elvis error fails the test with a message.
        val layer = AppStart.waitFor<PDOptionInfoLayerFragment>(activity) { layer ->
            AppStart.shownViews(layer.requireView()).any { it.contentDescription == "Grey" }
        }?.requireView() ?: error("the option compare layer shows no colour chips")
        assertTrue("option compare layer: ${AppStart.texts(layer)}", "Colour" in AppStart.texts(layer))
        AppStart.click(AppStart.shownViews(layer).first { it.contentDescription == "Grey" })
        // After the tap, Grey must show up among the layer's texts, not only as a chip's
        // description.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "Grey" in AppStart.texts(layer) }
        assertTrue("option compare layer after taking Grey: ${AppStart.texts(layer)}", "Grey" in AppStart.texts(layer))
    }

    @Test
    fun aRebuiltOptionCompareLayerClosesItself() {
        val detail = kr.co.minolio.ItemPage.open(activity, "1000000000019", unnamed.ProdStickyConstants.TYPE_OPTION_INFO)
        kr.co.minolio.ItemPage.scrollTo(detail, "btnCompare").performClick()
        val layer = AppStart.waitFor<PDOptionInfoLayerFragment>(activity) { it.view != null } ?: error("the option compare layer is not shown")
        val manager = layer.parentFragmentManager
        // AppStart.rebuilt gives a second layer, which replaces the shown one in the same
        // container.
        val again = AppStart.rebuilt(layer)
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val errors = mutableListOf<Throwable>()
        // Uncaught exceptions on this thread are collected instead of going to the usual handler,
        // so the assert below can list them.
        thread.setUncaughtExceptionHandler { _, e -> errors += e }
        try {
            // commitNow carries out the remove and the add at once, placing the rebuilt layer in
            // the container id the old layer used.
            manager.beginTransaction().remove(layer).add(layer.id, again).commitNow()
            AppStart.runUntilSettled(activity, Duration.ofSeconds(5)) { !again.isAdded }
        } finally {
            // The handler is restored in finally so that a failure in the swap does not leave
            // later exceptions going into this test's list.
            thread.uncaughtExceptionHandler = handler
        }
        assertTrue("the rebuilt layer fails: $errors", errors.isEmpty())
        // The test passes only if the rebuilt layer is no longer added while the detail screen
        // still is.
        assertTrue("the rebuilt option compare layer is still shown", !again.isAdded && detail.isAdded)
    }

    @Test
    fun itemLinkParametersKeepAnEncodedAmpersand() {
        // The ckwhere value holds %26; splitting on & before decoding keeps it inside the value,
        // so it reads salt&pepper and no extra key appears.
        val params = unnamed.getParametersFromUrl("http://frontapi.shop.example:18080/item/itemView.ssg?itemId=1000000000001&ckwhere=salt%26pepper")
        assertTrue("params: ${params.getString("itemId")} ${params.getString("ckwhere")}",
            params.getString("itemId") == "1000000000001" && params.getString("ckwhere") == "salt&pepper")
    }

    /** Opens the item's page and runs until [shown] holds for the screen's texts or a dialog shows. */
    private fun open(itemId: String, shown: (List<String>) -> Boolean): ProdDetailFragment? {
        // The router returns a Boolean, so a link it refuses fails here instead of as a timeout
        // later.
        assertTrue(LinkInterface.urlFuncItemDetailNative("$BASE/item/itemView.ssg?itemId=$itemId", HashMap()))
        var detail: ProdDetailFragment? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // This is reassigned on every poll, so the fragment returned is the one seen last.
            detail = AppStart.fragments(activity.supportFragmentManager).filterIsInstance<ProdDetailFragment>().firstOrNull()
            AppStart.showingDialog() != null || detail?.view?.let { shown(AppStart.texts(it)) } == true
        }
        // This can be null when the wait ends without the fragment, and non-null even when shown
        // never held.
        return detail
    }

    private fun click(detail: Fragment, idName: String) {
        // getIdentifier resolves the id by name at run time; an unknown name gives 0, findViewById
        // then finds nothing, and the assert fails.
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        // Searching from rootView also finds buttons outside the fragment's own view hierarchy.
        val button = detail.requireView().rootView.findViewById<android.view.View>(id)
        assertTrue("$idName is not shown", button != null && button.isShown)
        button.performClick()
        // Half a second of idling lets the click's effects run before the next step.
        AppStart.idle(Duration.ofMillis(500))
    }

    private companion object {
        /**
         * This is the base of the item links that open builds; the path and itemId are appended to
         * it.
         */
        const val BASE = "http://frontapi.shop.example:18080"
    }
}
