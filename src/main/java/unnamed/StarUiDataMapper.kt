package unnamed

import android.text.SpannableString
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.deal.DealItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem

/**
 * The review star line of a product: the average score and the review count as the server gives
 * them. No star line (null) when there is no score or the item's review exposure is "N".
 * The line can be tapped only when at least one review exists.
 */
private fun starUiData(avgscr: String?, regCnt: String?, recomExpsrYn: String? = null): StarUiData? {
    if (avgscr.isNullOrEmpty() || recomExpsrYn.equals("N", true)) return null
    val count = regCnt.orEmpty()
    return StarUiData(avgscr, SpannableString(count), count.replace(",", "").toIntDef(0) > 0)
}

/** From a listed item unit: its recommendation point and count. */
fun getStarUiData(itemUnit: ItemUnit): StarUiData? =
    starUiData(itemUnit.recompPoint, itemUnit.recomRegCnt)

/** From the product detail item; the count falls back to the one the screen was opened with. */
fun getStarUiData(item: PDItem?, state: ProductFilterState): StarUiData? =
    item?.let {
        starUiData(
            it.recom?.recomAvgscr,
            it.totalRecomRegCont.takeUnless { count -> count.isNullOrEmpty() } ?: state.reviewCount,
            it.recomExpsrYn
        )
    }

/** From the deal detail item; the count falls back to the one the screen was opened with. */
fun getStarUiData(item: DealItem, state: ProductFilterState): StarUiData? =
    starUiData(
        item.recomAvgscr,
        item.totalRecomRegCont.takeUnless { count -> count.isNullOrEmpty() } ?: state.reviewCount,
        item.recomExpsrYn
    )
