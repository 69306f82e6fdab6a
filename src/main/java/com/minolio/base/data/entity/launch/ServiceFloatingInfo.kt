package com.minolio.base.data.entity.launch

/** 플로팅 배너 개별 정보 */
data class ServiceFloatingInfo (
    val siteNo: String?,
    val floatingStrtDts: String?,
    val floatingEndDts: String?,
    val linkUrl: String?,
    val banrId: String?,
    var banrImgNm: String?,
    var banrImgNm2: String?,
    val banrRplcText: String?,
    var advertYn: String?,
    var mainTitle: String?,
    var subTitle: String?,
    var targetUrl: String?
)
