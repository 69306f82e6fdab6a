/*
 * Upload callback that stores the server's single URL as both the photo's full and thumbnail URL
 * and records the local file's absolute path.
 */
package com.minolio.base.presentation.csbot.vm

import android.net.Uri
import data.entity.ChatResponseData
import com.minolio.base.data.entity.ssgtalk.csbot.PhotoMessage
import java.io.File
import kotlin.jvm.functions.Function4

val PhotoUploadCallback = object: Function4<ChatResponseData, PhotoMessage, Uri, File, Unit> {
    override fun invoke(result: ChatResponseData, data: PhotoMessage, uri: Uri, file: File) {
        data.url = result.url
        data.thumbnailUrl = result.url
        data.filePath = file.absolutePath
    }
}
