/*
 * Carries a count as a nullable string that defaults to null.
 */
package com.minolio.feature.product.detail.data.entity.cmm

data class CartCountDiData(val count: String? = null)
