/*
 * Nullable banner entry for the starfield home reply; extending BannerList lets it join banner
 * lists.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

import com.api.banner.data.entity.BannerList

data class BanrInfoDiData(
    val time: String?,
    val banrImg: String?,
    val today: String?,
    val date: String?,
    val banrStrDesc: String?
): BannerList()
