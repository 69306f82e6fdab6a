package com.minolio.base.data.entity.template.unit.content

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * Flag fields are Strings, not Boolean like displayCart; hasImgRightAngle and hasUiMargin default
 * to null and may be omitted.
 */
data class TContentDiData(
    val displayCart: Boolean?,
    val contentList: ArrayList<TContentContentDiData>?,
    /**
     * 가로스크롤 여부
     */
    val hasHoriScroll: String?,
    /**
     * 이미지 라운드 여부
     */
    val hasImgRightAngle: String? = null,
    /**
     * UI 여백 여부
     */
    val hasUiMargin: String? = null,
    /**
     * 좋아요 미노출 여부
     */
    val hasNoItemLike: String?
) : BaseTemplateAreaItem()
