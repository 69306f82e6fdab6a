/*
 * Carried by SellerBaseInfo as sellerGrdInfo; its three nullable strings have no defaults.
 */
package com.minolio.feature.product.detail.data.entity.cmm.store

data class SellerGrdInfo(
    val sellerGrdIconUrl: String?,
    val sellerGrdTxt: String?,
    val sellerGrdUrl: String?
)
