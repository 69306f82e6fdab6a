/*
 * Defines the upload source: reqUploadFile takes a possibly null image file and the mall and
 * returns a Flow of results, while removeTask cancels pending work.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import java.io.File
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult
import unnamed.TaskRemover as CancellableTask

interface UploadDataSource : CancellableTask {
    override fun removeTask()

    fun reqUploadFile(file: File?, displayMall: DisplayMall): Flow<ApiResult<SsgLensImageUploadItemDiData>>
}
