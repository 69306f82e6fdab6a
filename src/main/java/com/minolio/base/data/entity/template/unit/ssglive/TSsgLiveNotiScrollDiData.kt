package com.minolio.base.data.entity.template.unit.ssglive

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import java.util.ArrayList

/**
 * SSG LIVE 공지 스크롤형
 */
data class TSsgLiveNotiScrollDiData(
    val banrList: ArrayList<BannerList>?,
) : BaseTemplateAreaItem()
