package unnamed

import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

/**
 * Reports the network lifecycle as Loading(true) and Loading(false), and any network failure as
 * Error with no data.
 */
class CommentCheckNetCallback(private val channel: ProducerScope<Resource<CommentRmKeywordDiData>>) : NetCallback<Any?>{

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        channel.offerSsg(Resource.Error(null))
    }

    override fun onNetStart() {
        channel.offerSsg(Resource.Loading(true))
    }

    override fun onNetFinish() {
        channel.offerSsg(Resource.Loading(false))
    }

    /**
     * Nothing is sent here; Success comes from CommentCheckResultCallback.
     */
    override fun onNetSuccess(response: Any?) {}

}
