/*
 * Contract for a removable image-upload task whose suspending request returns a collectable flow
 * of upload resources.
 */
package unnamed

import com.api.upload.UploadImageDiData
import com.melvetix.data.DisplayMall

interface ImageUploadTask : TaskRemover {

    override fun removeTask()

    suspend fun reqUploadImage(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<UploadImageDiData>>

}
