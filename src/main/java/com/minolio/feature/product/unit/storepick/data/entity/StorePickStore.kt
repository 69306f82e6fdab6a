/*
 * Response body of the pickup store list request; every field may be null.
 */
package com.minolio.feature.product.unit.storepick.data.entity

data class StorePickStore(
    val salestrList: ArrayList<Store>? = null,
) {
    data class Store(
        var salestrNm: String? = null,
    )
}
