/*
 * Contract for a cancellable video upload: reqUploadVideo returns a Flow of
 * ApiResult<UploadVideoResult> for a display mall, and removeTask comes from TaskRemover.
 */
package unnamed

import com.api.abcmm.result.UploadVideoResult
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult
import unnamed.TaskRemover as CancellableTask

/**
 * ( ABCMM ) 동영상 업로드
 */
interface UploadVideoDataSource : CancellableTask {
    override fun removeTask()

    /**
     * 동영상 업로드
     * [params] 요청에 필요한 파라미터
     */
    suspend fun reqUploadVideo(displayMall: DisplayMall, params: RequestParams): Flow<ApiResult<UploadVideoResult>>
}
