package com.minolio.feature.nontemplate.starfield.store.data.entity

import com.minolio.feature.nontemplate.starfield.home.data.entity.BanrInfoDiData
import com.minolio.feature.nontemplate.starfield.home.data.entity.LinkInfoDiData
import com.minolio.feature.nontemplate.starfield.home.data.entity.MapInfoDiData
import java.util.ArrayList

// 스타필드 매장 상세
data class StarfieldStoreDiData(
    val mapInfo: MapInfoDiData?,
    val banrInfo: BanrInfoDiData?,
    val linkInfo: LinkInfoDiData?,
    val specialShopDivList: ArrayList<SpecialShopDivListDiData>?
)
