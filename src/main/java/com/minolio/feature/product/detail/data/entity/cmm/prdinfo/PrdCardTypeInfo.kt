package com.minolio.feature.product.detail.data.entity.cmm.prdinfo

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import java.util.ArrayList

/**
 * Every field is nullable with no default, so readers must handle each one being absent.
 */
data class PrdCardTypeInfo(
    /** 그라디언트 색 타입 */
    val gradientColorType: String?,
    /** 점포배송 텍스트  */
    val deliSiteTxt: String?,
    /** 정보문구 글자색 */
    val infoColor: String?,
    /** 아이콘 URL */
    val infoIconImgUrl: String?,
    /** 링크 URL */
    val infoUrl: String?,
    /** 정보아이템 리스트 */
    val infoList: ArrayList<PrdInfoItem>?
)
