/*
 * Immutable holder of nullable strings and a nullable ItemUnit list, with data-class equality and
 * copy.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TvSweepContent(
    val dpvdId: String?,
    val title: String?,
    val imgFileNm: String?,
    val dataTypeCd: String?,
    val dataFileNm: String?,
    val itemList: ArrayList<ItemUnit>?
)
