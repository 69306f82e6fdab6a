/*
 * Unlike the photo callbacks, takes the video URL from result.file and the thumbnail from
 * result.image, then records the uploaded file's absolute path.
 */
package com.minolio.base.presentation.csbot.vm

import android.net.Uri
import data.entity.ChatResponseData
import com.minolio.base.data.entity.ssgtalk.csbot.VideoMessage
import java.io.File

val ResendVideoUploadCallback = object: (ChatResponseData, VideoMessage, Uri, File) -> Unit {
    override fun invoke(result: ChatResponseData, data: VideoMessage, uri: Uri, file: File) {
        data.url = result.file
        data.thumbnailUrl = result.image
        data.filePath = file.absolutePath
    }
}
