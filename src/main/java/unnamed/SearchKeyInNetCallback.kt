/*
 * Reports network lifecycle to the same producer that SearchKeyInCallback uses. It sends
 * Loading(true) at start, Loading(false) at finish and Error with null on an HTTP error. Success
 * sends nothing here, because result data arrives through the request callback.
 */
package unnamed

import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response

class SearchKeyInNetCallback(private val producer: ProducerScope<Resource<SearchKeyInModuleDiData?>?>) : NetCallback<Any?> {
    override fun onNetSuccess(response: Any?) {}

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        ChannelUtil.offerSsg(producer, Resource.Error(null))
    }

    override fun onNetStart() {
        ChannelUtil.offerSsg(producer, Resource.Loading(true))
    }

    override fun onNetFinish() {
        ChannelUtil.offerSsg(producer, Resource.Loading(false))
    }
}
