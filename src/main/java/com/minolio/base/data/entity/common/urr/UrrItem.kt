package com.minolio.base.data.entity.common.urr

import com.minolio.base.data.entity.ItemList

import java.util.ArrayList

/**
 * One page of an Urr item section. hasNext is the text "true" or "false" as the server sends it.
 */
data class UrrItem(
    val itemList: ArrayList<ItemList>?,
    val hasNext: String?
)
