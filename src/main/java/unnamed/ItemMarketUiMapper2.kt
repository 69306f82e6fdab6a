/*
 * Converts an item market entry into ItemMarketUiData2, preparing a formatted price, a numeric
 * rating, review summary text, a sold-out label and a selection flag, and keeps the original item
 * as the delegate.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarketItem

fun getItemMarketUiData(item: ItemMarketItem): ItemMarketUiData2 {
    val reviewAvgscr = item.reviewInfo?.reviewAvgscr ?: "0"
    val reviewRegCont = item.reviewInfo?.reviewRegCont?.toCommaFormat() ?: "0"
    // The summary is blank only when both the average and the count are "0", whether read as "0"
    // or defaulted to it because reviewInfo or its field was null.
    val reviewAvrAndCont = if (reviewAvgscr == "0" && reviewRegCont == "0") "" else SsgApplication.getContext().getString(R.string.itmk_review_avr_cnt, reviewAvgscr, reviewRegCont)
    val bestAmt = item.bestAmt.toCommaFormat()
    // A non-numeric average string gives a score of 0 instead of throwing.
    val score = try {
        reviewAvgscr.toFloat()
    } catch (exception: NumberFormatException) {
        0f
    }
    // Only codes "80" and "90" get a label, each with its own string resource; any other code
    // leaves soldoutText null.
    val soldOutText = when (item.sellStatCd) {
        "80" -> SsgApplication.getContext().getString(R.string.soldout)
        "90" -> SsgApplication.getContext().getString(R.string.pd_soldout)
        else -> null
    }
    val selectItemYn = item.selectItemYn == "Y"

    return ItemMarketUiData2(
        deligate = item,
        _bestAmt = bestAmt,
        _avgScore = score,
        _reviewAvrAndCount = reviewAvrAndCont,
        soldoutText = soldOutText,
        selectedItemYn = selectItemYn
    )
}
