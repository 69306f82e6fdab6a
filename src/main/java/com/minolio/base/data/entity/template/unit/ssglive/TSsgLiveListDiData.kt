package com.minolio.base.data.entity.template.unit.ssglive

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import java.util.ArrayList

/**
 * SSG LIVE 리스트형
 */
data class TSsgLiveListDiData(
    val banrList: ArrayList<BannerList>?,
) : BaseTemplateAreaItem()
