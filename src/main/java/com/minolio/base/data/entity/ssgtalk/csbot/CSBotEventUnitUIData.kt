/*
 * Holds an event's description and image URL; tags, duration and image replacement text are
 * assigned after construction.
 */
package com.minolio.base.data.entity.ssgtalk.csbot

data class CSBotEventUnitUIData(
    val eventDesc: String?,
    val imgUrl: String?
) {
    /**
     * Body properties like this one are left out of the data class's equals, hashCode and copy.
     */
    var tagList: ArrayList<CSBotEventUnitTagUIData>? = null
    var duration: String? = null
    var imgRplcTxt: String? = null
}
