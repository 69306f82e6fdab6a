package com.api.obsano.data.entity

/**
 * All fields are nullable strings, so callers must handle absent values, including exposure start
 * and end.
 */
data class MallDiData(
    val mallImgStrtDts: String?,    //노출시작일시
    val banrRplcText: String?,      //배너대체문구
    val mallImgEndDts: String?,     //노출종료일시
    val mallImgNm: String?,         //몰상단이미지명
    val linkUrl: String?,           //링크URL
    val mallMaiTitleNm: String?,    //배너문구
    val banrId: String?,            //몰상단배너id
    val eventYn: String?,           //이벤트여부
    val badgeType: String?,         //라벨명
    val mallTitleNm: String?,       //몰상단요약설명
    val mallSiteNo: String?,        //몰Id
)
