/*
 * Maps coupon data into UI items, one CouponUnitItem per coupon in source order, wrapped in
 * CouponUnitUiData; null data, a null list or an empty list returns null instead.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDiData

fun getTCouponUnitUiData(data: TCouponUnitDiData?): CouponUnitUiData? {
    val couponList = data?.couponList?.takeIf { it.isNotEmpty() } ?: return null
    val list = arrayListOf<CouponUnitItem>()

    couponList.forEach { item ->

        val title = buildString {

            append(item.offerAplCritnDispTitle.orEmpty())

            // The max discount line is added only when isValid passes and the value is not the
            // string "0"; for example "5000" appends a second line with the label, 5000 and the
            // won unit.
            if (item.maxDcVal.isValid() && "0" != item.maxDcVal) {
                append("\n최대 할인금액 ")
                append(item.maxDcVal)
                append("원")
            }
        }

        // origin keeps the source item next to the mapped fields.
        list.add(
            CouponUnitItem(
                title = item.offerNm.orEmpty(),
                couponInfo = title,
                couponDate = item.promEnfcDtsDispTitle.orEmpty(),
                priceValue = item.prvdPrftVal.orEmpty(),
                priceUnit = item.prvdPrftUnit.orEmpty(),
                likeLandingUrl = item.newCouponUrl.orEmpty(),
                isLikeCoupon = item.brandStoreLikeCoupon.isTrueY(),
                origin = item
            )
        )
    }

    return CouponUnitUiData(list)
}
