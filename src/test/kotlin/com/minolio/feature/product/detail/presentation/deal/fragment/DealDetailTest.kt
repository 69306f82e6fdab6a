package com.minolio.feature.product.detail.presentation.deal.fragment

import android.view.View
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
 * link list opens with urlFuncDealItemDetailNative): the deal's name and its lowest price ("from") head
 * the page's list, and each member item shows in it with its own price.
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
        AppStart.runUntilSettled(activity, Duration.ofSeconds(10)) {
            list = AppStart.shown<DealDetailFragment>(activity)?.view?.findViewById(R.id.rvContent)
            list?.let { "27,200" in AppStart.texts(it) } == true
        }
        val texts = AppStart.texts(checkNotNull(list) { "the deal page is not shown" })
        assertTrue("texts: $texts", listOf("Coffee Break Deal", "9,900", "11,900", "27,200").all { it in texts })
        val (name, price) = listOf(R.id.tvItemNm, R.id.tvSellPrc).map { list!!.findViewById<View>(it) }
        assertTrue("the price overlaps the deal's name", name.bottom <= price.top)
    }
}
