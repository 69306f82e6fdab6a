package com.api.launch.abcmm

/**
 * 광판 로고 이미지 Data**/
data class SiteNmDispInfoItemDiData(
    var siteNo: String? = null,         //리스트 구분용
    var siteNoSeq: String? = null,      //디스플레이 순서
    var dispTxt: String? = null,        //노출문구
    var dispColor: String? = null,      //표시 색상값 ex)#FFFFFF
    var imgFileNm: String? = null,      //로고 파일명
)
