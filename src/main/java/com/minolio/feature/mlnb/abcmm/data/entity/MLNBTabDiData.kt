/*
 * Wraps a nullable list of nested tab entries. The inherited tab fields are left out of the data
 * class's equals and copy.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import java.util.ArrayList

data class MLNBTabDiData(
    val tabBanrList: ArrayList<MLNBTabInnerDiData>?
): MLNBTabInnerDiData()
