/*
 * Groups a deal item's option, freebie, hope-shipping-date and order-option lists, any of which
 * may be null, with a nullable hope-shipping string.
 */
package com.minolio.feature.product.detail.data.entity.deal

import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOrdOptnList
import java.util.ArrayList

/**
 * No property has a default, so every construction must pass all five values, null included.
 */
data class DealItemOptionFrebieList(

    // 옵션
    val uitemList: ArrayList<DealUItemList>?,

    // 사은품
    val frebieList: ArrayList<DealFrebieList>?,

    // 희망배송일자 목록
    val hopeShppList: ArrayList<PDHopeShppList>?,

    val itemOrdOptnList: ArrayList<PDItemOrdOptnList>?,

    // 희망배송일 정보
    val hopeShppStr: String?
)
