/*
 * Immutable holder of two text fields, a DealItemUnit list, and link URL and text, all nullable.
 */
package com.minolio.base.data.entity

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

data class BrandList(

    val maiTitleNm1: String?,

    val subtitlNm1: String?,

    val itemList: ArrayList<DealItemUnit>?,

    val linkUrl: String?,

    val linkText: String?

)
