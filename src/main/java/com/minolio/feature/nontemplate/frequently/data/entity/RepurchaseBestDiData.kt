/*
 * Response payload with a nullable item list and a nullable hasNext flag.
 */
package com.minolio.feature.nontemplate.frequently.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class RepurchaseBestDiData(
    val resultList: ArrayList<ItemUnit>?,
    val hasNext: Boolean?
)
