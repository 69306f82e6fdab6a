package com.api.launch.abcmm

/**
 * android Home Banner (Main & Middle) Data
 */
data class ServiceFloatingInfoDiData(
    val banrId: String?,                                //배너아이디
    var banrImgNm2: String?,                            //졀취된 이미지
    var banrImgNm: String?,                             //놀치된 이미지
    val banrRplcText: String?,                          //대체문구
    val floatingEndDts: String?,                        //배너종료일자
    val floatingStrtDts: String?,                       //배너시작일자
    val linkUrl: String?,                               //이동 URL
    var mainTitle: String?,
    var subTitle: String?,
    var targetUrl: String?,
    var advertYn: String?,                              //광고여부
)
