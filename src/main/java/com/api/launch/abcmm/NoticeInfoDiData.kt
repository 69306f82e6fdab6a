package com.api.launch.abcmm

/**
 * 공지사항 정보 셋팅을 위함***/
data class NoticeInfoDiData (
    var title: String? = null,      //제목
    var lnkdUrl: String? = null     //url
)
