package com.minolio.base.presentation.ssgtalk.view.chat

import com.minolio.base.presentation.BaseFragment

/**
 * Base of the talk chat screens. Its load types tell how a page of messages joins the list: 0 older
 * messages above it, 1 the first page, 2 messages newer than the list, 4 the user's own sent
 * message, 5 a message received live.
 */
abstract class TalkChatBaseFragment : BaseFragment() {

    /** The chat that search results opened from its search box are shared to. */
    interface ShareSearchListener

    companion object {
        /** The load type's name for the chat logs. */
        @JvmStatic
        fun getLoadTypeName(loadType: Int): String = when (loadType) {
            0 -> "PREVIOUS"
            1 -> "FIRST"
            2 -> "LATEST"
            4 -> "SEND"
            5 -> "RECEIVED"
            else -> "UNKNOWN($loadType)"
        }
    }
}
