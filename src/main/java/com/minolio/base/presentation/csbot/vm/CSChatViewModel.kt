package com.minolio.base.presentation.csbot.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ssgtalk.ChatResponseData
import com.minolio.base.data.entity.ssgtalk.csbot.BotMessage
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotPhotoData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotReturnData
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotUserMessageItem
import com.minolio.base.data.entity.ssgtalk.csbot.CSBotVideoData
import com.minolio.base.data.entity.ssgtalk.csbot.PhotoMessage
import com.minolio.base.data.entity.ssgtalk.csbot.VideoMessage
import com.minolio.base.presentation.ssgtalk.util.TalkNetUtil
import kotlinx.coroutines.launch
import unnamed.TagHolder
import unnamed.ToastManager
import unnamed.getPrefetchUserMessage
import java.io.File

class CSChatViewModel : ViewModel() {
    // ===== Media Upload & Send Helpers =====
    private object PhotoUploadCallback : (ChatResponseData, PhotoMessage, Uri, File) -> Unit {
        override fun invoke(result: ChatResponseData, data: PhotoMessage, uri: Uri, uploadFile: File) {
            data.apply {
                url = result.file
                original = result.image
                // The thumbnail and the original image both use the server's image URL.
                thumbnailUrl = result.image
                filePath = uploadFile.absolutePath
            }
        }
    }

    private object VideoMessageUpdater : (ChatResponseData, VideoMessage, Uri, File) -> Unit {
        override fun invoke(result: ChatResponseData, data: VideoMessage, uri: Uri, uploadFile: File) {
            data.apply {
                url = result.file
                thumbnailUrl = result.image
                filePath = uploadFile.absolutePath
            }
        }
    }

    // Reports upload progress on the user message and sends it once the upload succeeded.
    class MediaUploadCallback<T>(
        private val item: CSBotUserMessageItem,
        private val model: CSChatViewModel,
        private val callback: (ChatResponseData, T, Uri, File) -> Unit,
        private val uri: Uri,
        private val file: File
    ) : TalkNetUtil.UploadListener {

        override fun onProgressUpdate(currentProgress: Long, totalProgress: Long) {
            item.apply {
                this.progressCnt = currentProgress
                this.upLoadMax = totalProgress
            }
            // postValue may be called from any thread. Rapid progress updates can coalesce, so
            // observers may see only the latest one.
            model._userMessageLiveData.postValue(item)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onUploadFinish(apiResult: Any?) {
            // Null or any other result type is ignored, with no toast and no status change.
            when (apiResult) {
                is ChatResponseData -> {
                    if (apiResult.isSuccess) {
                        // If the message is null, nothing is sent and the status stays unchanged.
                        if (item.data?.message != null) {
                            // The unchecked cast relies on the callback matching the message type:
                            // PhotoUploadCallback for photo items and VideoMessageUpdater for
                            // video items. A mismatch fails when the callback runs, not here.
                            callback.invoke(apiResult, item.data?.message as T, uri, file)
                            // Sending comes after the callback so that the sent message carries
                            // the uploaded file's URLs.
                            model.send(item)
                        }
                    } else {
                        ToastManager.getInstance().showToast(SsgApplication.getContext(), apiResult.msg, 3000L)
                        // The failed state is posted so observers can update the pending message.
                        item.status = 1
                        model._userMessageLiveData.postValue(item)
                    }
                }
            }
        }
    }

    fun sendPhotoMessage(photoData: CSBotPhotoData?) {
        viewModelScope.launch {
            if (photoData == null) return@launch
            val prefetchItem = getPrefetchUserMessage(singleDispatcher,
                202, "image", String.format("(%s)", "사진"), photoData)
            prefetchItem?.let { item ->
                _userMessageLiveData.setValue(item)
                uploadMedia(item, Uri.parse((item.getData() as CSBotPhotoData).message?.url), PhotoUploadCallback)
            }
        }
    }

    fun sendTextMessage(messageText: String?) {
        viewModelScope.launch {
            // Null or empty text is dropped without creating a message.
            if (messageText == null || messageText.isEmpty()) return@launch
            val item = getPrefetchUserMessage(singleDispatcher,
                200, "text", messageText, CSBotReturnData(BotMessage("plainText")))
            item?.let {
                // Text needs no upload, so it is sent right away.
                send(it)
            }
        }
    }

    fun sendVideoMessage(videoData: CSBotVideoData?) {
        viewModelScope.launch {
            if (videoData == null) return@launch
            val prefetchItem = getPrefetchUserMessage(singleDispatcher,
                203, "video", String.format("(%s)", "동영상"), videoData)

            prefetchItem?.let { item ->
                _userMessageLiveData.setValue(item)
                uploadMedia(item, Uri.parse((item.getData() as CSBotVideoData).message?.url), VideoMessageUpdater)
            }
        }
    }

    companion object {
        // ===== Utility Methods =====
        private object IsTypeZeroFilter : (CSBotItem) -> Boolean {
            override fun invoke(item: CSBotItem): Boolean = item.getType() == 0
        }

        private object ClearTopBenefitList : (TagHolder) -> Unit {
            override fun invoke(tag: TagHolder) {
                tag.getTopBenefitList()?.clear()
            }
        }
    }
}
