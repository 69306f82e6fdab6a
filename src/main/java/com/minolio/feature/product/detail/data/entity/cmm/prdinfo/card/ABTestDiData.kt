package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.card

/**
 * All three experiment fields are nullable and may arrive absent.
 */
data class ABTestDiData(

    // 실험 정보
    val abtestInfo: String?,

    // 실험 key
    val abtestKey: String?,

    // 실험 버전
    val abtestVer: String?

)
