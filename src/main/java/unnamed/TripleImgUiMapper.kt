/*
 * Maps product items into pages of triple-image cards. getTripleImgItemUiData splits the list into
 * chunks of splitCount, and each chunk becomes a TabProductListUiData of cards built by
 * getTripleImgItemProductUiData. One image ratio, taken from the very first item, applies to all
 * pages, and an empty or null list still yields one empty square page.
 */
package unnamed

import android.text.SpannableString

import androidx.annotation.IntRange

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

fun toTripleImgRowUiData(
    itemList: List<ItemUnit>,
    useDeptUi: Boolean,
    unitSet: GlobalUnitSet,
    ratio: BannerImageType
): TabProductListUiData {
    return TabProductListUiData(
        productList = itemList.mapTo(ArrayList()) { item ->
            getTripleImgItemProductUiData(item, useDeptUi, unitSet, ratio)
        }
    )
}

private fun findItemImgRatio(
    item: ItemUnit?
): BannerImageType {
    return try {
        // A null item or an itemImgType that matches no entry falls back to SQUARE.
        BannerImageType.entries.find { it.typeCd == item?.itemImgType } ?: BannerImageType.SQUARE
    } catch (e: Exception) {
        BannerImageType.SQUARE
    }
}

fun getTripleImgItemProductUiData(
    item: ItemUnit,
    useDeptUi: Boolean,
    unitSet: GlobalUnitSet,
    ratio: BannerImageType
): TripleImgItemProductUiData {
    // The title shows the brand name in bold over its whole length when one is present; otherwise
    // it shows the plain item name.
    val itemBrandName = if (item.brandNm.isNullOrEmpty()) {
        SpannableString(item.itemNm)
    } else {
        SpannableString(item.brandNm).apply { applyBold(0, this.length) }
    }

    return TripleImgItemProductUiData(
        imgUrl = item.itemImgUrl,
        ratio = ratio,
        isAdIcon = ProductUnitHelper.isAdItem(item),
        festaImgUrl = if (item.festaInfo?.isFestaYn() == true) item.festaUrl else "",
        itemNm = itemBrandName,
        priceData = ProductUnitHelper.getPriceWithRentalData(item),
        useDeptUi = useDeptUi,
        puBenefitList = getBenefitFromShppcstInfo(item.shppcstInfo, unitSet),
        origin = item
    )
}

fun getTripleImgItemUiData(
    data: ArrayList<out ItemUnit>?,
    useDeptUi: Boolean,
    bridgeCallback: ScreenContext,
    @IntRange(from = 0, to = Int.MAX_VALUE.toLong()) splitCount: Int = 6
): PagerTabHolder {
    // Null elements are dropped, and a null list is treated as empty.
    val list = data?.filterNotNull() ?: arrayListOf()
    val uiList = arrayListOf<TabProductListUiData>()
    val unitSet = UnitSetResolver.getUnitSet(bridgeCallback)

    if (list.isEmpty()) {
        uiList += toTripleImgRowUiData(
            arrayListOf(),
            useDeptUi,
            unitSet,
            BannerImageType.SQUARE
        )
    } else {
        val pages = arrayListOf<List<ItemUnit>>()
        // For example, 14 items with splitCount 6 start chunks at 0, 6 and 12, giving sizes 6, 6
        // and 2. step needs splitCount above zero or it throws IllegalArgumentException.
        for (i in 0..list.lastIndex step splitCount) {
            pages += list.subList(i, minOf(i + splitCount, list.size))
        }

        val itemRatio = findItemImgRatio(pages.firstOrNull()?.firstOrNull())
        for (item in pages) {
            uiList += toTripleImgRowUiData(item, useDeptUi, unitSet, itemRatio)
        }
    }

    return PagerTabHolder(uiList)
}
