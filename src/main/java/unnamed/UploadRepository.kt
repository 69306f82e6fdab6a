/*
 * Declares suspend requests that upload an image or a video for a display mall, each returning a
 * collectable flow of Resource results.
 */
package unnamed

import com.api.abcmm.result.UploadVideoResult
import com.api.upload.UploadImageDiData
import com.melvetix.data.DisplayMall

interface UploadRepository : TaskCanceller {
	suspend fun reqUploadImage(
		displayMall: DisplayMall,
		params: RequestParams
	): CollectableFlow<Resource<UploadImageDiData>>

	suspend fun reqUploadVideo(
		displayMall: DisplayMall,
		params: RequestParams
	): CollectableFlow<Resource<UploadVideoResult>>
}
