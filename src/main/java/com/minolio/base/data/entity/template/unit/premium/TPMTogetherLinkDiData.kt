package com.minolio.base.data.entity.template.unit.premium

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 탬플릿 배너형인 경우
 * @property banrList 배너 리스트
 */
data class TPMTogetherLinkDiData(
    val banrList: ArrayList<BannerList>?
) : BaseTemplateAreaItem()
