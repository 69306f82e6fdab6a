/*
 * Sends a comment-delete request and exposes its callbacks as a cold Flow of Resource values. Each
 * collection builds a callbackFlow. Its producer sends the request with two callbacks bound to
 * that producer: one for the parsed result, and one for network start, finish and errors. The flow
 * runs on the IO dispatcher and stays open until the collector cancels or the channel closes.
 * removeTask is passed straight to the request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.datastore.ReqCommentDelete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CommentDeleteDataSource : CommentDeleteApi {

	/**
	 * A single request object is shared by every call to reqCommentDelete and by removeTask.
	 */
	private val request = ReqCommentDelete()

	override suspend fun reqCommentDelete(
		displayMall: DisplayMall, params: RequestParams2
	): Flow<Resource<GetFrontCommonData<String>>> = flow {
		emitAll(callbackFlow { sendDeleteRequest(displayMall, params) })
	}.flowOn(Dispatchers.IO)

	override fun removeTask() {
		request.removeTask()
	}

	private suspend fun ProducerScope<Resource<GetFrontCommonData<String>>>.sendDeleteRequest(
		displayMall: DisplayMall, params: RequestParams2
	) {
		// The callbacks are held in nullable vars so that the awaitClose block can drop both
		// references once the channel is closed.
		var callbackHandler: RequestCallback<ReqCommentDelete, GetFrontCommonData<String>>? = CommentDeleteCallback(this)
		var netCallback: NetCallback<Any>? = CommentNetworkCallback(this)

		val streamParam = BaseApiRequest.ViewSiteParam(displayMall.siteNo)
		if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
			request.send(
				streamParam,
				params,
				false,
				true,
				callbackHandler,
				netCallback
			)
		} else {
			request.send(
				streamParam,
				params,
				false,
				true,
				callbackHandler,
				netCallback
			)
		}

		// 채널 종료 시 콜백 참조 해제
		awaitClose {
			callbackHandler = null
			netCallback = null
		}
	}
}
