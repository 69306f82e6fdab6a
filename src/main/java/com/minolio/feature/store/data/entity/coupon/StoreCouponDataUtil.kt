/*
 * Flattens a LikeStore into display rows: a title row (viewType 0) before the first coupon, one
 * row per coupon (viewType 1), and a description row (viewType 2) after the last. A null store or
 * a null or empty coupon list gives an empty list. For example, two coupons give four rows: title,
 * coupon, coupon, description.
 */
package com.minolio.feature.store.data.entity.coupon

import java.util.Locale

import unnamed.DateUtil
import unnamed.ResourceUtil
import kr.co.minolio.R
import unnamed.concatString
import unnamed.isValid
import unnamed.toCommaFormat

fun getStoreCouponData(data: LikeStore?): ArrayList<StoreCouponUiData> {

    val dataList = arrayListOf<StoreCouponUiData>()
    data?.takeIf { !it.cpnList.isNullOrEmpty() }?.let { store ->

        store.cpnList?.forEachIndexed { i, cuponinfo ->
            val offerNm = cuponinfo.offerNm ?: ""
            val dcRate = cuponinfo.prvdPrftVal ?: ""
            // Type code "10" selects the won string as the unit; any other code, null included,
            // gets "%".
            val postFixUnit = if (cuponinfo.prvdPrftTypeCd == "10") {
                ResourceUtil.getString(R.string.won)
            } else {
                "%"
            }

            // The minimum and maximum lines stay empty when the value fails isValid or is the
            // literal string "0".
            val minDiscountDesc  = if (cuponinfo.minCritnVal.isValid() && "0" != cuponinfo.minCritnVal) {
                ResourceUtil.getString(R.string.bs_coupon_discount_min, cuponinfo.minCritnVal.toCommaFormat())
            } else {
                ""
            }
            val maxDiscountDesc  = if (cuponinfo.maxDcVal.isValid() && "0" != cuponinfo.maxDcVal) {
                ResourceUtil.getString(R.string.bs_coupon_discount_max, cuponinfo.maxDcVal.toCommaFormat())
            } else {
                ""
            }
            // Both validity bounds are reformatted from yyyyMMddHHmmss to yyyy.MM.dd and joined
            // with " ~ ".
            val validDate = concatString(arrayOf(
                DateUtil.getFormattedDate(
                    cuponinfo.usePsblStrtDts, "yyyyMMddHHmmss", "yyyy.MM.dd", Locale.KOREA
                ),
                DateUtil.getFormattedDate(
                    cuponinfo.usePsblEndDts, "yyyyMMddHHmmss", "yyyy.MM.dd",
                    Locale.KOREA
                )
            ), " ~ ")
            val couponInfo = StoreCouponUiData(offerNm, dcRate, postFixUnit, minDiscountDesc, maxDiscountDesc, validDate)

            couponInfo.apply {
                if (i == 0) {
                    val storeCouponUiData = StoreCouponUiData().apply {
                        viewType = 0
                        // Turns literal backslash-n sequences in the title into real line breaks.
                        title = (store.title ?: "").replace("\\n", "\n")
                    }
                    dataList.add(storeCouponUiData)
                }

                // Joins the name, the rate with its unit and coupon label, both limits and the
                // validity range into a single text.
                couponInfo.viewRplcTxt = concatString(arrayOf(
                    offerNm, "$dcRate $postFixUnit " + ResourceUtil.getString(R.string.discount_coupon),
                    minDiscountDesc, maxDiscountDesc, validDate
                    ))

                dataList.add(this@apply)
                // With one coupon, the title row is added before it and the description row after
                // it.
                if (i == store.cpnList.size - 1) {
                    val storeCouponUiData: StoreCouponUiData = StoreCouponUiData()
                        storeCouponUiData.viewType = 2
                        storeCouponUiData.descHtml = store.descHtml ?: ""
                    dataList.add(storeCouponUiData)
                }
            }
        }
    }

    return dataList
}
