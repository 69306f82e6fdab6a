/*
 * Groups an optional title, a nullable list of FAQ items and a viewAllUrl into one client module
 * item.
 */
package com.minolio.feature.search.result.data.entity.unit.faqcollection

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class FaqCollectionDiData(
    val faqList: ArrayList<FaqCollectionItemDiData>?,
    val viewAllUrl: String?,
    val title: String?
) : BaseClientModuleItemDiData()
