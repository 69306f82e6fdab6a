package com.minolio.base.data.entity.ssgbaby

/**
 * A recommended-attribute group of the review filter: its name and attributes. selectItem is the
 * attribute chosen in the group and selectPosition its position; -1 means nothing is chosen.
 */
data class recomAttrGrp(
    val recomAttrGrpId: String? = null,
    val recomAttrGrpNm: String? = null,
    val recomAttrList: ArrayList<SsgBabyRecomAttr>? = null,
    var selectItem: SsgBabyRecomAttr? = null,
    var selectPosition: Int = -1
)
