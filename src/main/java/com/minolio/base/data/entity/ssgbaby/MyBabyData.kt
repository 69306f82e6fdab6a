/*
 * Adapts a bare list of keyword units to the ITKeywordUnitData contract, so it can be used
 * wherever that interface is expected. Only the list comes from the constructor. Every other
 * member is a fixed null or empty default.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.base.data.entity.varialbletemplate.ITKeywordUnitData
import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData

import java.util.ArrayList

/**
 * Only the list is a constructor property, so equals, hashCode and copy ignore the body fields.
 * Two instances with the same list compare equal even when their selectedKid differs, and copy()
 * resets every body var to null.
 */
data class MyBabyData(
    override var kilrShopKeywordUnitList: ArrayList<KilrShopKeyWordUnitData>?
) : ITKeywordUnitData {
    override val dispCtgId: String? = null
    override val allBtnYn: String? = null
    override var hasEndless: String? = null
    override val genderType: String? = null
    override val ageType: String? = null
    override val tareaCd: String? = null
    override val lnkdUrl: String? = null
    override val hasMorePage: String? = null
    override val pageCmptId: String? = null
    override val maiTitleNm1: String? = null
    override val mainTitle1ColorCd: String = ""
    override val maiTitleNm2: String? = null
    override val mainTitle2ColorCd: String = ""
    override val subtitlNm1: String? = null
    override val subtitlNm2: String? = null
    override val unitType: String? = null
    override val titleColrCdVal: String? = null
    /**
     * Like hasEndless, hasFixedLayer and apiUrl, this is a var and may be set after construction.
     */
    override var selectedKid: KilrShopKeyWordUnitData? = null
    override val dataType: String? = null
    override val reactPrefix: String? = null
    override val pageSetId: String? = null
    override val pageId: String? = null
    override val cornrSetId: String? = null
    override val itemType: String? = null
    override val shppType: String? = null
    override var hasFixedLayer: String? = null
    override val hasLayerFix: String? = null
    override var apiUrl: String? = null
    override val hasTitle: String? = null
    override val hasNext: String? = null
}
