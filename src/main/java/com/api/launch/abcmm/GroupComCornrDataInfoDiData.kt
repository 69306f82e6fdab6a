package com.api.launch.abcmm

/**
 * @param advertYn 광고노출구분( Y: 노출, N: 미노출 ), floating객체 노출
 */
data class GroupComCornrDataInfoDiData(
  val siteNo: String?,
  val banrId: String?,
  var banrImgNm2: String?,
  var banrImgNm: String?,
  val banrRplcText: String?,
  val floatingEndDts: String?,
  val floatingStrtDts: String?,
  val linkUrl: String?,
  var mainTitle: String?,
  var subTitle: String?,
  var advertYn: String?,
) {
  // siteNo is not part of the comparison
  override fun equals(other: Any?): Boolean =
    other is GroupComCornrDataInfoDiData &&
      floatingStrtDts == other.floatingStrtDts &&
      floatingEndDts == other.floatingEndDts &&
      linkUrl == other.linkUrl &&
      banrId == other.banrId &&
      banrImgNm == other.banrImgNm &&
      banrImgNm2 == other.banrImgNm2 &&
      banrRplcText == other.banrRplcText &&
      advertYn == other.advertYn &&
      mainTitle == other.mainTitle &&
      subTitle == other.subTitle

  // hash over the compared fields
  override fun hashCode(): Int = listOf(
    floatingStrtDts, floatingEndDts, linkUrl, banrId, banrImgNm,
    banrImgNm2, banrRplcText, advertYn, mainTitle, subTitle,
  ).hashCode()
}
