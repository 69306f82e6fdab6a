/*
 * Turns ItemUnit data into product-unit UI models. getPMProductUnitData builds a BrandUnitItem,
 * then overrides its adult, ad and ranking badges, festa badge, benefit labels, display price and
 * department flag; the price falls back to an empty string when absent. Benefit labels come from
 * shipping-cost info plus entries picked by fixed type keys from a type-keyed map of the
 * concatenated benefit list, and all of them share one gray label style. getTPMItemScrollUiData
 * maps a list of items into view-holder entries, optionally ending in a "more" entry whose image
 * ratio copies the first product.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.BenefitUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.PUComponentStyle
import com.minolio.feature.template.data.entity.unit.premium.TPMItemUnitDiData
import unnamed.LinkItem as ClickActionWrapper
import unnamed.ProductUnitHelper.getPriceData
import unnamed.ItemViewFactory as ItemViewFactoryBinaryFunctions
import unnamed.SwipeImageMoreViewHolder as MoreUnitViewHolder

/**
 * Every benefit label built here uses this style, and getPmItemUnitLabelComponentStyle exposes it,
 * so one change restyles all of them.
 */
private val labelComponentStyle = PUComponentStyle(
    type = ComponentStyleType.LABEL_SOLID,
    size = LabelSize2.LABEL_XXS,
    colorSet = LabelColor.LABEL_SOLID_GRAY_02,
    cornerType = CornerShape.RECT,
    textStyle = FontWeight2.MEDIUM
)

/**
 * Default per-entry hook for getTPMItemScrollUiData; it ignores both the holder and its index.
 */
private fun noopAdditionalLogic(holderInfo: HolderInfo, i: Int) {
    // do nothing
}

private fun addBenefitByKey(
    concatBenefitDataMap: Map<String, BenefitUnit>,
    benefitList: ArrayList<BenefitViewItem>,
    key: String
) {
    // Adds nothing when the key is absent or its text fails isValid. Otherwise the text is
    // appended as one label, so call order sets display order.
    concatBenefitDataMap[key]
        ?.takeIf { it.txt.isValid() }
        ?.let {
            benefitList.add(createBenefitItem(it.txt.orEmpty()))
        }
}

/**
 * Every benefit label uses view type 400; ranking entries use 200.
 */
private fun createBenefitItem(txtData: String) =
    BenefitViewItem(400, TextComponent(txtData, labelComponentStyle))

private fun collectBenefits(
    itemUnit: ItemUnit,
    unitSet: GlobalUnitSet,
    benefitList: ArrayList<BenefitViewItem>,
    concatBenefitDataMap: Map<String, BenefitUnit>,
    isDual: Boolean
) {
    // Shipping-cost benefits come first, and the order of the calls below is the order in which
    // the labels appear.
    getBenefitFromShppcstInfo(itemUnit.shppcstInfo, unitSet, true).run {
        benefitList.addAll(this)
    }
    addBenefitByKey(concatBenefitDataMap, benefitList, "membership_item")
    // The certification name shows only when certifyYn passes isTrueY and the name itself is
    // valid.
    itemUnit.certifyStatus?.takeIf { it.certifyYn.isTrueY() && it.certifyNm.isValid() }?.certifyNm?.let {
        benefitList.add(createBenefitItem(it))
    }
    itemUnit.giftPackTypeNm?.takeIf { it.isValid() }?.let {
        benefitList.add(createBenefitItem(it))
    }
    addBenefitByKey(concatBenefitDataMap, benefitList, "90")
    addBenefitByKey(concatBenefitDataMap, benefitList, "91")
    addBenefitByKey(concatBenefitDataMap, benefitList, "92")
    addBenefitByKey(concatBenefitDataMap, benefitList, "100")
    addBenefitByKey(concatBenefitDataMap, benefitList, "700")

    // 듀얼단 전용 benefit
    if (isDual) {
        addBenefitByKey(concatBenefitDataMap, benefitList, "overseas_shpp")
        addBenefitByKey(concatBenefitDataMap, benefitList, "premium")
        // Only dual units also show the OM item status name, after their two extra keyed benefits.
        itemUnit.omItemStatus?.omItemStatusNm?.takeIf { it.isValid() }?.let {
            benefitList.add(createBenefitItem(it))
        }
    }
}

