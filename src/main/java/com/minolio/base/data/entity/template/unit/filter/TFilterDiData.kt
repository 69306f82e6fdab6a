/*
 * Template-area filter data in two variants, each holding a nullable TFilterDiItem list and
 * extending BaseTemplateAreaItem.
 */
package com.minolio.base.data.entity.template.unit.filter

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import java.util.ArrayList

sealed class TFilterDiData : BaseTemplateAreaItem() {

    data class _01(
        val filterList: ArrayList<TFilterDiItem>?,
        val sortList: ArrayList<TFilterDiItem>?
    ) : TFilterDiData()

    /**
     * Unlike _01, it has no sort list, and its alignment flag and background value are raw
     * strings.
     */
    data class Layer(
        val filterList: ArrayList<TFilterDiItem>?,
        val maiTitleNm1: String?,
        val hasVerticalAlignment: String?,
        val bakgrndColrCdVal: String?
    ) : TFilterDiData()
}
