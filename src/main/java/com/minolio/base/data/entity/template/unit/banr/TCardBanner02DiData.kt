/*
 * Holds one card banner area: banners, two main and two sub titles, and background styling.
 */
package com.minolio.base.data.entity.template.unit.banr

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * No property has a default, so each must be passed explicitly, possibly as null.
 */
data class TCardBanner02DiData(
    val banrList: ArrayList<BannerList>?, // banner list
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val subtitlNm2: String?,
    val bakgrndColrCdVal: String?, // background color
    val hasGradation: String? // whether gradation
) : BaseTemplateAreaItem()
