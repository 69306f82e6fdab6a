/*
 * Sealed event item type with singleton layouts List and Scroll; neither passes a value, so
 * titleColrCdVal stays null for both.
 */
package com.minolio.feature.template.data.entity.unit.event

import com.minolio.feature.template.data.entity.unit.item.TCmmItemDiData

sealed class TEventItemDiData(val titleColrCdVal: String? = null) : TCmmItemDiData() {
    //list 형식
    data object List : TEventItemDiData()

    // 가로 스와이프
    data object Scroll : TEventItemDiData()
}
