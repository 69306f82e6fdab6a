/*
 * Exposes a post category through TabItem by forwarding its id and name, both non-null.
 */
package com.minolio.base.data.entity.openmarket

import unnamed.TabItem

data class PostCtg(
    val dpostCtgId: String,
    val dpostCtgNm: String
) : TabItem {
    override val tabItemId: String
        get() = dpostCtgId
    override val tabItemNm: String
        get() = dpostCtgNm
}
