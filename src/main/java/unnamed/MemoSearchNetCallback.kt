/*
 * Turns the network lifecycle events of a memo search into Resource values offered to the producer
 * scope. Start and finish emit Loading(true) and Loading(false), and a network error emits an
 * Error with a null payload. A successful response emits nothing from this callback.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

/**
 * 메모 검색 네트워크 결과 콜백
 */
class MemoSearchNetCallback(private val producerScope: ProducerScope<ApiResult<GetFrontCommonData<MemoSearchData>>>) :
    NetCallback<Any> {
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        producerScope.offerSsg(ApiResult.Error<GetFrontCommonData<MemoSearchData>>(null))
    }

    override fun onNetSuccess(response: Any?) {

    }

    override fun onNetFinish() {
        producerScope.offerSsg(ApiResult.Loading(false))
    }

    override fun onNetStart() {
        producerScope.offerSsg(ApiResult.Loading(true))
    }
}
