/*
 * Holds one template title unit as nullable strings for title, subtitle, description texts,
 * colors, ad area, link, background image, alignment flag and font option. It is a template item
 * through BaseTemplateItemDiData and exposes its font setting through ITFontUiOption. A shorter
 * constructor covers the text-only case.
 */
package com.minolio.feature.template.data.entity.unit.title

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITFontUiOption

/**
 * Alignment stays the raw "Y"/"N" string, so readers of this class must interpret it themselves;
 * applySsgFont implements the ITFontUiOption member.
 */
data class TTitleUnitDiData(
    val maiTitleNm1: String?, // 제목영역입니다
    val maiTitleNm2: String?, // 부제목영역입니다.
    val subtitlNm1: String?, // 설명영역입니다.
    val subtitlNm2: String?, // sub설명영역입니다
    val mainTitleColorCd: String?, // 제목색상
    val subTitleColorCd: String?, // 설명색상
    val advertArea: String?, // 광고영역
    val linkUrl: String?, // 링크 url
    val hasCenterAlignment: String?, // Y이면 가운데 정렬 N이면 좌측정렬
    val imgFileNm: String?, // 배경이미지
    val highlightTextColorCd: String?, // 강조 텍스트 컬러
    override val applySsgFont: String?
) : BaseTemplateItemDiData(), ITFontUiOption {
    /**
     * For example, TTitleUnitDiData("Main", "Desc") fills only maiTitleNm1 and subtitlNm1 and
     * passes null for the other ten fields, including applySsgFont.
     */
    constructor(
        maiTitleNm1: String?,
        subtitlNm1: String?
    ) : this(
        maiTitleNm1 = maiTitleNm1,
        maiTitleNm2 = null,
        subtitlNm1 = subtitlNm1,
        subtitlNm2 = null,
        mainTitleColorCd = null,
        subTitleColorCd = null,
        advertArea = null,
        linkUrl = null,
        hasCenterAlignment = null,
        imgFileNm = null,
        highlightTextColorCd = null,
        applySsgFont = null
    )
}
