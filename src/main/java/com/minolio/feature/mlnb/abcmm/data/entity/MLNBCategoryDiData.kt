/*
 * Wraps a nullable list of top-level category entries.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

data class MLNBCategoryDiData(
    val ctgList: ArrayList<MLNBCategoryInnerDiData>?
)
