/*
 * Turns the result of a comment-delete request into Resource values sent into a flow producer, so
 * whoever collects the delete flow receives either an Error or a Success that carries the response
 * body.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentDelete
import kotlinx.coroutines.channels.ProducerScope

internal class CommentDeleteCallback(
	private val eventProducerScope: ProducerScope<Resource<GetFrontCommonData<String>>>
) : RequestCallback.Adapter<ReqCommentDelete, GetFrontCommonData<String>>() {

	/**
	 * The error body is passed on as it is, so the collector can read the response contents even
	 * when the request failed.
	 */
	override fun onResultError(req: ReqCommentDelete, data: GetFrontCommonData<String>): Boolean {
		eventProducerScope.offerSsg(Resource.Error(data))
		return false
	}

	override fun onResultSuccess(isCached: Boolean, req: ReqCommentDelete, data: GetFrontCommonData<String>) {
		eventProducerScope.offerSsg(Resource.Success(data))
	}
}
