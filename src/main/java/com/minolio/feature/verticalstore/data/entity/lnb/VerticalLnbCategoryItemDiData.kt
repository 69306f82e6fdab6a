/*
 * A plain class rather than a data class, so instances compare by identity.
 */
package com.minolio.feature.verticalstore.data.entity.lnb

class VerticalLnbCategoryItemDiData(
        val banrId: String?,

        val banrImgNm: String?,

        val banrDesc: String?,

        val linkUrl: String?,
)
