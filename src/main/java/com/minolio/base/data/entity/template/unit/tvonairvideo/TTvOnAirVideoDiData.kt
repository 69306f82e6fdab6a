/*
 * Template area item for an on-air video unit, with no logic of its own; every field is nullable,
 * including the URL strings brocUrl and liveVideoApiUrl and the banner list banrList.
 */
package com.minolio.base.data.entity.template.unit.tvonairvideo

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

data class TTvOnAirVideoDiData(
    val brocUrl: String?,
    val liveVideoApiUrl: String?,
    val brocStrtDts: String?,
    val brocEndDts: String?,
    val brocNm: String?,
    val imgFileNm: String?,
    val banrList: ArrayList<BannerList>?
) : BaseTemplateAreaItem()
