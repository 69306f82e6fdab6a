package com.minolio.feature.template.data.entity.unit.talk

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITFontUiOption
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption
import java.util.ArrayList

/**
 * 톡톡-투표 스와이프
 */
data class TTalkVoteSwipeDiData(
    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,
    override val applySsgFont: String?,
    val linkUrl: String?,
    val imgFileNm: String?,
    val bakgrndColrCdVal: String?,
    val titleColrCdVal: String?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val dispTalkList: ArrayList<TalkDetailDiData>?
) : ITRoundUiOption, ITFontUiOption, BaseTemplateItemDiData()
