package com.minolio.base.data.entity.template.unit.premium

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 탬플릿 퀵배너인 경우
 * @property banrList 배너리스트
 * @property hasExpandAll 열기 button 노출 여부
 */
data class TPMQuickTripleDiData(
    val banrList: ArrayList<BannerList>?,
    val hasExpandAll: String?
) : BaseTemplateAreaItem()
