package com.minolio.base.data.entity.varialbletemplate

import java.lang.ref.WeakReference
import java.util.ArrayList

import unnamed.StringUtils
import unnamed.isTrueY

/**
 * The filter links are weak, and GiftSvcThemeList holds this tab weakly in return. Neither side
 * keeps the other alive, so another owner must hold them.
 */
interface ITCategoryTab : ITVariableAreaItem {
    val hasImgRightAngle: String?
    val dispCtgList: ArrayList<CategoryTabItem>?
    var bakgrndColrCdVal: String?
    var wholeBakgrndColrCdVal: String?

    var selectedCtgIndex: Int
    var selectedCtgItem: CategoryTabItem?
    var filterWeakRef: WeakReference<FilterListData>?
    var giftFilterWeakRef: WeakReference<GiftSvcThemeList>?



    /**
     * 전체 배경 색상 값이 유효하면 그 값을, 아니면 #f5f5f5 를 사용한다.
     */
    /**
     * A tab area fixed as a layer (hasLayerFix) loads its tabs' lists endlessly under the layer.
     */
    val isLayerEndress: Boolean
        get() = hasLayerFix.isTrueY()

    val categoryTabBG: String get() {
        return if ( StringUtils.isValid(wholeBakgrndColrCdVal) ) wholeBakgrndColrCdVal!! else "#f5f5f5"
    }
}
