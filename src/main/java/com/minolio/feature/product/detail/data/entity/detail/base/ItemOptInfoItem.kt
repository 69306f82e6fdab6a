/*
 * Holds one option entry for ItemOptInfo.optList; every field may be null.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

data class ItemOptInfoItem(
    val uitemId: String?
    ,val optName: String?
    ,val optColor: String?
    ,val optImgUrl: String?
    ,val optMainImgUrl: String?
)
