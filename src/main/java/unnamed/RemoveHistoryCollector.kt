/*
 * Maps each result of a delete-selected history request onto the caller's callbacks, each run via
 * withContextMain. SUCCESS with data gives onSuccess the list made by procHistoryList. SUCCESS
 * without data, and any status other than SUCCESS or LOADING, give onError.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult

class RemoveHistoryCollector(
    private val worker: HistoryRemoveWorker,
    private val onError: () -> Unit,
    private val onSuccess: (ArrayList<HolderInfo>) -> Unit,
    private val onLoading: () -> Unit
) : FlowCollector<ApiResult<ArrayList<HistoryItem>>> {
    override suspend fun emit(value: ApiResult<ArrayList<HistoryItem>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                // Runs before the data check, so a success without data still empties the
                // selections.
                worker.clearCheckedList()
                if (null != value.data) {
                    value.data?.let {
                        val updatedData = it.procHistoryList(worker.bridgeCallback)
                        withContextMain { onSuccess(updatedData) }
                    }
                } else {
                    withContextMain { onError() }
                }
            }

            ResourceStatus.LOADING -> {
                // No callback for a LOADING value unless isLoading is exactly true.
                if (value.isLoading == true) {
                    withContextMain { onLoading() }
                }
            }

            else -> withContextMain { onError() }
        }
    }

}
