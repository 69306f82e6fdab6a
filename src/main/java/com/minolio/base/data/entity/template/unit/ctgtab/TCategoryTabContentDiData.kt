package com.minolio.base.data.entity.template.unit.ctgtab

import com.minolio.base.data.entity.ssgbaby.SsgBabyCategory

/**
 * 07_카테고리 티어(카테고리 탭) - 개별 아이템
 */

data class TCategoryTabContentDiData(
    val dispCtgId: String?,     // 전시카테고리아이디
    val dispCtgNm: String?,     // 전시카테고리명
    val cornrSetId: String?,    // 적용매장ID
    val imgFileNm: String?,     // 아이콘 이미지
    val dispCtgDesc: String?,   // 전시 카테고리 설명
    val bakgrndColrCdVal: String?,  // 배경 컬러 코드 값
    val categories: ArrayList<SsgBabyCategory>?,
    val isActivated : String?,
    val isEnabled : String? = "true",
    val brandId: String?        // 브랜드 전시 ID
)
