/*
 * Builds DealItemData2 card data for a deal, either from a loaded DealInfo or from lighter intro
 * state: an ItemUnit, or just a title, site numbers, image, style flag and festa info.
 * getInitDataByIntro tries the ItemUnit builder first and otherwise falls back to the title
 * builder. The ItemUnit builder starts from the title builder, then adds the delivery badge, site
 * name and prices. Private helpers copy festa, style and rental details, and isRentalOnly picks
 * between best and rental price in both getInitData and getPrice.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.FestaInfo
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.deal.DealItem

/**
 * Returns the localized won string, with the price summary suffix appended after a space when it
 * is non-empty; with no suffix the won string is returned alone.
 */
fun sellPrcSubText(itemUnit: ItemUnit): String =
    SsgApplication.getContext().getString(R.string.won)
        .let {
            val suffixTxt = itemUnit.priceInfo?.summary?.suffixTxt
            if (!suffixTxt.isNullOrEmpty()) "$it $suffixTxt"
            else it
        }

// Only a rental price is shown when the best amount is not a valid price
private fun DealItem.isRentalOnly(): Boolean =
    !bestAmt.isPriceValid() && rentalPrice != null

/**
 * A null festaInfo leaves the festa fields untouched.
 */
private fun DealItemData2.applyFestaInfo(festaInfo: FestaInfo?) {
    if (festaInfo != null) {
        festaCode = festaInfo.festaCd
        festaImageUrl = getFestaImageCdnUrl(festaInfo.festaCd)
    }
}

/**
 * Only the first bottom-left emblem is checked, and only when its type is "festa"; later festa
 * emblems are ignored.
 */
private fun DealItemData2.applyBottomLeftFesta(dealItem: DealItem) {
    dealItem.bottomLeftEmblemList?.getOrNull(0)?.let {
        if (it.type == "festa") {
            festaCode = it.festaCd
            festaImageUrl = getFestaImageCdnUrl(it.festaCd)
            festaReplaceText = it.festaText
        }
    }
}

/**
 * isStyle and the tooltip fields change only when getStyleData returns data, so otherwise they
 * keep their previous values.
 */
private fun DealItemData2.applyStyleEmblem(dealItem: DealItem) {
    getStyleData(dealItem.bottomRightEmblemList)?.let {
        isStyle = true
        showSsgLensTooltip = it.isShowSsgLensTooltip()
        ssgLensTooltipText = it.tooltip.orEmpty()
    }
}

/**
 * The deal screen's builders, called as DealPriceUtils.getInitData / getInitDataByIntro; the
 * product screen has top-level functions of the same names in ItemUiMapper.
 */
object DealPriceUtils {
    fun getInitData(dealInfo: DealInfo, state: ProductFilterState): DealItemData2 {
        val item = dealInfo.item
        val imgUrl = item?.uitemImgList?.getOrNull(0)?.imgUrl
        val dealItemData = DealItemData2(
            dealInfo = dealInfo,
            imgUrl = imgUrl.orEmpty(),
        )
        dealItemData.initData = getInitUiData(item)
        item?.run {
            dealItemData.applyBottomLeftFesta(this)
            dealItemData.applyStyleEmblem(this)
            // Rental-only items get the rental price text as a prefix; getPrice uses the same test
            // to show the rental amount, so the two stay consistent.
            if (isRentalOnly()) {
                dealItemData.sellPrcPrefix = rentalPrice?.prcText
            }
            dealItemData.dcRate = getPDDiscountRate(leftBadgeList)
            dealItemData.sellPrc = getPrice()
            dealItemData.sellPrcSub = getSellPrcSub(uitemSamePrcYn, true)
            dealItemData.isPriceVisible = isPriceVisible(displayPrcYn)
            dealItemData.reviewStarData = getStarUiData(this, state)
        }
        return dealItemData
    }

    fun getInitDataByIntro(pdState: ProductFilterState): DealItemData2 {
        pdState.itemUnit?.let {
            // When the intro state has an ItemUnit, its result is returned; the title-based
            // fallback below runs only when itemUnit is null.
            val dealItemData = getInitData(it, pdState.siteNo, pdState.dispSiteNo)
            if (dealItemData != null) {
                return dealItemData
            }
        }
        return getInitData(
            pdState.title,
            pdState.siteNo,
            pdState.dispSiteNo,
            imgUrl = pdState.imageUrl,
            isStyle = pdState.isStyle,
            festaInfo = pdState.festaInfo,
        )
    }
}

fun DealItem.getPrice(): String =
    if (isRentalOnly()) {
        rentalPrice?.sellprc.toCommaFormat()
    } else {
        bestAmt.toCommaFormat()
    }


fun getInitData(
    title: String?,
    siteNo: String?,
    dispSiteNo: String?,
    imgUrl: String?,
    isStyle: Boolean,
    festaInfo: FestaInfo?
): DealItemData2 {
    val dealInfo = DealInfo()
    val dealItem = DealItem().apply {
        itemNm = title.orEmpty()
        this.siteNo = siteNo.orEmpty()
        this.dispSiteNo = dispSiteNo.orEmpty()
    }
    dealInfo.item = dealItem

    return DealItemData2(
        dealInfo = dealInfo,
        imgUrl = imgUrl.orEmpty(),
    ).apply {
        this.isStyle = isStyle
        applyFestaInfo(festaInfo)
    }
}

fun getInitData(
    itemUnit: ItemUnit,
    siteNo: String?,
    dispSiteNo: String?
): DealItemData2 {
    // isStyle is true only when imgSrchPsblYn is exactly "Y".
    val dealItem = getInitData(
        title = itemUnit.originItemNm,
        siteNo = siteNo,
        dispSiteNo = dispSiteNo,
        imgUrl = itemUnit.itemImgUrl,
        isStyle = itemUnit.imgSrchPsblYn == "Y",
        festaInfo = itemUnit.festaInfo
    ).apply {

        // initData is replaced only when delivery info exists; otherwise it keeps its default.
        ProductUnitHelper.getDeliveryInfoData(itemUnit, null)?.run {
            val deliveryBadge = getBenefitBadgeUiData(
                type = deliveryType,
                replaceText = viewRplcTxt
            )
            initData = InitUiData(benefitBadge = deliveryBadge)
        }

        (dealInfo ?: DealInfo()).run {
            (item ?: DealItem()).run {
                siteNm = itemUnit.siteNm
            }
        }
    }

    // Prices are filled for non-rental items, or for rental items whose displayPrc is positive;
    // for example, a rental item with displayPrc "0" keeps the default price fields.
    if (!itemUnit.isRentalItem()
        || itemUnit.displayPrc.toIntDef(0) > 0
    ) {
        dealItem.sellPrc = itemUnit.displayPrc.toCommaFormat()
        dealItem.sellPrcSub = sellPrcSubText(itemUnit)
        dealItem.dcRate = ProductUnitHelper.getDiscountRate(itemUnit)
    }

    dealItem.isPriceVisible = isPriceVisible(itemUnit.displayPrcYn)
    dealItem.reviewStarData = getStarUiData(itemUnit)

    return dealItem
}
