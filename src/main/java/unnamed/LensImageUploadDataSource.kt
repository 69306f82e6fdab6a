/*
 * Exposes an image upload to a lens endpoint as a cold Flow of Resource values. Collecting it runs
 * sendUploadRequest inside a callbackFlow on Dispatchers.IO. That function attaches the file to
 * the shared uploadRequest and sends it with two callback objects, which push loading, success and
 * error states into the flow's channel. awaitClose then keeps the producer alive until the
 * collector cancels or the channel is closed. removeTask is passed straight to the request object.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.ssglens.camera.data.datastore.ReqSsgLensImageUpload
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadDiData
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.minolio.base.data.datastore.BaseRequest
import unnamed.AdminMenuPrefs as FeatureToggle

class LensImageUploadDataSource: UploadDataSource {
    val uploadRequest: ReqSsgLensImageUpload = ReqSsgLensImageUpload()

    override fun reqUploadFile(file: File?, displayMall: DisplayMall): Flow<Resource<SsgLensImageUploadItemDiData>> = flow {
        emitAll(callbackFlow {
            sendUploadRequest(file, displayMall)
        })
    }.flowOn(Dispatchers.IO)

    private suspend fun ProducerScope<Resource<SsgLensImageUploadItemDiData>>.sendUploadRequest(file: File?, displayMall: DisplayMall) {
        // Every call writes its file into the same uploadRequest instance, so overlapping uploads
        // share one request object.
        uploadRequest.file = file

        var requestCallback: RequestCallback<ReqSsgLensImageUpload, SsgLensImageUploadDiData?>? = UploadResultCallback(this)
        var netCallback: NetCallback<Any>? = UploadNetCallback(this)

        val siteInfo = BaseRequest.SiteInfo(displayMall.siteNo)
        val requestParams = RequestParams.create()
        if (FeatureToggle.getToggleState("DisplayMockUp")) {
            uploadRequest.send(siteInfo, requestParams, false, false, requestCallback, netCallback)
        } else {
            uploadRequest.send(siteInfo, requestParams, false, false, requestCallback, netCallback)
        }

        // callbackFlow requires awaitClose, or the producer ends with an error. On close, the
        // local callback references are dropped.
        awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        uploadRequest.removeTask()
    }
}
