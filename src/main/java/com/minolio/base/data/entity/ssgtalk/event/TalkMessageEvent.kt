package com.minolio.base.data.entity.ssgtalk.event

import android.os.Parcelable
import com.sendbird.android.GroupChannel
import kotlinx.parcelize.Parcelize

/**
 * A talk message shown in the in-app message header: the channel it came in (url and channel
 * type, the channel's custom type such as "ssgCs" or "seller"), the sender's profile image and
 * nickname and the message text. [type] 100 is the fixed "seller talk disabled" alert; any other
 * type is a chat message.
 */
@Parcelize
class TalkMessageEvent(
    val channelUrl: String?,
    val channelType: String?,
    val type: Int = 0,
    val profileImageUrl: String? = null,
    val nickname: String? = null,
    val message: String? = null,
) : Parcelable {

    /**
     * The event naming [groupChannel] only (no sender or text), used to drop the messages waiting
     * for that channel once it is read.
     */
    constructor(groupChannel: GroupChannel?) : this(groupChannel?.url, groupChannel?.customType)
}
