/*
 * Bottom-sheet payload: HTML text, an item list, and a button label and link, all nullable.
 */
package com.tool.appbar.dynamicmsg.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class DynamicMessageBottomSheetDiData(
    val textHtml: String?,
    val itemList: ArrayList<ItemUnit>?,
    val btnText: String?,
    val btnLinkUrl: String?,
)
