/*
 * Uploads review images and videos through the repository and marks each item uploaded once a
 * successful result arrives. uploadMedia shows loading on the main thread, picks the upload items
 * not yet sent, starts one async upload per item, waits for all, then reports whether every picked
 * item is uploaded. uploadImage and uploadVideo change the passed item in place, so the final
 * check reads the flags they set.
 */
package unnamed

import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import com.minolio.feature.product.review.presentation.util.upload.data.IMedia as UploadItem
import unnamed.BaseMediaItem.UploadData as MediaItem
import unnamed.MainDispatch as MainContextHelper

class UploadMediaUseCase(val repository: UploadRepository) {
    suspend fun uploadImage(mall: DisplayMall, data: MediaItem) {
        // An item with no uri returns at once and stays not uploaded, which makes the final result
        // false.
        val uri = data.uri ?: return
        val requestParams = RequestParams.create()
        requestParams.put("file_uri", uri.path)
        repository.reqUploadImage(
            mall,
            requestParams
        ).filter {
            // Only successful emissions reach collect, so without one the item keeps isUpload
            // false.
            it.status == ResourceStatus.SUCCESS
        }.collect {
            data.uploadImage = it.data
            data.isUpload = true
        }
    }

    suspend fun uploadVideo(mall: DisplayMall, data: MediaItem) {
        val uri = data.uri ?: return
        val requestParams = RequestParams.create()
        // Images send the uri path, but videos send the file resolved from the uri.
        requestParams.put(
            "file",
            ExternalStorageHelper.getFile(
                SsgApplication.getContext(),
                uri
            )
        )
        repository.reqUploadVideo(
            mall,
            requestParams
        ).filter {
            it.status == ResourceStatus.SUCCESS
        }.collect {
            data.uploadVideo = it.data?.data
            data.isUpload = true
        }
    }

    fun removeTasks() {
        repository.removeTasks()
    }

    fun uploadMedia(
        viewModelScope: CoroutineScope,
        displayMall: DisplayMall,
        items: ArrayList<UploadItem>,
        loadingCallback: (Boolean) -> Unit,
        finishCallback: (Boolean) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            MainContextHelper.withContextMain {
                loadingCallback.invoke(true)
            }
            val parentJob = ArrayList<Deferred<Unit>>()

            val uploadMediaList = items.filter {
                it is MediaItem
            }.map {
                it as MediaItem
            }.filter {
                // Items already uploaded are skipped, so calling this again resends only the ones
                // still pending.
                !it.isUpload
            }
            uploadMediaList.forEach {
                // A fileType other than 0 or 1 starts no upload, so that item stays not uploaded.
                when (it.fileType) {
                    0 -> {
                        parentJob.add(async { uploadImage(displayMall, it) })
                    }

                    1 -> {
                        parentJob.add(async { uploadVideo(displayMall, it) })
                    }
                }
            }
            parentJob.awaitAll()
            MainContextHelper.withContextMain {
                loadingCallback.invoke(false)
                finishCallback.invoke(
                    uploadMediaList.all {
                        it.isUpload
                    }
                )
            }
        }
    }
}
