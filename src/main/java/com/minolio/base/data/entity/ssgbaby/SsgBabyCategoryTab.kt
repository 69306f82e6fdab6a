/*
 * Adapts a category tab list to ITCategoryTab. Only dispCtgList comes from the caller. Every other
 * member starts at a fixed default: null for most, empty strings for the two title colors and 0
 * for the selected index. The var members can be reassigned later to hold the URL, colors, layout
 * flags, filter references and current selection.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem
import com.minolio.base.data.entity.varialbletemplate.FilterListData
import com.minolio.base.data.entity.varialbletemplate.GiftSvcThemeList
import com.minolio.base.data.entity.varialbletemplate.ITCategoryTab

import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * As a data class with one constructor property, its equals, hashCode, copy and toString use only
 * dispCtgList, so changed body vars neither affect equality nor carry over through copy.
 */
data class SsgBabyCategoryTab(

    override val dispCtgList: ArrayList<CategoryTabItem>?

): ITCategoryTab {

    override val ageType: String? = null
    override val allBtnYn: String? = null
    override var apiUrl: String? = null
    override var bakgrndColrCdVal: String? = null
    override val cornrSetId: String? = null
    override val dataType: String? = null
    override val dispCtgId: String? = null

    /**
     * Weak references do not keep the filter data alive, so get() may return null once it is
     * collected.
     */
    override var filterWeakRef: WeakReference<FilterListData>? = null
    override var giftFilterWeakRef: WeakReference<GiftSvcThemeList>? = null

    override val genderType: String? = null
    override val hasDesc: String? = null
    override var hasEndless: String? = null
    override var hasFixedLayer: String? = null
    override val hasImgRightAngle: String? = null
    override val hasLayerFix: String? = null
    override val hasMorePage: String? = null
    override val hasNext: String? = null
    override val hasTitle: String? = null
    override val itemType: String? = null
    override val lnkdUrl: String? = null
    override val maiTitleNm1: String? = null
    override val maiTitleNm2: String? = null
    override val mainTitle1ColorCd: String = ""
    override val mainTitle2ColorCd: String = ""

    override val pageCmptId: String? = null
    override val pageId: String? = null
    override val pageSetId: String? = null
    override val reactPrefix: String? = null
    override var selectedCtgIndex: Int = 0
    override var selectedCtgItem: CategoryTabItem? = null
    override val shppType: String? = null
    override val subtitlNm1: String? = null
    override val subtitlNm2: String? = null
    override val tareaCd: String? = null
    override val titleColrCdVal: String? = null
    override val unitType: String? = null
    override var wholeBakgrndColrCdVal: String? = null

}
