/*
 * Holds one banner's display data as nullable strings, with equality and hashing defined over
 * every field except siteNo, so banners that differ only by site number compare equal.
 */
package com.velrovan.entity

data class GroupComCornrDataInfo(
        //사이트번호
        val siteNo: String?,
        //배너노출일시
        val floatingStrtDts: String?,
        //배너종료일시
        val floatingEndDts: String?,
        //링크URL
        val linkUrl: String?,
        //배너ID
        val banrId: String?,
        //배너이미지명
        var banrImgNm: String?,
        //배너이미지명2
        var banrImgNm2: String?,
        //배너대체텍스트
        val banrRplcText: String?,
        //광고배너여부
        var advertYn: String?,

        var mainTitle: String?,

        var subTitle: String?
) {
    // siteNo는 비교 대상에서 제외한다.
    override fun equals(other: Any?): Boolean {
        // Compares field by field with ==, so two null values count as equal.
        return other is GroupComCornrDataInfo
                && floatingStrtDts == other.floatingStrtDts
                && floatingEndDts == other.floatingEndDts
                && linkUrl == other.linkUrl
                && banrId == other.banrId
                && banrImgNm == other.banrImgNm
                && banrImgNm2 == other.banrImgNm2
                && banrRplcText == other.banrRplcText
                && advertYn == other.advertYn
                && mainTitle == other.mainTitle
                && subTitle == other.subTitle
    }

    /**
     * Hashes the same ten fields that equals compares, which keeps the hashes of equal objects
     * equal; several fields are var, so changing one after storing the object in a hash-based
     * collection changes its hash.
     */
    override fun hashCode(): Int = listOf(
            floatingStrtDts, floatingEndDts, linkUrl, banrId, banrImgNm,
            banrImgNm2, banrRplcText, advertYn, mainTitle, subTitle,
    ).hashCode()
}
