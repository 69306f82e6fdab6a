package com.minolio.feature.nontemplate.starfield.store.data.entity

import java.util.ArrayList

// 스타필드 매장 상세 > 기획전 영역 데이터
data class SpecialShopDivListDiData(
    var divNm: String?,
    var specialShopList: ArrayList<SpecialShopListDiData>?
)
