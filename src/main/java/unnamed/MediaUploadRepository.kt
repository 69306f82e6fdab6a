/*
 * Sends image and video upload requests to two separate data sources and returns their results as
 * flows of Resource values. Each request wraps the data source's flow in a new cold flow, so the
 * data source is called only when the caller collects. Cancelling clears the pending tasks on both
 * sources.
 */
package unnamed

import com.api.abcmm.result.UploadVideoResult
import com.api.upload.UploadImageDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class MediaUploadRepository(
    private val imageUploadDataSource: ImageUploadTask,
    private val videoUploadDataSource: UploadVideoDataSource,

    ) : UploadRepository {

    /**
     * apiType is ignored, so every cancel clears the image and video tasks alike.
     */
    override fun cancel(apiType: String) {
        removeTasks()
    }

    override fun removeTasks() {
        imageUploadDataSource.removeTask()
        videoUploadDataSource.removeTask()
    }

    override suspend fun reqUploadImage(
        mall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<UploadImageDiData>> {
        return flow {
            emitAll(
                imageUploadDataSource.reqUploadImage(mall, params)
            )
        }
    }

    override suspend fun reqUploadVideo(
        mall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<UploadVideoResult>> {
        return flow {
            emitAll(
                videoUploadDataSource.reqUploadVideo(mall, params)
            )
        }
    }

}
