/*
 * Immutable holder of six nullable strings, all passed explicitly since none have defaults.
 */
package com.api.launch.option.data

data class GroceryFoodNonOperatingPopupInfoDiData(
    val maiTitleNm1: String?,
    val subtitlNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm2: String?,
    val lnkdUrl: String?,
    val desc: String?
)
