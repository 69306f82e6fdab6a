/*
 * Carries one brand-rank template area: a nullable list of ranked records and a top-separator
 * value, on the shared template-area base.
 */
package com.minolio.base.data.entity.template.unit.brandrank

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

data class TBrandRankItemDiData(

    val contentList: ArrayList<TBrandRankItemDiItem>?,     // 레코드

    val displayItemTopArea: String?                       // 라인구분 상단
) : BaseTemplateAreaItem()
