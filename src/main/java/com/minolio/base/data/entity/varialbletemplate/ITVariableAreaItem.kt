package com.minolio.base.data.entity.varialbletemplate

import unnamed.isBoolean
import unnamed.isTrueY

/**
 * The values every area of a variable template carries: where it sits on the page (page, set,
 * corner and component ids), how it is titled and coloured, which api fills it and how it pages.
 * Flags are kept as the "Y"/"N" or "true"/"false" strings the server sends.
 */
interface ITVariableAreaItem {
    val ageType: String?
    val allBtnYn: String?
    var apiUrl: String?
    val cornrSetId: String?
    val dataType: String?
    val dispCtgId: String?
    val genderType: String?
    val hasDesc: String? get() = null
    var hasEndless: String?
    var hasFixedLayer: String?
    val hasLayerFix: String?
    val hasMorePage: String?
    val hasNext: String?
    val hasTitle: String?
    val itemType: String?
    val lnkdUrl: String?
    val maiTitleNm1: String?
    val maiTitleNm2: String?
    val mainTitle1ColorCd: String?
    val mainTitle2ColorCd: String?
    val pageCmptId: String?
    val pageId: String?
    val pageSetId: String?
    val reactPrefix: String?
    val shppType: String?
    val subtitlNm1: String?
    val subtitlNm2: String?
    val tareaCd: String?
    val titleColrCdVal: String?
    val unitType: String?

    /**
     * hasFixedLayer read as a flag ("Y" or "true").
     */
    val isFixedLayer: Boolean
        get() = hasFixedLayer.isTrueY()

    /**
     * hasMorePage read as a flag; null when the area sends no Y/N or true/false value, so a caller
     * can fall back to another source.
     */
    val isMorePage: Boolean?
        get() = if (hasMorePage.isBoolean()) hasMorePage.isTrueY() else null
}
