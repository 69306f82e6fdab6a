/*
 * Holds a product detail's optional site items: two PDBadgeItem values, one PDBanner and one
 * ShopIcon, each of which may be null.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

import com.minolio.feature.product.detail.data.entity.detail.base.PDBadgeItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDBanner

data class SiteBanrInfo(
    val deliType: PDBadgeItem?,
    val holyType: PDBadgeItem?,
    val banrType: PDBanner?,
    val etcType: ShopIcon?
)
