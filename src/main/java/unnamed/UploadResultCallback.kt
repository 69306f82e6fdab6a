/*
 * Turns request results into the upload flow's emissions. Success emits Success carrying the
 * response's resData, which is null when the response is null. A result error and a cancelled
 * retry both emit Error(null), so collectors cannot tell the two apart.
 */
package unnamed

import com.minolio.feature.ssglens.camera.data.datastore.ReqSsgLensImageUpload
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadDiData
import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import kotlinx.coroutines.channels.ProducerScope

class UploadResultCallback(private val channel: ProducerScope<Resource<SsgLensImageUploadItemDiData>>):
    RequestCallback<ReqSsgLensImageUpload, SsgLensImageUploadDiData?> {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqSsgLensImageUpload,
        response: SsgLensImageUploadDiData?
    ) {
        channel.offerSsg(Resource.Success(response?.resData))
    }

    override fun onResultError(
        request: ReqSsgLensImageUpload,
        response: SsgLensImageUploadDiData?
    ): Boolean {
        channel.offerSsg(Resource.Error(null))
        return false
    }

    override fun onRetryCancel() {
        channel.offerSsg(Resource.Error(null))
    }
}
