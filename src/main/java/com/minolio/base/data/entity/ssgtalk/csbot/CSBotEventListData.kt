package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The event list a bot message carries.
 */
class CSBotEventListData {
    /** One event entry of the list. */
    class EventProductListData
}
