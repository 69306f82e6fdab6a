/*
 * Pairs an optional on-air video entry with one optional BannerList, without extending
 * BaseTemplateItemDiData.
 */
package com.minolio.feature.template.data.entity.unit.tvonairvideo

import com.api.banner.data.entity.BannerList

data class TTvOnAirVideoFutureDiData(
    val onAirVideo: TTvOnAirVideoFutureItemDiData?,
    val banrList: BannerList?,
)
