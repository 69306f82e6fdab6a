/*
 * Serves history through two data sources: list requests go to listDataSource, and remove requests
 * go to removeDataSource with each Resource rebuilt as the same kind. Each request is wrapped in a
 * cold flow, so the data source is called only when the flow is collected. removeTasks and cancel
 * both hand off to the sources' removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class HistoryRepository2(
    private val listDataSource: HistoryRepository,
    private val removeDataSource: HistoryRemoveDataSource
) : HistoryRequestService {

    override suspend fun reqHistoryList(
        displayMall: DisplayMall,
        requestParams: RequestParams
    ) = flow<Resource<ArrayList<HistoryItem>>> {
        // If the list source returns null, the flow completes without emitting, so collectors
        // receive no status at all.
        listDataSource.reqHistoryList(displayMall, requestParams)?.let { emitAll(it) }
    }

    override suspend fun reqHistoryRemove(
        displayMall: DisplayMall,
        requestParams: RequestParams
    )= flow<Resource<ArrayList<HistoryItem>>> {
        // The data source types its list as nullable; Resource already allows null data, so each
        // item is passed on as the same kind of Resource.
        emitAll(removeDataSource.reqHistoryRemove(displayMall, requestParams).map {
            // The when has no else branch, so a new Resource subtype needs a branch added here.
            when (it) {
                is Resource.Success -> Resource.Success(it._data)
                is Resource.Error -> Resource.Error(it._data)
                is Resource.Loading -> Resource.Loading(it._isLoading)
            }
        })
    }

    override fun removeTasks() {
        listDataSource.removeTask()
        removeDataSource.removeTask()
    }

    /**
     * The match is exact and case-sensitive; any other apiType does nothing.
     */
    override fun cancel(apiType: String) {
        if(apiType == "LIST") {
            listDataSource.removeTask()
        } else if(apiType == "REMOVE") {
            removeDataSource.removeTask()
        }
    }
}
