/*
 * Pairs a nullable seller id with its nullable title name.
 */
package com.minolio.base.data.entity.openmarket

data class SellerInfo(
    val selrhId: String?,
    val selrhTitleNm: String?
)
