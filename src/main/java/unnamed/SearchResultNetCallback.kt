/*
 * Maps network lifecycle events onto a search flow producer. Start and finish offer Loading(true)
 * and Loading(false), a network error offers Error with no data, and onNetSuccess offers nothing.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.SearchResultDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

class SearchResultNetCallback(private val producer: ProducerScope<ApiResult<SearchResultDiData?>>) :
    NetCallback<Any?> {
    override fun onNetSuccess(data: Any?) {
        //not use Callback
    }

    override fun onNetStart() {
        producer.offerSsg(
            ApiResult.Loading(true)
        )
    }

    override fun onNetFinish() {
        //Loading
        producer.offerSsg(
            ApiResult.Loading(false)
        )
    }

    override fun onNetError(errorCode: Int, error: Response<*>?) {
        producer.offerSsg(
            ApiResult.Error(
                null,
            )
        )
    }

}
