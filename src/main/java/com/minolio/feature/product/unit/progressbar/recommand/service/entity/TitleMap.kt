/*
 * Holds an optional main title and subtitle; either may be null.
 */
package com.minolio.feature.product.unit.progressbar.recommand.service.entity

data class TitleMap(
    val mainTitle: String?,
    val subTitle: String?
)
