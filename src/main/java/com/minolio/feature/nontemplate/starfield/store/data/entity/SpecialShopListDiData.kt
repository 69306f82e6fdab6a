package com.minolio.feature.nontemplate.starfield.store.data.entity

import com.api.banner.data.entity.BannerList

// 스타필드 매장 상세 > 기획전 영역 > 이미지/링크/텍스트 데이터
data class SpecialShopListDiData(
    val shpgMgzDispDtlCd: String?,
    val offlineStrNm: String?,
    val shpgMgzGrpCd: String?,
    val shpgMgzContentGrpNm: String?,
    val shpgMgzId: String?,
    val shpgMgzNm: String?,

    // banner
    val link: String?,
    val addImgFileNm1: String?,
    val addBanrRplcTextNm1: String?
) : BannerList()