private fun buildBottomBenefits(
    itemUnit: ItemUnit,
    unitSet: GlobalUnitSet,
    concatBenefitDataMap: Map<String, BenefitUnit>,
    isDual: Boolean
): BottomBenefitData {
    val benefitList = buildBenefitList(itemUnit, unitSet, concatBenefitDataMap, isDual)
    return BottomBenefitData(null, benefitList)
}

private fun buildBenefitList(
    itemUnit: ItemUnit,
    unitSet: GlobalUnitSet,
    concatBenefitDataMap: Map<String, BenefitUnit>,
    isDual: Boolean
) = arrayListOf<BenefitViewItem>().apply {
    collectBenefits(itemUnit, unitSet, this, concatBenefitDataMap, isDual)
}

/**
 * concat_benefit_list 를 type, BenefitUnit Map 으로 생성하여 반환
 */
private fun groupBenefitsByType(itemUnit: ItemUnit) =
    BenefitListBuilder.getConcatBenefitList(itemUnit).run {
        mutableMapOf<String, BenefitUnit>().apply {
            for (unit in this@run) {
                // A later unit with the same type replaces an earlier one, and all null types
                // share a single key.
                val type = unit.type ?: ""
                this[type] = unit
            }
        }
    }

// PM 상품단위 데이터 생성
fun getPMProductUnitData(
    itemUnit: ItemUnit?,
    useBrandEngNm: Boolean,
    bridgeCallback: ScreenContext,
    isDual: Boolean = false,
    localRanking: Int = -1,
): BrandUnitItem? {
    // Stays null when itemUnit is null, so callers get no unit at all.
    var result: BrandUnitItem? = null
    if (itemUnit != null) {
        val unitSet = UnitSetResolver.getUnitSet(bridgeCallback)
        val prdBasicInfo = ProductThemeSelector.getProduct(bridgeCallback)
        // This mutates the caller's ItemUnit itself, before BrandUnitItem is built from it.
        itemUnit.itemVodDispYn = "N"
        result = BrandUnitItem(useBrandEngNm, itemUnit, unitSet, prdBasicInfo).apply {
            // 성인 여부 재측정
            repMediaData.run {
                adultDrawableType = getAdultDrawableType(itemUnit, unitSet)
                // An adult badge wins over everything and clears ad state and ranking. Otherwise a
                // visible ad badge suppresses ranking. Only dual units get a ranking, using
                // localRanking + 1 when one is given (index 0 shows as 1), or -1 to fall back to
                // the item's own rank.
                when {
                    adultDrawableType != null -> {
                        isAdItem = false
                        isShowAdBadge = false
                        rankingData = null
                    }
                    isAdItem && isShowAdBadge -> {
                        rankingData = null
                    }
                    isDual -> {
                        rankingData = createRankingItem(itemUnit, if (localRanking != -1) (localRanking + 1) else -1)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            repMediaData.festaBadgeUrl = itemUnit.getFestaBadgeUrl()

            // BottomBenefit
            bottomBenefits =
                buildBottomBenefits(itemUnit, unitSet, groupBenefitsByType(itemUnit), isDual)

            // price
            dispPrice = getPriceData(itemUnit).dispPrice?.run { this.toString() }
                ?: ""

            // DeptNm 출력 조건 재확인
            hasDeptUi = if ("6004" == bridgeCallback.displayMall?.siteNo || "6009" == bridgeCallback.displayMall?.siteNo) {
                // Only siteNo 6004 or 6009 turns the department UI on; any other value or a null
                // mall turns it off.
                true
            } else {
                false
            }
        }
    }
    return result
}

// 라벨 기본 스타일
fun getPmItemUnitLabelComponentStyle() = labelComponentStyle

/**
 * Builds one entry for each item in data.itemList and skips items that yield no BrandUnitItem.
 * Returns null when itemList is null or no entry was built.
 */
fun getTPMItemScrollUiData(
    data: TPMItemUnitDiData,
    bridgeCallback: ScreenContext,
    moreData: ClickActionWrapper? = null,
    additionalLogic: (HolderInfo, Int) -> Unit = { holderInfo: HolderInfo, i: Int ->
        noopAdditionalLogic(
            holderInfo,
            i
        )
    }): TPMItemScrollUiData? {
    return arrayListOf<HolderInfo>().run {
        data.itemList?.let { list ->
            for (element in list) {
                getPMProductUnitData(
                    element,
                    data.hasEngBrandNm.isTrueY(),
                    bridgeCallback
                )?.let {
                    val uiInfo = ItemViewFactoryBinaryFunctions.create(TPMItemScrollViewHolder::class.java, it)
                    // size is the count before add, so the hook receives the index this entry is
                    // about to take.
                    additionalLogic.invoke(uiInfo, size)
                    add(uiInfo)
                }
            }
            // The "more" entry is appended whenever the source list was non-empty, even if every
            // item was skipped; in that case the result holds only this entry.
            if (list.isNotEmpty()) {
                // Setting markType and ratio mutates the caller's moreData object.
                moreData?.let { clickAction ->
                    clickAction.markType = "COMPACT"
                    clickAction.ratio = getRatioOf(this)
                    val uiInfo = ItemViewFactoryBinaryFunctions.create(
                        MoreUnitViewHolder::class.java,
                        moreData
                    )
                    additionalLogic.invoke(uiInfo, size)
                    add(uiInfo)
                }
            }
            if (isNotEmpty()) TPMItemScrollUiData(this) else null
        }
    }
}

// Festa 배지
private fun ItemUnit.getFestaBadgeUrl(): String? {
    // The first benefitGrp2 entry of type 120, 130 or 131 yields a CDN icon URL requested with
    // site 6005. If nothing matches or the URL is empty, festaUrl is used, which may itself be
    // null.
    val br = this.benefitGrp2?.firstOrNull {
        it.type == "120" || it.type == "130" || it.type == "131"
    }?.let {
        CdnImageUrls.getBenefitIconUrl(it.type, "6005")
    }?.takeIf { it.isNotEmpty() } ?: this.festaUrl
    return br
}

/**
 * Falls back to SQUARE when there is no first entry, it has no data, or its data is not a
 * ProductUnit.
 */
private fun getRatioOf(dataList: ArrayList<HolderInfo>) = dataList.safeGet(0)?.run {
    this.data?.run {
        if (this is ProductUnit) this.repMediaData.ratio else null
    }
} ?: BannerImageType.SQUARE

private fun createRankingItem(item: ItemUnit, localRanking: Int): BenefitViewItem? {
    // An explicit localRanking is comma-formatted, then made two-digit. Otherwise dispRankOrdr
    // must be valid, not "0", and parse to a positive int; toIntDef(0) turns unparsable text into
    // 0, which is dropped. For example, 7 goes through toTwoDigitString, and 1200 goes through
    // toCommaFormat.
    val start: String? = if (localRanking != -1) {
        "$localRanking".toCommaFormat().toTwoDigitString()
    } else item.dispRankOrdr.takeIf { it.isValid() && it != "0" }?.toIntDef(0)?.takeIf { it > 0 }?.run {
        if (this < 10) this.toTwoDigitString() else "$this".toCommaFormat()
    }
    // Returns no ranking entry when neither source gives a rank; otherwise it pairs the rank with
    // fluctuation data from flucOrdr and flucType.
    return if (start != null) BenefitViewItem(
        viewType = 200,
        data = RankingData(start,
            getRankingFlucData(item.flucOrdr, item.flucType)
        )
    ) else null
}

/**
 * Lets callers reach the PM unit builder as ProductUnitUiMapper.getPMProductUnitData(...).
 */
object ProductUnitUiMapper {
    /**
     * JvmStatic with JvmOverloads gives Java callers a static method plus overloads that omit
     * isDual and localRanking.
     */
    @JvmStatic
    @JvmOverloads
    fun getPMProductUnitData(
        itemUnit: ItemUnit?,
        useBrandEngNm: Boolean,
        bridgeCallback: ScreenContext,
        isDual: Boolean = false,
        localRanking: Int = -1,
    ): BrandUnitItem? = unnamed.getPMProductUnitData(itemUnit, useBrandEngNm, bridgeCallback, isDual, localRanking)
}
