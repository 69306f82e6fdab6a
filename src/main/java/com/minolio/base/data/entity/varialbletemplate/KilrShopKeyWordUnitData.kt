package com.minolio.base.data.entity.varialbletemplate

import com.minolio.base.data.entity.ssgbaby.SsgBabyParams

/**
 * One kid keyword: the member's kid sequence number and the recommendation params sent with it.
 */
data class KilrShopKeyWordUnitData(
    val mbrCldrSeq: String = "",
    val params: SsgBabyParams?
)
