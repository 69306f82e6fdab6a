/*
 * Pairs a nullable type string with a nullable DetailSet, and either may be null independently of
 * the other.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

data class Detail(
    val type: String?,

    val data: DetailSet?
)
