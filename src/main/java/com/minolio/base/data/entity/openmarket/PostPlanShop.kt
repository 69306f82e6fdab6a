package com.minolio.base.data.entity.openmarket

/**
 * imgFileNm is the only non-null field; sizes, dates and endPlanShop stay strings.
 */
data class PostPlanShop(
    val dispCmptId : String?, //전시컴포넌트ID
    val dispCmptNm : String?, //전시컴포넌트명
    val imgFileNm : String, //이미지파일명
    val imgWidth : String?, //이미지사이즈W
    val imgHeight : String?, //이미지사이즈H
    val lnkdUrl : String?, //연결URL
    val banrRplcTextNm : String?, //배너
    val pnshopStrtDts : String?, //기획전시작일시
    val pnshopEndDts : String?, //기획전종료일시
    val endPlanShop : String? //종료기획전여부
)
