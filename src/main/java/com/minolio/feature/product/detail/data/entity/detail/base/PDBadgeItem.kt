/*
 * Badge with nullable type and text, read through IBadgeItem.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class PDBadgeItem(
    val type: String?,
    val txt: String?,
) : IBadgeItem {
    override val badgeType: String?
        get() = type

    /**
     * Set after construction; equals, hashCode and copy ignore it.
     */
    var url: String? = null
}
