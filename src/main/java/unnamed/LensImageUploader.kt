/*
 * Declares an image uploader that also acts as a TaskCanceller, cancelling a task by id or
 * removing tasks.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import java.io.File

/**
 * LENS 이미지 업로드 담당
 */
interface LensImageUploader : TaskCanceller {
    override fun cancel(taskId: String)

    override fun removeTasks()

    /**
     * Returns a flow of Resource-wrapped upload results for the given mall; the file may be null.
     */
    fun uploadImage(
        imageFile: File?,
        mall: DisplayMall
    ): CollectableFlow<Resource<SsgLensImageUploadItemDiData>>
}
