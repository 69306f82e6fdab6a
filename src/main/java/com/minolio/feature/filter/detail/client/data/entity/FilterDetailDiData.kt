/*
 * Response payload holding a nullable list of filter screens and a nullable react section.
 */
package com.minolio.feature.filter.detail.client.data.entity

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

data class FilterDetailDiData(
    val dataList: ArrayList<FilterDetailScreenDiData>?,
    val react: ClientModuleReactDiData?
)
