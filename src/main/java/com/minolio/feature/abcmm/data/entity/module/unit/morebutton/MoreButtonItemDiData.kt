/*
 * Pairs a nullable title with a nullable ClientModuleItemUnit list, and extends no base class.
 */
package com.minolio.feature.abcmm.data.entity.module.unit.morebutton

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit

import java.util.ArrayList

data class MoreButtonItemDiData (
    val moreTitle: String?,
    val moreList: ArrayList<ClientModuleItemUnit>?
)
