package com.minolio.feature.template.data.entity.unit.content

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

import java.util.ArrayList

/**
 * 콘텐츠 목록
 */
data class TContentDiData(
    val displayCart: Boolean?,
    val contentList: ArrayList<TContentItemDiData>?,
    /**
     * 가로스크롤 여부
     */
    val hasHoriScroll: String?,

    /**
     * UI마진여부
     */
    val hasUiMargin: String?,

    /**
     * 상품좋아요 미노출 여부
     */
    val hasNoItemLike: String?,

    override val hasImgRightAngle: String?,

    override val hasImgRounded: String?
) : BaseTemplateItemDiData(), ITRoundUiOption
