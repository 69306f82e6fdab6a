/*
 * Holds a filter's fixed key, editable name and selection flag, unchecked by default.
 */
package com.minolio.base.data.entity.ssgbaby

data class CheckFiletrInfo(
    val filterKey: String?,
    var filterName: String?,
    var check:Boolean = false
)
