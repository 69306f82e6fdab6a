package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class HistoryRepository2(
    private val listDataSource: HistoryRepository,
    private val removeDataSource: HistoryRemoveDataSource
) : HistoryRequestService {

    /**
     * These are cold flows, so the request starts only when the flow is collected.
     */
    override suspend fun reqHistoryList(
        displayMall: DisplayMall,
        requestParams: RequestParams
    ) = flow<Resource<ArrayList<HistoryItem>>> {
        emitAll(listDataSource.reqHistoryList(displayMall, requestParams))
    }

    override suspend fun reqHistoryRemove(
        displayMall: DisplayMall,
        requestParams: RequestParams
    )= flow<Resource<ArrayList<HistoryItem>>> {
        emitAll(removeDataSource.reqHistoryRemove(displayMall, requestParams))
    }

    override fun removeTasks() {
        listDataSource.removeTask()
        removeDataSource.removeTask()
    }

    /**
     * Any apiType other than "LIST" or "REMOVE" is ignored and cancels nothing. removeTasks stops
     * both sources.
     */
    override fun cancel(apiType: String) {
        if(apiType == "LIST") {
            listDataSource.removeTask()
        } else if(apiType == "REMOVE") {
            removeDataSource.removeTask()
        }
    }
}
