/*
 * Wraps a nullable list of SrchwdrlItemDiData entries in a BaseClientModuleItemDiData subtype.
 */
package com.minolio.feature.search.result.data.entity.unit.srchwdrl

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import java.util.ArrayList

data class SrchwdrlDiData(
    val srchrlList: ArrayList<SrchwdrlItemDiData>?
): BaseClientModuleItemDiData()
