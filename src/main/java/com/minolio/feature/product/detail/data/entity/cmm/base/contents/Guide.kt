/*
 * Pairs a size image and its alt text with a nullable BackLabelInfo list.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

data class Guide(
    val sizeImg: String?,
    val sizeImgAlt: String?,
    val labelImgList: ArrayList<BackLabelInfo>?,
)
