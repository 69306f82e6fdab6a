/*
 * After a re-upload, sets the photo's url and thumbnailUrl to the single returned URL and its
 * filePath to the uploaded file's absolute path.
 */
package com.minolio.base.presentation.csbot.vm

import android.net.Uri
import data.entity.ChatResponseData
import com.minolio.base.data.entity.ssgtalk.csbot.PhotoMessage
import java.io.File

val ResendPhotoUploadCallback = object: (ChatResponseData, PhotoMessage, Uri, File) -> Unit {
    override fun invoke(result: ChatResponseData, data: PhotoMessage, uri: Uri, file: File) {
        data.url = result.url
        data.thumbnailUrl = result.url
        data.filePath = file.absolutePath
    }
}
