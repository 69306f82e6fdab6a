package com.minolio.base.data.entity.ssgtalk.csbot

import com.sendbird.android.BaseMessage

/**
 * A user's text message that holds a web link; [linkUrl] is the first link of the text, which the
 * screen shows a preview of.
 */
class CSBotLinkUserMessageItem(
    userId: String,
    transState: Int,
    customType: String?,
    createdAt: Long,
    message: String?,
    baseMessage: BaseMessage?
) : CSBotUserMessageItem(userId, transState, customType, createdAt, message, baseMessage) {
    var linkUrl: String? = null

    /** The linked page's preview (its og: title, description and image), once loaded. */
    var linkTitle: String? = null
    var linkDescription: String? = null
    var linkImageUrl: String? = null
}
