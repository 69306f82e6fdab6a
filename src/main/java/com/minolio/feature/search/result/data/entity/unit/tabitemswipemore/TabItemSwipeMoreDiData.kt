/*
 * Holds a swipe-tab module, made of keyword tabs and the item units shown, and either list may be
 * null.
 */
package com.minolio.feature.search.result.data.entity.unit.tabitemswipemore

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class TabItemSwipeMoreDiData(
    val keywordList: ArrayList<TabItemSwipeMoreTabItemDiData>?,
    val itemList: ArrayList<ClientModuleItemUnit>?,
) : BaseClientModuleItemDiData()
