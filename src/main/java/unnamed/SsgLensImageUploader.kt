/*
 * Starts an image upload on the given scope and hands the repository's result flow to
 * UploadResultCollector, which turns it into the success or error callback.
 */
package unnamed

import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 이미지 업로드 요청만을 담당하는 클래스.
 */
class SsgLensImageUploader(
    private val repository: LensImageUploader,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext
) {
    fun uploadImage(
        file: File?,
        onSuccess: (SsgLensImageUploadItemDiData) -> Unit,
        onError: () -> Unit
    ) {
        // Collection runs on Dispatchers.Default, and a null file is passed through to the
        // repository unchanged.
        scope.launch(Dispatchers.Default) {
            repository.uploadImage(file, bridgeCallback.displayMall)
                .collect(UploadResultCollector(onSuccess, onError))
        }
    }
}
