/*
 * Plain record of five nullable strings, with only data-class equality, copy and destructuring.
 */
package com.minolio.feature.nontemplate.memo.data.entity

data class MemoSearchReact(
    val commId: String?,
    val unitInx: String?,
    val unitText: String?,
    val tareaCd: String?,
    val commData: String?
)
