/*
 * Contract for four nullable title strings, which MemoSearchInnerDataList fills from its
 * constructor.
 */
package com.minolio.feature.nontemplate.memo.data.entity

interface MemoSearchTitleUiData {
    val maiTitleNm1: String?
    val maiTitleNm2: String?
    val subTitlNm1: String?
    val subTitlNm2: String?
}
