/*
 * A display category with an id, a name and a mutable selection flag that starts false.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyCategory(
    val dispCtgId: String?,
    val dispCtgNm: String,
    var isSelected: Boolean = false
)
