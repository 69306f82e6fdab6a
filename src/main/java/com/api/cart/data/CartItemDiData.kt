/*
 * Holds one cart line's ids and order quantity; only itemOrdQty can be changed.
 */
package com.api.cart.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CartItemDiData(
        val cartId: String?,
        val itemId: String?,
        val siteNo: String?,
        var itemOrdQty: Int?
)
