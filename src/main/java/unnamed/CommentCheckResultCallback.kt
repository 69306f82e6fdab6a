/*
 * Forwards the outcome of the comment keyword request to a producer channel as Resource values: a
 * successful result becomes Success holding the response data, and a failed result becomes Error.
 * CommentRmKeywordDataSource puts it on the same channel as CommentCheckNetCallback, so one
 * collector sees the loading, result and error events together.
 */
package unnamed

import com.api.abcmm.result.CloudApiResult
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentRMKeyword
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.CommentRmKeywordDiData
import kotlinx.coroutines.channels.ProducerScope

class CommentCheckResultCallback(private val channel: ProducerScope<Resource<CommentRmKeywordDiData>>): RequestCallback.Adapter<
        ReqCommentRMKeyword,
        CloudApiResult<CommentRmKeywordDiData>
        >() {

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqCommentRMKeyword,
        response: CloudApiResult<CommentRmKeywordDiData>
    ) {
        channel.offerSsg(Resource.Success(response.data))
    }

    override fun onResultError(
        request: ReqCommentRMKeyword,
        response: CloudApiResult<CommentRmKeywordDiData>
    ): Boolean {
        // Error carries the response data, so the collector can still read what the server
        // returned.
        channel.offerSsg(Resource.Error(response.data))
        return false
    }
}
