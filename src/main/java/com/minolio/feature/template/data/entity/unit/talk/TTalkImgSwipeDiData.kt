package com.minolio.feature.template.data.entity.unit.talk

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITFontUiOption
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

/**
 * The three overridden fields satisfy ITRoundUiOption and ITFontUiOption. As a data class, equals
 * and hashCode compare every field, including the whole dispTalkList.
 */
data class TTalkImgSwipeDiData(
    override val hasImgRightAngle: String?,  //itemImg 직각모서리 여부
    override val hasImgRounded: String?, //itemImg 둥근모서리 여부
    override val applySsgFont: String?, //폰트SSG 적용여부
    val linkUrl: String?,       //	String	링크 url
    val imgFileNm: String?,     //	String	이미지 파일명
    //타이틀
    val titleColrCdVal: String?,   //	String	타이틀 색상 정보
    val maiTitleNm1: String?,   //	String	타이틀 명1
    val maiTitleNm2: String?,   //	String	타이틀 명2
    val subtitlNm1: String?,    //	String	서브타이틀 명1
    val dispTalkList: ArrayList<TalkDetailDiData>?, //dispTalkList	ArrayList	dispTalkList 구조
) : BaseTemplateItemDiData(), ITRoundUiOption, ITFontUiOption
