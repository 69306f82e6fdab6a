/*
 * Carries category header data as a client module item: share info, the current, prior and sibling
 * categories, button strings, texts, URLs and a sticky flag.
 */
package com.minolio.feature.category.module.data.entity.unit.ctgheader

import com.api.share.ShareInfoDiData
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

/**
 * All twelve properties are nullable with no defaults, so each must be passed explicitly, possibly
 * as null.
 */
data class CtgHeaderDiData(
    val shareInfo: ShareInfoDiData?,
    val priorCtgInfo: DisplayCategoryItemDiData?,
    val currDispCtg: DisplayCategoryItemDiData?,
    val siblingCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val priorCtgList: ArrayList<DisplayCategoryItemDiData>?,
    val btnList: ArrayList<String>?,
    val title: String?,
    val deliveryInfo: String?,
    val modulePropId: String?,
    val autoTypingUrl: String?,
    val mainUrl: String?,
    val isSticky: Boolean?
) : BaseClientModuleItemDiData()
