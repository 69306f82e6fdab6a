package com.api.launch.setup.data

import androidx.annotation.Keep
import com.api.launch.abcmm.AppBarDiData
import com.api.launch.abcmm.BigEventFloatingInfoItemDiData
import com.api.launch.abcmm.GroupComCornrDataInfoDiData
import com.api.launch.abcmm.LiveCommerceFloatInfoDiData
import com.api.launch.abcmm.SeasonCornrDataInfoItemDiData
import com.api.launch.abcmm.ServiceFloatingInfoDiData
import com.api.launch.abcmm.TooltipInfoDiData
import java.util.ArrayList

/**
 * 메뉴
 */
@Keep
data class CommonMenuDiData(
    @JvmField var siteList: ArrayList<SiteListDiData>? = null,
    var tooltipInfo: ArrayList<TooltipInfoDiData>? = null,
    var groupComCornrDataInfo: ArrayList<GroupComCornrDataInfoDiData>? = null,
    var serviceFloatingInfo: ArrayList<ServiceFloatingInfoDiData>? = null,
    var bigEventFloatingInfo: ArrayList<BigEventFloatingInfoItemDiData>? = null,
    var seasonCornrDataInfo: ArrayList<SeasonCornrDataInfoItemDiData>? = null,
    var liveCommerceFloatInfo: LiveCommerceFloatInfoDiData? = null,
    var appBar: AppBarDiData? = null
)
