/*
 * Template area item carrying a nullable banner list; LoginViewModel reads only its first entry.
 */
package com.minolio.feature.login.data.entity

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

data class BannerDiData(
    val banrList: ArrayList<BannerList>?
) : BaseTemplateItemDiData()
