/*
 * Groups img, imgAlt and title with three numbered subTitle and cntt pairs, every field nullable,
 * so callers must null-check each.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

data class CnttItem(
    val img: String?,
    val imgAlt: String?,
    val title: String?,
    val subTitle1: String?,
    val cntt1: String?,
    val subTitle2: String?,
    val cntt2: String?,
    val subTitle3: String?,
    val cntt3: String?
)
