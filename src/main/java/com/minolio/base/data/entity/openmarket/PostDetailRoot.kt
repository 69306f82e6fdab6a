/*
 * Groups a post's unit data, seller info and end message, each of which may be null.
 */
package com.minolio.base.data.entity.openmarket

data class PostDetailRoot(
    val postUnit: PostUnitData?,
    val selrh: SellerInfo?,
    val postEndMessage: String?
)
