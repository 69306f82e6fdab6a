/*
 * Holds one banner tag target: nullable string fields for its position, name, type, link and item
 * prices, plus a mutable list of ShppcstInfo entries, the only reassignable property.
 */
package com.api.banner.data.entity

import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo

data class BanrTagTgtItemDiData (
    val xcorVal: String?,
    val ycorVal: String?,
    val spbuDireNm: String?,
    val banrTagTgtId: String?,
    val banrTagTgtDispNm: String?,
    val banrTagTgtTypeCd: String?,
    // 딥링크
    val lnkdUrl: String?,
    val itemId: String?,
    val itemNm: String?,
    val itemLnkd: String?,
    val strikeOutPrc: String?,
    val dcRate: String?,
    val displayPrc: String?,
    var shppcstInfo: java.util.ArrayList<ShppcstInfo>?
)
