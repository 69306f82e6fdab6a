/*
 * Holds a nullable list of tab banner items of MLNBTabInnerDiData type.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

import java.util.ArrayList

data class MNLBTabDiData(
    val tabBanrList: ArrayList<MLNBTabInnerDiData>?,
)
