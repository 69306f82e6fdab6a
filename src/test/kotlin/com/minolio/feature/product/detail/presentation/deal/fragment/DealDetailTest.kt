/*
 * Every UI test starts the app from the same deal deep link and waits for the deal fragment,
 * usually until "27,200" appears among its texts. The tests then click views found by id or text,
 * and wait through AppStart.waitFor or runUntilSettled for the next fragment or text. Layout is
 * checked through on-screen tops from top() and through view widths, on a screen that the h2000dp
 * qualifier makes 2000 dp tall. The last test needs no activity: it fills a DealOptionManager with
 * two unit options and checks the JSON that DealCartParamBuilder builds for a cart save.
 */
package com.minolio.feature.product.detail.presentation.deal.fragment

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.cmpt.fragment.CmptDetailFragment
import com.minolio.feature.product.detail.presentation.common.cmpt.expand.DealCmptSelectionExpandFragment
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.layer.DealOptSelectLayout
import java.time.Duration
import kr.co.minolio.AppStart
import kr.co.minolio.R
import kr.co.minolio.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import unnamed.DealCartParamBuilder
import unnamed.DealOptListItem
import unnamed.DealOptionManager
import unnamed.DealProdType

/**
 * The deal page, opened by an outside link to a deal (".../item/dealItemView.ssg?itemId=...", which the
 * link list opens with urlFuncDealItemDetailNative): the deal's name, its lowest price ("from") and its members' review score and count head
 * the page's list, with the back button over the deal's image, and each member item shows in it with its own price and
 * its number over it. The buy button opens the option bar, whose cart and buy buttons share its width; a tap on its
 * product box opens the layer that lists the members across the page, below its name, each with its image and named by its number, its dim covering the whole row.
 * A tap on a member opens its own page in the deal (CmptDetailFragment, the member's detail from POST /appApi/getItemDtlDescHtml.ssg):
 * its name and price under the header that holds the title bar and the strip of the deal's members. The deal's reviews
 * are its members' (POST /api/postng/datas.ssg with the deal as repItemId): their score and count head the review section,
 * whose tap opens the deal's review list (DealReviewCollectionFragment) with the reviews written; so are its questions: the question row's
 * button, with their count, opens the deal's question list (DealQnACollectionFragment). On a member's page the
 * strip's expand button, at the strip's end, opens the sheet that lists the members (DealCmptSelectionExpandFragment);
 * a tap on one there shows that member's page.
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
        // The lambda writes list on each pass and ends the wait once "27,200" is among the list's
        // texts.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            list = AppStart.shown<DealDetailFragment>(activity)?.view?.findViewById(R.id.rvContent)
            list?.let { "27,200" in AppStart.texts(it) } == true
        }
        val texts = AppStart.texts(checkNotNull(list) { "the deal page is not shown" })
        // All four texts must appear somewhere in the list, in any order.
        assertTrue("texts: $texts", listOf("Coffee Break Deal", "9,900", "11,900", "27,200").all { it in texts })
        // The checkNotNull above doesn't narrow list, since it is a var written inside a lambda,
        // so every later use needs !!.
        val (name, price) = listOf(R.id.tvItemNm, R.id.tvSellPrc).map { list!!.findViewById<View>(it) }
        // Unlike the top() checks, this compares parent-relative bottom and top.
        assertTrue("the price overlaps the deal's name", name.bottom <= price.top)
        // The stars are looked up within the name's parent, so a vReviewStar elsewhere in the list
        // doesn't count.
        val star = (name.parent as View).findViewById<View>(R.id.vReviewStar)
        // The stars must be shown and carry both the score and the review count.
        assertTrue("the deal's review stars: ${AppStart.texts(star)}", star.isShown && AppStart.texts(star).containsAll(listOf("4.4", "136")))
        val back = list!!.findViewById<ImageView>(R.id.ivBack)
        // The back button must have a size and an image set.
        assertTrue("the back button is ${back.width}x${back.height}, image ${back.drawable}", back.width > 0 && back.height > 0 && back.drawable != null)
        val (card, number) = listOf(R.id.clContent, R.id.tvItemNum).map { list!!.findViewById<View>(it) }
        // The member's number must start above its card's bottom, so the number sits over the
        // item.
        assertTrue("the member's number at ${top(number)} is below its item (${top(card)}..${top(card) + card.height})", top(number) < top(card) + card.height)
    }

    @Test
    fun buyOpensTheBarWhoseProductBoxListsTheMembers() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "27,200" in AppStart.texts(it.requireView()) }) { "the deal page is not shown" }.requireView()
        page.findViewById<View>(R.id.btnBuy).performClick()
        // A fixed 500 ms for the option bar to open and lay out before widths are read.
        AppStart.idle(Duration.ofMillis(500))
        val buttons = listOf(R.id.btnCartDepth2, R.id.btnBuyDepth2).map { page.findViewById<View>(it) }
        // Integer division: on a 1080-pixel page each button must be exactly 540 wide; on a
        // 1081-pixel page each must be 540.
        assertTrue("cart and buy are ${buttons.map { it.width }} wide", buttons.all { it.width == page.width / 2 })
        page.findViewById<View>(R.id.tvGroupName).performClick()
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) {
            // The poll ends once the layer's option list shows the first member under its number.
            AppStart.descendants(page).filterIsInstance<DealOptSelectLayout>().firstOrNull()?.binding?.let { "[Item 01] Cold Brew Coffee 500ml x 6" in AppStart.texts(it.rvOption) } == true
        }
        val layer = AppStart.descendants(page).filterIsInstance<DealOptSelectLayout>().first().binding
        assertTrue("texts: ${AppStart.texts(layer.rvOption)}", "[Item 01] Cold Brew Coffee 500ml x 6" in AppStart.texts(layer.rvOption))
        // The option list must span the page's width and start below the layer's name.
        assertTrue("the list is ${layer.rvOption.width} wide at ${top(layer.rvOption)}, its name at ${top(layer.initName)}", layer.rvOption.width == page.width && top(layer.initName) < top(layer.rvOption))
        val row = layer.rvOption.getChildAt(0)
        val (image, name) = listOf(R.id.sdvImage, R.id.tvOptionName).map { row.findViewById<View>(it) }
        // The image must be more than 1 pixel each way, and the name wider than half the row.
        assertTrue("the row's image is ${image.width}x${image.height}, its name ${name.width} wide in a ${row.width} wide row", image.width > 1 && image.height > 1 && name.width > row.width / 2)
        val dim = row.findViewById<View>(R.id.vDim)
        // The dim must match the row's width and height.
        assertTrue("the row's dim is ${dim.width}x${dim.height} in a ${row.width}x${row.height} row", dim.width == row.width && dim.height == row.height)
    }

    @Test
    fun aMembersTapOpensItsPageUnderTheMembersStrip() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "27,200" in AppStart.texts(it.requireView()) }) { "the deal page is not shown" }.requireView()
        // The member is chosen by its number text "01" in the deal's list.
        AppStart.click(AppStart.textView(page.findViewById(R.id.rvContent), "01"))
        val member = checkNotNull(AppStart.waitFor<CmptDetailFragment>(activity) { "Cold Brew Coffee 500ml x 6" in AppStart.texts(it.requireView()) }) { "the member's page is not shown" }.requireView()
        val texts = AppStart.texts(member)
        // The member's price, its brand and the strip's three member numbers.
        assertTrue("texts: $texts", listOf("11,900", "Bean Brothers", "01", "02", "03").all { it in texts })
        val header = member.findViewById<View>(R.id.v_header)
        val name = checkNotNull(AppStart.textView(member, "Cold Brew Coffee 500ml x 6"))
        // The header must be shown, and the name must start at or below the header's bottom.
        assertTrue("the member's name at ${top(name)} is under the header (${top(header)}..${top(header) + header.height})", header.isShown && top(name) >= top(header) + header.height)
    }

    @Test
    fun theStripsExpandButtonListsTheMembersAndOpensTheOneTapped() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "27,200" in AppStart.texts(it.requireView()) }) { "the deal page is not shown" }.requireView()
        AppStart.click(AppStart.textView(page.findViewById(R.id.rvContent), "01"))
        val member = checkNotNull(AppStart.waitFor<CmptDetailFragment>(activity) { "Cold Brew Coffee 500ml x 6" in AppStart.texts(it.requireView()) }) { "the member's page is not shown" }.requireView()
        val strip = member.findViewById<View>(R.id.slCmpt)
        val expand = strip.findViewById<View>(R.id.ivBtnBg)
        // The button's right edge, in its parent's coordinates, must equal the strip's width.
        assertTrue("the expand button is ${expand.width}x${expand.height} at ${expand.right} in a ${strip.width} wide strip", expand.isShown && expand.width > 0 && expand.height > 0 && expand.right == strip.width)
        AppStart.click(expand)
        val sheet = checkNotNull(AppStart.waitFor<DealCmptSelectionExpandFragment>(activity)) { "the members' sheet is not shown" }.requireView()
        val names = listOf("Bean Brothers Cold Brew Coffee 500ml x 6", "Daily Basics Drip Coffee Set 20 packs", "Cookwell Pour-over Coffee Kettle")
        assertTrue("sheet: ${AppStart.texts(sheet)}", AppStart.texts(sheet).containsAll(names))
        // Taps the second member in the sheet, the drip coffee set.
        AppStart.click(AppStart.textView(sheet, names[1]))
        // The texts are read from the member view captured before the tap, so the test passes only
        // if that same view now shows the new member.
        AppStart.runUntilSettled(activity, Duration.ofSeconds(20)) { "Drip Coffee Set 20 packs" in AppStart.texts(member) }
        // The sheet must also be gone once the member is chosen.
        assertTrue("the member's page: ${AppStart.texts(member)}", "Drip Coffee Set 20 packs" in AppStart.texts(member) && AppStart.shown<DealCmptSelectionExpandFragment>(activity) == null)
    }

    @Test
    fun reviewSummaryOpensTheDealsReviewList() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        // Waits for the review count itself, since the tap below needs that exact text.
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "(136)" in AppStart.texts(it.requireView()) }) { "the deal's reviews are not shown" }.requireView()
        AppStart.click(AppStart.textView(page.findViewById(R.id.rvContent), "(136)"))
        // The list counts as loaded once a reviewer's masked name shows.
        val reviews = checkNotNull(AppStart.waitFor<DealReviewCollectionFragment>(activity) { "bre***" in AppStart.texts(it.requireView()) }) { "the deal's review list is not shown" }.requireView()
        val texts = AppStart.texts(reviews)
        assertTrue("texts: $texts", listOf("4.4", "(136)", "Smooth and not bitter at all. I keep a bottle in the fridge.").all { it in texts })
    }

    @Test
    fun questionRowShowsTheCountAndOpensTheDealsQuestions() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "27,200" in AppStart.texts(it.requireView()) }) { "the deal page is not shown" }.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvContent)
        // The question row's expected title, with the count 2 put into the string resource.
        val title = activity.getString(R.string.deal_qna_cnt_show, "2")
        // Scrolls to each position, idles 50 ms, and looks for a text equal to the title; row is
        // null if no position shows it.
        val row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); AppStart.idle(Duration.ofMillis(50)); AppStart.textView(list, title) }
        AppStart.click(checkNotNull(row) { "no question row: ${AppStart.texts(list)}" })
        val qna = checkNotNull(AppStart.waitFor<DealQnACollectionFragment>(activity) { "Do the drip packs fit any mug?" in AppStart.texts(it.requireView()) }) { "the deal's questions are not shown" }.requireView()
        assertTrue("texts: ${AppStart.texts(qna)}", "Is the cold brew sweetened?" in AppStart.texts(qna))
    }

    @Test
    fun questionRowColoursJustTheCount() {
        val activity = AppStart.startFromDeepLink("http://frontapi.shop.example:18080/item/dealItemView.ssg?itemId=2000000000001")
        val page = checkNotNull(AppStart.waitFor<DealDetailFragment>(activity) { "27,200" in AppStart.texts(it.requireView()) }) { "the deal page is not shown" }.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvContent)
        val title = activity.getString(R.string.deal_qna_cnt_show, "2")
        val row = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); AppStart.idle(Duration.ofMillis(50)); AppStart.textView(list, title) }
        val text = checkNotNull(row) { "no question row: ${AppStart.texts(list)}" }.text as Spanned
        // Maps each ForegroundColorSpan to the text that it covers.
        val coloured = text.getSpans(0, text.length, ForegroundColorSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        // Exactly one coloured span, covering just "2"; a span over the whole title would yield
        // the full title here and fail.
        assertEquals(listOf("2"), coloured)
    }

    @Test
    fun aCartSaveOfTwoItemsGivesEachItemItsOwnDealAndAdvertEntries() {
        // Two UNIT option items at indices 0 and 1, with no other data.
        val options = DealOptionManager(null).apply {
            addUserOptionItem(0, DealOptListItem(DealProdType.UNIT, null, null, null))
            addUserOptionItem(1, DealOptListItem(DealProdType.UNIT, null, null, null))
        }
        val items = DealCartParamBuilder(options, null, "B1", "01").getDataCartSave().getAsJsonArray("items")
        // Two items, each with two entries in its ordItemInfloList.
        assertEquals(listOf(2, 2), items.map { it.asJsonObject.getAsJsonArray("ordItemInfloList").size() })
    }

    private fun top(view: View): Int = IntArray(2).also { view.getLocationOnScreen(it) }[1]
}
