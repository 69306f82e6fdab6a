/*
 * Describes one page of item results. Page, size and next-page flag are kept as text with
 * defaults; itemList must be supplied.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

data class MyBabyItemData(
    val mbrCldrSeq: String = "",
    val page: String = "1",
    val pageSize: String = "40",
    val hasNext: String = "false",
    val itemList: ArrayList<ItemUnit>?
)
