package com.minolio.feature.template.data.entity.unit.tvonairvideo

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

/**
 * TV방송 온에어 영상
 */
data class TTvOnAirVideoDiData(
    val brocUrl: String?, // rtsp주소
    val liveVideoApiUrl: String?, // liveVideoApiUrl api주소
    val brocStrtDts: String?, // 방송 시작 일시
    val brocEndDts: String?, // 방송 종료 일시
    val brocNm: String?, // 방송명
    val imgFileNm: String?, // 방송 이미지 파일명
    val banrList: ArrayList<BannerList>?,
) : BaseTemplateItemDiData()
