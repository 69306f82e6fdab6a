package com.minolio.feature.product.detail.presentation.deal.fragment

import android.view.View
import android.widget.ImageView
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer.DealOptSelectLayout
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The deal page, opened by an outside link to a deal (".../item/dealItemView.ssg?itemId=...", which the
 * link list opens with urlFuncDealItemDetailNative): the deal's name, its lowest price ("from") and its members' review score and count head
 * the page's list, with the back button over the deal's image, and each member item shows in it with its own price and
 * its number over it. The buy button opens the option bar, whose cart and buy buttons share its width; a tap on its
 * product box opens the layer that lists the members across the page, below its name, each with its image and named by its number, its dim covering the whole row.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = kr.co.minolio.SsgAppsApplication::class, qualifiers = "h2000dp")
class DealDetailTest {

    @get:Rule
    val stubServer = StubServerRule()

    @Test
    fun dealLinkShowsTheDealsPriceAndItsItemsPrices() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        var list: View? = null
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            list = AppStart.shown<DealDetailFragment>(activity)?.view?.findViewById(R.id.rvContent)
            list?.let { "27,200" in AppStart.texts(it) } == true
        }
        val texts = AppStart.texts(checkNotNull(list) { "the deal page is not shown" })
        assertTrue("texts: $texts", listOf("Coffee Break Deal", "9,900", "11,900", "27,200").all { it in texts })
        val (name, price) = listOf(R.id.tvItemNm, R.id.tvSellPrc).map { list!!.findViewById<View>(it) }
        assertTrue("the price overlaps the deal's name", name.bottom <= price.top)
        val star = (name.parent as View).findViewById<View>(R.id.vReviewStar)
        assertTrue("the deal's review stars: ${AppStart.texts(star)}", star.isShown && AppStart.texts(star).containsAll(listOf("4.4", "136")))
        val back = list!!.findViewById<ImageView>(R.id.ivBack)
        assertTrue("the back button is ${back.width}x${back.height}, image ${back.drawable}", back.width > 0 && back.height > 0 && back.drawable != null)
        val (card, number) = listOf(R.id.clContent, R.id.tvItemNum).map { list!!.findViewById<View>(it) }
        assertTrue("the member's number at ${top(number)} is below its item (${top(card)}..${top(card) + card.height})", top(number) < top(card) + card.height)
    }

    @Test
    fun buyOpensTheBarWhoseProductBoxListsTheMembers() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "27,200" in AppStart.texts(it.requireView()) }) { "the deal page is not shown" }.requireView()
        page.findViewById<View>(R.id.btnBuy).performClick()
        AppStart.idle(Duration.ofMillis(500))
        val buttons = listOf(R.id.btnCartDepth2, R.id.btnBuyDepth2).map { page.findViewById<View>(it) }
        assertTrue("cart and buy are ${buttons.map { it.width }} wide", buttons.all { it.width == page.width / 2 })
        page.findViewById<View>(R.id.tvGroupName).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            AppStart.descendants(page).filterIsInstance<DealOptSelectLayout>().firstOrNull()?.binding?.let { "[Product 01] Cold Brew Coffee 500ml x 6" in AppStart.texts(it.rvOption) } == true
        }
        val layer = AppStart.descendants(page).filterIsInstance<DealOptSelectLayout>().first().binding
        assertTrue("texts: ${AppStart.texts(layer.rvOption)}", "[Product 01] Cold Brew Coffee 500ml x 6" in AppStart.texts(layer.rvOption))
        assertTrue("the list is ${layer.rvOption.width} wide at ${top(layer.rvOption)}, its name at ${top(layer.initName)}", layer.rvOption.width == page.width && top(layer.initName) < top(layer.rvOption))
        val row = layer.rvOption.getChildAt(0)
        val (image, name) = listOf(R.id.sdvImage, R.id.tvOptionName).map { row.findViewById<View>(it) }
        assertTrue("the row's image is ${image.width}x${image.height}, its name ${name.width} wide in a ${row.width} wide row", image.width > 1 && image.height > 1 && name.width > row.width / 2)
        val dim = row.findViewById<View>(R.id.vDim)
        assertTrue("the row's dim is ${dim.width}x${dim.height} in a ${row.width}x${row.height} row", dim.width == row.width && dim.height == row.height)
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]
}
