/*
 * Holds brandNm and cntt as nullable strings, either of which may be absent.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

data class Brand(
    val brandNm: String?,

    val cntt: String?
)
