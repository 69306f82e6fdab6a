/*
 * Models the sub-tab template area as a sealed set of three variants that share a TSubTabDiItem
 * page list and string flags; each variant only forwards its constructor arguments to the common
 * base fields.
 */
package com.minolio.base.data.entity.template.unit.subtab

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import java.util.ArrayList

/**
 * 서브탭 공통
 */
sealed class TSubTabDiData(
    val subPageList: ArrayList<TSubTabDiItem>?,
    val subPageOrdr: String?,
    val hasFixedLayer: String?,
    val hasImgRounded: String?,
): BaseTemplateAreaItem() {
    /**
     * Takes hasImgRightAngle third but passes it into the base's hasImgRounded slot, so
     * hasImgRounded reads back that value; _02 and _03 map it the same way.
     */
    class _01(
        subPageList: ArrayList<TSubTabDiItem>?,
        subPageOrdr: String?,
        hasImgRightAngle: String?,
        hasFixedLayer: String?
    ): TSubTabDiData(subPageList, subPageOrdr, hasFixedLayer, hasImgRightAngle) {
        /**
         * Only _01 has this flag; it is not a constructor parameter, so it stays null until set
         * after construction.
         */
        var hasNoImgSubTab: String? = null
    }

    class _02(
        subPageList: ArrayList<TSubTabDiItem>?,
        subPageOrdr: String?,
        hasImgRightAngle: String?,
        hasFixedLayer: String?
    ): TSubTabDiData(subPageList, subPageOrdr, hasFixedLayer, hasImgRightAngle)

    class _03(
        subPageList: ArrayList<TSubTabDiItem>?,
        subPageOrdr: String?,
        hasImgRightAngle: String?,
        hasFixedLayer: String?
    ): TSubTabDiData(subPageList, subPageOrdr, hasFixedLayer, hasImgRightAngle)
}
