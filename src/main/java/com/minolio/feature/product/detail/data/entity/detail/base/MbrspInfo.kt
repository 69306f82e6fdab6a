package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 멤버십 혜택 정보 데이터 클래스
 *
 * @property mbrspBanr 멤버십 혜택 정보 바
 */
data class MbrspInfo(
    val mbrspOfferInfo: MbrspOfferInfo?,
    val mbrspBanr: MbrspBanr?,
    val mbrspItemBanr: MbrspItemBanr?
) {
    /**
     *  멤버십 혜택 offer info data class
     */
    data class MbrspOfferInfo(
        val msg: String?,
        val url: String?
    )

    /**
     * 멤버십 혜택 정보 바 info data class
     *
     * @property rplcText 대체 텍스트
     */
    data class MbrspBanr(
        val imgUrl: String?,
        val linkUrl: String?,
        val rplcText: String?,
        val banrNm: String?
    )

    /***
     * mbrspItemBanr
     *
     * @property imgUrl 이미지 url
     * @property linkUrl 링크 url
     * @property rplcText 대체 텍스트
     */
    data class MbrspItemBanr(
        val imgUrl: String?,
        val linkUrl: String?,
        val rplcText: String?
    )
}
