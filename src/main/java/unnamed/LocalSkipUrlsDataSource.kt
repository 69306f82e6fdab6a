/*
 * Serves link-manager skip URLs from in-memory static data as a Resource flow on the IO
 * dispatcher. A single value is emitted: Success with the non-null URL entries, or Error when
 * reading them throws.
 */
package unnamed

import com.minolio.configstatic.data.entity.StaticDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LocalSkipUrlsDataSource : SkipUrlTaskSource {
    override suspend fun reqLinkManagerSkipUrls() = flow {
        emitAll(
            callbackFlow {
                offerSkipUrls(this)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Nothing is running in the background, so there is no task to cancel.
     */
    override fun removeTask() {
    }

    /**
     * Success carries null when the static data, its URL list or its and field is missing.
     */
    private fun offerSkipUrls(scope: ProducerScope<Resource<List<StaticDiData.OnlyWebViewUrl>?>>) {
        try {
            val dataList =
                StaticDataHolder.staticData?.onlyWebViewUrls?.and?.filterNotNull()
            scope.offerSsg(Resource.Success(dataList))
        } catch (e: Exception) {
            scope.offerSsg(Resource.Error(null))
        }
    }
}
