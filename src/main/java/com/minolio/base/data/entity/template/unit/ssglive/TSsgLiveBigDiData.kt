package com.minolio.base.data.entity.template.unit.ssglive

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import java.util.ArrayList

/**
 *  SSG LIVE 빅 이미지 롤링형
 */
data class TSsgLiveBigDiData(
    val banrList: ArrayList<BannerList>?,
) : BaseTemplateAreaItem()
