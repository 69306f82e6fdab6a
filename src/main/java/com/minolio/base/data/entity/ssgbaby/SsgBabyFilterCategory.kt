/*
 * Display category with nested child categories and a selection flag, false by default.
 */
package com.minolio.base.data.entity.ssgbaby

import java.util.ArrayList

data class SsgBabyFilterCategory(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val categories: ArrayList<SsgBabyCategory>?,
    var isSelected: Boolean? = false
)
