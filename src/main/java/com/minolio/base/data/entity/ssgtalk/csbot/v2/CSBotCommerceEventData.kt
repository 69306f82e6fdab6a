package com.minolio.base.data.entity.ssgtalk.csbot.v2

import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventUnitTagUIData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotEventUnitUIData

/**
 * An event (promotion) the CS bot shows or the user picked: its description, image, tags and
 * period as the event API sends them.
 */
class CSBotCommerceEventData {
    val promId: String? = null
    val eventDesc: String? = null
    val imgUrl: String? = null
    val imgRplcTxt: String? = null
    val tagList: List<CSBotEventUnitTagUIData>? = null
    val strtDt: String? = null
    val endDt: String? = null

    /** What the event unit view shows, made from the fields above; not part of the JSON. */
    @Transient
    var uiData: CSBotEventUnitUIData? = null
}
