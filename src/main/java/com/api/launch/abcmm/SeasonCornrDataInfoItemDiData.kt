package com.api.launch.abcmm

/**
 * 외판썸 계절 부유 Banner Data**/
data class SeasonCornrDataInfoItemDiData(
    val banrId: String?,            //배너아이디
    val banrImgNm: String?,         //배너이미지명
    val banrRplcText: String?,      //배너대체문구
    val floatingStrtDts: String?,   //시작일시
    val floatingEndDts: String?,    //종료일시
    val linkUrl: String?,           //링크URL
    val siteNo: String?             //외판과 광판을 구분해 광판사용, Defalut사용은 외판
)
