/*
 * Flattens a store-like response into one list of rows for a coupon list view: a header row, one
 * item row per coupon, then a footer row. Each item row carries a formatted unit, minimum and
 * maximum spend text, and one combined text string. A null response, or a null or empty coupon
 * list, gives an empty list with no header or footer.
 */
package com.minolio.feature.brandstore.abcmm.data.entity.coupon

import unnamed.ResourceUtil
import unnamed.StringResourceIds
import unnamed.StringUtils2

fun getStoreCouponData(data: LikeStore?): ArrayList<StoreCouponUiData> {
    val list = ArrayList<StoreCouponUiData>()
    data?.let {
        // An empty coupon list becomes null here, so the chain stops and no header or footer is
        // added.
        it.cpnList?.let { cpnList ->
            if (cpnList.isNotEmpty()) {
                it
            } else {
                null
            }
        }?.let { couponData ->
            couponData.cpnList?.forEachIndexed { index, coupon ->
                if (index == 0) {
                    // The header goes in only before the first coupon. View type 0 marks it, and
                    // literal "\n" sequences in the title become real line breaks.
                    val title = StoreCouponUiData()
                    title.viewType = 0
                    title.title = (couponData.title ?: "").replace("\\n", "\n")
                    list.add(title)
                }

                // Type code "10" gives the won unit and any other code, null included, gives "%".
                // The minimum and maximum text is empty when the value fails isValid or is exactly
                // "0".
                val couponItem = StoreCouponUiData(
                    offerNm = coupon.offerNm ?: "",
                    dcRate = coupon.prvdPrftVal ?: "",
                    postFixUnit = if ("10".equals(coupon.prvdPrftTypeCd)) ResourceUtil.getString(
                        StringResourceIds.won
                    ) else "%",
                    minDiscountDesc = if (StringUtils2.isValid(coupon.minCritnVal) && !"0".equals(
                            coupon.minCritnVal
                        )
                    ) ResourceUtil.getString(
                        StringResourceIds.bs_coupon_discount_min,
                        StringUtils2.toCommaFormat(coupon.minCritnVal)
                    ) else "",
                    maxDiscountDesc = if (StringUtils2.isValid(coupon.maxDcVal) && !"0".equals(
                            coupon.maxDcVal
                        )
                    ) ResourceUtil.getString(
                        StringResourceIds.bs_coupon_discount_max,
                        StringUtils2.toCommaFormat(coupon.maxDcVal)
                    ) else "",
                    validDate = coupon.usableDate ?: ""
                )

                // The name, the "rate unit coupon-label" text, the minimum, the maximum and the
                // date are passed to concatString, and the result is stored as viewRplcTxt.
                var viewText = StringUtils2.concatString(
                    arrayOf(
                        couponItem.offerNm,
                        "${couponItem.dcRate} ${couponItem.postFixUnit} ${
                            ResourceUtil.getString(
                                StringResourceIds.discount_coupon
                            )
                        }",
                        couponItem.minDiscountDesc,
                        couponItem.maxDiscountDesc,
                        couponItem.validDate
                    )
                )
                couponItem.viewRplcTxt = viewText

                list.add(couponItem)

                // The footer follows the last coupon, so a single coupon at index 0 gets both the
                // header and the footer.
                if (index == couponData.cpnList?.lastIndex) {
                    val footer = StoreCouponUiData()
                    footer.viewType = 2
                    footer.descHtml = couponData.descHtml ?: ""
                    list.add(footer)
                }
            }
        }
    }
    return list
}
