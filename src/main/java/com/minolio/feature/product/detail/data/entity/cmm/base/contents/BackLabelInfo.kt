/*
 * Holds labelImg and labelImgAlt as two nullable strings in one immutable value compared by
 * content.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

data class BackLabelInfo(
    val labelImg: String?,

    val labelImgAlt: String?
)
