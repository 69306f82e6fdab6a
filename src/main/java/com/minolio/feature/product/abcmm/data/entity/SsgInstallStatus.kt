package com.minolio.feature.product.abcmm.data.entity

/**
 * @property ssgInstallNm 설치 안내명
 * @property ssgInstallYn 설치 여부
 */
data class SsgInstallStatus(
    val ssgInstallNm: String?,
    val ssgInstallYn: String?
)
