/*
 * Pairs a list of CSBotItem objects with an integer load type.
 */
package com.minolio.base.data.entity.ssgtalk.csbot

data class CSBotItemListEvent(
    val csbotItemList: ArrayList<CSBotItem>,
    val loadType: Int,
)
