package com.minolio.feature.product.detail.data.entity.detail.base

//설문조사
data class SurveyInfo(
    val infoTxt: String?,
    val url: String?,
)
