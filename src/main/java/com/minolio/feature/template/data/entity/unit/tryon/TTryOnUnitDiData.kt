/*
 * Describes a try-on unit as a nullable list of video entries plus raw scroll and view-more flags,
 * and derives a horizontal-scroll Boolean from the scroll flag.
 */
package com.minolio.feature.template.data.entity.unit.tryon

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

import unnamed.isBoolean
import unnamed.isTrue
import unnamed.isValid

data class TTryOnUnitDiData(
    val dispVodcList: ArrayList<TTryOnVodDiData>?,
    val hasHoriScroll: String?, // "Y:가로 스크롤, N:상하 스크롤",
    val hasViewMoreUi: String? // "Y:더보기 버튼, N:계속 로딩",
) : BaseTemplateItemDiData() {
    /**
     * The checks short-circuit left to right, so isTrue runs only after isValid and isBoolean both
     * pass, and any failed check gives false.
     */
    val isHorizontalScroll: Boolean
        get() = hasHoriScroll.isValid() && hasHoriScroll.isBoolean() && hasHoriScroll.isTrue()
}
