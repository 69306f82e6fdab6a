/*
 * Filter detail reply body: a nullable list whose items may be any BaseFilterDetailFrontItemDiData
 * subtype, plus optional react data.
 */
package com.minolio.feature.filter.detail.front.data.entity

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData
import com.minolio.feature.filter.abcmm.data.entity.BaseFilterDetailFrontItemDiData

import java.util.ArrayList

data class FilterDetailFrontDiData(
    val dataList: ArrayList<out BaseFilterDetailFrontItemDiData>?,
    val react: ClientModuleReactDiData?
)
