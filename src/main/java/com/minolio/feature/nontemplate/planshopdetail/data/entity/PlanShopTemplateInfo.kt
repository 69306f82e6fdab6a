/*
 * Immutable data class of six nullable strings, compared and copied by value.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

data class PlanShopTemplateInfo(
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val subtitlNm2: String?,
    val speSalestrNm: String?,
    val imgFileNm: String?
)
