/*
 * Carries the data for a swipeable banner template unit as an immutable data class.
 */
package com.minolio.base.data.entity.template.unit.banrswipe

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.template.THasImgRightAngleOption

import java.util.ArrayList

/**
 * Every field is nullable; hasImgRightAngle overrides the property that THasImgRightAngleOption
 * requires.
 */
data class TBannerSwipeRadiusDiData(
    val banrList: ArrayList<BannerList>?,
    val excldAdLabel: String?,
    override val hasImgRightAngle: String?
): BaseTemplateAreaItem(), THasImgRightAngleOption
