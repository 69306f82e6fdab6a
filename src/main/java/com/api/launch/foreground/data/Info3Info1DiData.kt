/*
 * Groups several optional lists and one single record in one data class, each left null unless
 * assigned. Most fields are mutable and exposed as plain Java fields.
 */
package com.api.launch.foreground.data

import com.api.launch.abcmm.BigEventFloatingInfoItemDiData
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.api.launch.abcmm.TooltipInfoDiData
import com.api.launch.setup.data.SiteListDiData

data class Info3Info1DiData(
    @JvmField var bigEventFloatingInfo: ArrayList<BigEventFloatingInfoItemDiData>? = null,
    @JvmField var seasonCornrDataInfo: ArrayList<SeasonCornrDataInfoItemDiData>? = null,
    @JvmField var groupComCornrDataInfo: ArrayList<GroupComCornrDataInfoDiData>? = null,
    @JvmField var serviceFloatingInfo: ArrayList<ServiceFloatingInfoDiData>? = null,// 서비스플로팅
    @JvmField var tooltipInfo: ArrayList<TooltipInfoDiData>? = null,// 툴팁
    @JvmField var liveCommerceFloatInfo: LiveCommerceFloatInfoDiData? = null, // 라이브 커머스
    val siteList: List<SiteListDiData>? = null
)
