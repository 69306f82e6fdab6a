/*
 * Builds the initial product-detail UI data, either from a full PDInfo or, before that loads, from
 * the intro state. getInitDataByIntro uses fromItemUnit when the state carries an ItemUnit.
 * Otherwise it uses createItemData, which fills only the title, site numbers and brand.
 * fromItemUnit starts from that skeleton and adds the badge, prices, discount and review stars,
 * while getInitData copies the same fields from the price block of PDInfo.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.cmm.base.info.FstSellprcInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDBrand
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemInfo
import unnamed.ProductUnitHelper.getDiscountRate

private fun fromItemUnit(itemUnit: ItemUnit, dispSiteNo: String?): ProdInitUiData {
    val data: ProdInitUiData = createItemData(
        itemUnit.originItemNm,
        itemUnit.siteNo,
        dispSiteNo,
        itemUnit.brandNm
    )
    val deliveryInfoData =
        ProductUnitHelper.getDeliveryInfoData(itemUnit, null)
    val benefitBadgeUiData =
        getBenefitBadgeUiData(deliveryInfoData?.deliveryType, deliveryInfoData?.viewRplcTxt)
    data.initData = InitUiData(benefitBadge = benefitBadgeUiData)
    // pdInfo and item here are the objects createItemData just built, so the siteNm and itemInfo
    // set below end up on the returned data.
    val pdInfo: PDInfo = data.pdInfo ?: PDInfo()
    val item: PDItem = pdInfo.item ?: PDItem()
    item.siteNm = itemUnit.siteNm
    // Only a positive etcSellPrc adds a first-sell-price entry; for example, etcSellPrc "0" leaves
    // itemInfo unset.
    if (itemUnit.etcSellPrc.toIntDef(0) > 0) {
        val itemInfo: PDItemInfo = PDItemInfo()
        itemInfo.fstSellprcInfo =
            FstSellprcInfo(itemUnit.etcSellPrcNm, itemUnit.etcSellPrc, "")
        pdInfo.itemInfo = itemInfo
    }
    // Prices are filled for any non-rental item, but for a rental item only when its display price
    // is above 0. For example, a rental with displayPrc "0" keeps every price field unset, while
    // isPriceVisible and the stars are still set below.
    if (!itemUnit.isRentalItem() || itemUnit.displayPrc.toIntDef(0) > 0) {
        data.dispPrc = itemUnit.strikeOutPrc.toCommaFormat()
        data.sellPrc = itemUnit.displayPrc.toCommaFormat()
        data.sellPrcSub =
            getDispPriceUnitWithoutSuffixTxt(itemUnit)
        data.sellUnitPrc = getSellUnitPrc(itemUnit)
        data.discountRate = getDiscountRate(itemUnit)
    }
    data.isPriceVisible = isPriceVisible(itemUnit.displayPrcYn)
    data.reviewStarData = getStarUiData(itemUnit)
    return data
}

/**
 * The won unit alone; unlike sellPrcSubText, the price summary suffix is left out.
 */
private fun getDispPriceUnitWithoutSuffixTxt(itemUnit: ItemUnit): String =
    SsgApplication.getContext().getString(R.string.won)

/**
 * The unit price text, e.g. "(100g 당 1,200원)", or null when the item has no unit price.
 */
private fun getSellUnitPrc(itemUnit: ItemUnit): String? =
    ProductUnitHelper.getPriceData(itemUnit).unitPrice?.toString()

private fun createItemData(title: String?, siteNo: String?, dispSiteNo: String?, brand: String?): ProdInitUiData {
    val item: PDItem = PDItem()
    item.itemNm = title
    item.siteNo = siteNo
    item.dispSiteNo = dispSiteNo
    val brandInfo: PDBrand = PDBrand()
    brandInfo.brandNm = brand
    item.brand = brandInfo
    val pdInfo: PDInfo = PDInfo()
    pdInfo.item = item
    val data: ProdInitUiData = ProdInitUiData()
    data.pdInfo = pdInfo
    return data
}

fun getInitData(pdInfo: PDInfo, state: ProductFilterState): ProdInitUiData {
    val item: PDItem? = pdInfo.item
    val data: ProdInitUiData = ProdInitUiData()
    data.pdInfo = pdInfo
    data.initData = getInitUiData(pdInfo)
    data.icons = item?.iconList
    val pair2: Pair<String, String>? = getPDPrice(item?.price)
    // Prices and their texts are copied only when getPDPrice yields a pair; the first value is the
    // struck-out display price and the second is the selling price.
    if (pair2 != null) {
        data.dispPrc = pair2.first
        data.sellPrc = pair2.second
        data.sellPrcPrefix = item?.price?.prcText
        data.sellPrcSub = getSellPrcSub(item?.price?.uitemSamePrcYn)
        data.sellUnitPrc = item?.price?.sellUnitPrc
        data.prcDesc = item?.price?.prcDesc
    }
    data.isPriceVisible = isPriceVisible(item?.displayPrcYn)
    if (item != null) {
        // Any left badge of type A, B or C sets discountRate to its text plus "%". If several
        // badges match, the last one in the list wins; for example, txt "15" gives "15%".
        item.leftBadgeList?.let { leftBadgeList ->
            leftBadgeList.forEach {
                it.type?.let { type ->
                    when (type) {
                        "A", "B", "C" -> data.discountRate = it.txt + "%"
                    }
                }
            }
        }
    }
    data.reviewStarData = getStarUiData(item, state)
    return data
}

fun getInitDataByIntro(state: ProductFilterState): ProdInitUiData {
    val itemUnit: ItemUnit? = state.itemUnit
    return if (itemUnit != null)
        fromItemUnit(itemUnit, state.dispSiteNo)
    else
        createItemData(state.title, state.siteNo, state.dispSiteNo, state.brandNm)
}
