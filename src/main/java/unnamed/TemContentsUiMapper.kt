/*
 * Maps a DealItemUnit into a ProductAdItem for the content list, returning null for null input and
 * falling back to other fields when the preferred title or subtitle is empty.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import unnamed.UnitSetResolver as UnitSetProvider

fun getTEmContentsListItemUiData(data: DealItemUnit?, bridgeCallback: ScreenContext?): ProductAdItem? {
    if (data == null) return null
    // maiTitleNm1 is used when it is non-empty; otherwise itemNm is used, which may itself be
    // null.
    val title = if (data.maiTitleNm1.isNullOrEmpty().not()) {
        data.maiTitleNm1
    } else {
        data.itemNm
    }
    // The two subtitle parts are joined with a newline; if the joined text is empty, itemcTitle is
    // used, or an empty string when that is null.
    val subTitle = StringUtils2.concatString(arrayOf(data.subTitleNm1, data.subTitleNm2), "\n")
        .ifEmpty {
            data.itemcTitle.orEmpty()
        }
    return ProductAdItem(
        imageUiData = ImageUiData
            .createBuilder(data.itemImgUrl)
            .useRandomPlaceHolder()
            .removeDefaultReplaceText()
            .build(),
        productTitle = title,
        productDesc = subTitle,
        deliveryInfo = ProductUnitHelper.getDeliveryInfoData(data, bridgeCallback),
        priceData = ProductUnitHelper.getPriceWithRentalData(data),
        benefitList = BenefitMapper.getBenefitFromShppcstInfo(data.shppcstInfo, UnitSetProvider.getUnitSet(bridgeCallback)),
        origin = data,
    )
}
