/*
 * Models more-link unit data as a sealed type with two variants: the Box object, or Text with a
 * title colour and an upper-line option.
 */
package com.minolio.feature.template.data.entity.unit.more

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

sealed class TMoreLinkDiData(val maiTitleNm1: String? = null, val lnkdUrl: String? = null) : BaseTemplateItemDiData() {
    /**
     * Box and Text pass no arguments, so their maiTitleNm1 and lnkdUrl stay null.
     */
    data object Box : TMoreLinkDiData()
    class Text(var titleColrCdVal: String?, val removeUpperLine: String?) : TMoreLinkDiData()
}
