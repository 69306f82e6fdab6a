package com.minolio.base.data.entity.themeset

/**
 * Either logo may be null, so callers must check before use.
 */
data class MallImage (
    val mainLogoImage: String?, // 메인 로고 이미지
    val subMallLogoImage: String? // sub 몰 로고 이미지
)
