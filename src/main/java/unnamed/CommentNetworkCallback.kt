/*
 * Reports network lifecycle events of the delete request to the same producer. Start and finish
 * become Loading(true) and Loading(false), a network error becomes an Error with no data, and
 * success sends nothing.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class CommentNetworkCallback(
	private val eventProducerScope: ProducerScope<Resource<GetFrontCommonData<String>>>
): NetCallback<Any> {

	override fun onNetError(code: Int, response: Response<*>?) {
		eventProducerScope.offerSsg(Resource.Error(null))
	}

	override fun onNetFinish() {
		// 로딩 종료
		eventProducerScope.offerSsg(Resource.Loading(false))
	}

	override fun onNetStart() {
		// 로딩 시작
		eventProducerScope.offerSsg(Resource.Loading(true))
	}

	override fun onNetSuccess(responseValue: Any?) {}
}
