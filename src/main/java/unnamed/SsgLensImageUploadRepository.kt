package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import java.io.File
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * SSG Lens Camera 이미지 업로드 Repository 클래스입니다.
 *
 * @constructor
 * [SsgLensImageUploadRepository] 생성자입니다.
 * @param uploadDataSource [UploadDataSource] 객체를 전달합니다.
 */
class SsgLensImageUploadRepository constructor(
    private val uploadDataSource: UploadDataSource,
) : LensImageUploader {
    /**
     * 진행 중인 작업을 취소합니다.
     *
     * @param apiType 취소 하고자 하는 api type을 전달합니다.
     */
    override fun cancel(apiType: String) {
        // Every apiType goes to the same removeTask call, so the data source is not told which
        // type.
        uploadDataSource.removeTask()
    }

    /**
     * 진행 중인 작업들을 취소합니다.
     */
    override fun removeTasks() {
        // This is the same call as cancel, so both drop whatever task the data source holds.
        uploadDataSource.removeTask()
    }

    /**
     * 이미지 업로드를 수행합니다.
     *
     * @return 이미지 업로드 응답객체 Flow 객체를 반환합니다.
     */
    override fun uploadImage(
        imageFile: File?,
        displayMall: DisplayMall,
    ) = flow { emitAll(uploadDataSource.reqUploadFile(imageFile, displayMall)) }
}
