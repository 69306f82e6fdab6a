/*
 * Forwards network lifecycle events into the upload flow's channel. Start and finish become
 * Loading(true) and Loading(false), and a network error becomes Error(null). onNetSuccess emits
 * nothing, so the result comes from the request callback.
 */
package unnamed

import com.minolio.feature.ssglens.camera.data.entity.SsgLensImageUploadItemDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class UploadNetCallback(private val channel: ProducerScope<Resource<SsgLensImageUploadItemDiData>>):
    NetCallback<Any> {

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        channel.offerSsg(Resource.Error(null))
    }

    override fun onNetFinish() {
        channel.offerSsg(Resource.Loading(false))
    }

    override fun onNetStart() {
        channel.offerSsg(Resource.Loading(true))
    }

    override fun onNetSuccess(response: Any?) {
    }
}
