/*
 * Five nullable strings per entry; a plain class, so instances compare by identity, unlike the
 * data classes.
 */
package com.minolio.feature.verticalstore.data.entity.lnb

class VerticalLnbServiceBanrItemDiData(
        val banrId: String?,

        val banrDesc: String?,

        val banrImgNm: String?,

        val banrRplcText: String?,

        val linkUrl: String?,
)
