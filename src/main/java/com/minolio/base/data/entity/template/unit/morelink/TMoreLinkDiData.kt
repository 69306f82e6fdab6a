/*
 * Models a more-link template area as three variants that share a title and a link URL.
 */
package com.minolio.base.data.entity.template.unit.morelink

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

/**
 * Sealed, so a when over Text, Box and DeptText can be exhaustive without an else branch.
 */
sealed class TMoreLinkDiData(
    val maiTitleNm1: String?,
    val lnkdUrl: String?
) : BaseTemplateAreaItem() {

    class Text(maiTitleNm1: String?, lnkdUrl: String?) : TMoreLinkDiData(maiTitleNm1, lnkdUrl) {
        /**
         * Starts null and is the only mutable field here; set after construction.
         */
        var titleColrCdVal: String? = null
    }

    class Box(maiTitleNm1: String?, lnkdUrl: String?) : TMoreLinkDiData(maiTitleNm1, lnkdUrl)

    class DeptText(maiTitleNm1: String?, lnkdUrl: String?) : TMoreLinkDiData(maiTitleNm1, lnkdUrl)
}
