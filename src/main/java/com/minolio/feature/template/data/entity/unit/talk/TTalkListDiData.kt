package com.minolio.feature.template.data.entity.unit.talk

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

/**
 * Implements only ITRoundUiOption, so unlike the swipe variant it carries no font option. Equality
 * also compares dispTalkList.
 */
data class TTalkListDiData(
    override val hasImgRightAngle: String?,  //itemImg 직각모서리 여부
    override val hasImgRounded: String?, //itemImg 둥근모서리 여부

    val dispTalkList: ArrayList<TalkDetailDiData>?, //	ArrayList	dispTalkList 구조

    val hasNoRegDate: String?,  //Y - 날짜 미표출
) : BaseTemplateItemDiData(), ITRoundUiOption
