/*
 * Re-uploads a user photo message from its stored URL through ResendPhotoUploadCallback, and does
 * nothing when the item is null.
 */
package com.minolio.base.presentation.csbot.vm

import android.net.Uri
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotPhotoData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem

class ResendPhotoMessageCoroutine(private val item: CSBotUserMessageItem?, private val model: CSChatViewModel) {
    fun run() {
        item?.let {
            // The cast throws if the item's data is not CSBotPhotoData.
            val data = it.data as CSBotPhotoData
            val uri = Uri.parse(data.message?.url)
            model.uploadMedia(item, uri, ResendPhotoUploadCallback)
        }
    }
}
