package com.minolio.base.data.entity.ssgtalk.csbot

import com.minolio.base.data.entity.common.GetOCommonData
import com.minolio.base.data.entity.ssgtalk.csbot.v2.CSBotCommerceEventData

/** Reply of the event inquiry: data.eventInfo is the picked event. */
class CSBotEventItemResult : GetOCommonData<CSBotEventItemResult.EventItem>() {
    class EventItem {
        val eventInfo: CSBotCommerceEventData? = null
    }
}
