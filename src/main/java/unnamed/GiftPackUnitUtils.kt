/*
 * Builds the product unit for a gift-pack item and measures the gift-pack aspect ratio. The
 * builder fetches a DealItemViewUnit, adjusts the given item unit and the unit's gift-pack image
 * list, then fills in ratio, edge space, divider and benefit data. The item unit passed in is
 * changed in place.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.template.data.entity.unit.giftpackitem.TGiftPackItemImageData
import unnamed.TGiftPackItemEdgeSpace as EdgeSpace

object GiftPackUnitUtils {

/**
 * 데이터 타입이 W1 인 이미지인지 확인한다.
 */
internal fun isGiftPackImageW1(data: TGiftPackItemImageData?): Boolean {
    return "W1" == data?.dataTypeCd
}

/**
 * Width over height in pixels, for example 300 / 200 gives 1.5.
 */
fun getGiftPackRatio(): Float {
    return SsgApplication.getContext().resources.getDimensionPixelSize(DimensionIds.unit_gift_package_width).toFloat() /
            SsgApplication.getContext().resources.getDimensionPixelSize(DimensionIds.unit_gift_package_height)
}

/**
 * 선물포장 상품단위를 만든다.
 */
fun <T : ItemUnit?> getGiftPackItemProductUnit(itemUnit: T, bridgeCallback: ScreenContext, edgeSpace: EdgeSpace? = null, showDivider: Boolean? = null): ProductUnit? {
    val unit = ProductUnitHelper.getProductUnitData(DealItemViewUnit::class.java, itemUnit, bridgeCallback, -1) as DealItemViewUnit?
    if (unit != null) {
        val template = unit.dealItemUnit.giftPackImgData
        if (template != null) {
            // This must run before the removeAll below, because that call deletes the W1 entry
            // this reads.
            val imageW1 = template.firstOrNull{ e -> isGiftPackImageW1(e) && !e?.fullImgFileNm.isNullOrEmpty() }
            if (imageW1 != null && itemUnit != null) {
                itemUnit.itemImgUrl = imageW1.fullImgFileNm.orEmpty()
            }

            // The removal changes the template list itself, so W1 entries are gone for every later
            // reader of giftPackImgData.
            template.removeAll { e -> isGiftPackImageW1(e) }

            // 이미지가 없는 항목은 상품 이미지로 채운다
            template.filter { e -> e?.fullImgFileNm.isNullOrEmpty() && e?.rplcTextNm.isNullOrEmpty() }.forEach { e ->
                e?.fullImgFileNm = itemUnit?.itemImgUrl
            }
        }

        val hideSiteNmYn = unit.dealItemUnit.hideSiteNmYn
        if (hideSiteNmYn != null) {
            // Only a "Y"-style value blanks the site name; a null flag leaves it unchanged.
            if (StringUtils2.isTrueY(hideSiteNmYn)) {
                if (itemUnit != null) {
                    itemUnit.siteNm = ""
                }
            }
        }

        unit.giftPackRatioValue = getGiftPackRatio()

        // Null arguments fall back to a default EdgeSpace and no divider.
        unit.edgeSpace = edgeSpace ?: EdgeSpace()

        unit.showDivider = showDivider ?: false

        unit.puBenefitList = BenefitMapper.getBenefitFromShppcstInfo(unit.itemUnit.shppcstInfo, GlobalUnitSet.NON_FOOD)
    }

    return unit
}
}
