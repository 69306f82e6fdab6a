/*
 * Re-uploads a user video message from its stored URL through ResendVideoUploadCallback, and does
 * nothing when the item is null.
 */
package com.minolio.base.presentation.csbot.vm

import android.net.Uri
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotVideoData

class ResendVideoMessageCoroutine(private val item: CSBotUserMessageItem?, private val model: CSChatViewModel) {
    fun run() {
        item?.let {
            // The cast throws if the item's data is not CSBotVideoData.
            val data = it.data as CSBotVideoData
            val uri = Uri.parse(data.message?.url)
            model.uploadMedia(item, uri, ResendVideoUploadCallback)
        }
    }
}
