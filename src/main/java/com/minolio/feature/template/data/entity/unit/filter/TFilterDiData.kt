/*
 * Sealed filter template item whose data-class variants each hold nullable ArrayLists of
 * TFilterItemDiData options.
 */
package com.minolio.feature.template.data.entity.unit.filter

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * Being sealed, the type lets callers match every variant exhaustively. ShppOrItem splits entries
 * into filter, sort and view lists. TPMCategoryTab02DiData adds a background colour code and an
 * alignment flag kept as a String.
 */
sealed class TFilterDiData : BaseTemplateItemDiData() {

    //탭형
    data class TPMCategoryTab02DiData(
        val filterList: ArrayList<TFilterItemDiData>?,
        val maiTitleNm1: String?,
        val hasVerticalAlignment: String?,
        val bakgrndColrCdVal: String?
    ) : TFilterDiData()

    //우측 레이어 타입 (필터형식)
    data class Layer(
        val filterList: ArrayList<TFilterItemDiData>?,
        val maiTitleNm1: String?
    ) : TFilterDiData()

    //정렬,뷰타입,색,사이즈
    data class ShppOrItem(
        val filterList: ArrayList<TFilterItemDiData>?,
        val sortList: ArrayList<TFilterItemDiData>?,
        val viewList: ArrayList<TFilterItemDiData>?,
    ) : TFilterDiData()


}
