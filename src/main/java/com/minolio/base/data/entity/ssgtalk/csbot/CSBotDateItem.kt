package com.minolio.base.data.entity.ssgtalk.csbot

/**
 * The date header shown above the first message of a day. It is a list entry only (customType
 * "date"), never a chat message.
 */
class CSBotDateItem(createdAt: Long) : CSBotItem(0, "date", createdAt, null, null) {
    init {
        type = TYPE_DATE
    }

    companion object {
        /** The list type of a date header. */
        const val TYPE_DATE = 1
    }
}
