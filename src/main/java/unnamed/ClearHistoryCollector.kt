/*
 * Turns each result emitted during a delete-all history request into one of the onSuccess,
 * onLoading or onError callbacks, each run inside withContextMain. A success clears the worker's
 * checked selections. It then hands the items to onSuccess after converting them with
 * procHistoryList and the worker's bridgeCallback.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult

class ClearHistoryCollector(
    private val worker: HistoryRemoveWorker,
    private val onError: () -> Unit,
    private val onSuccess: (ArrayList<HolderInfo>) -> Unit,
    private val onLoading: () -> Unit
) : FlowCollector<ApiResult<ArrayList<HistoryItem>>> {

    override suspend fun emit(value: ApiResult<ArrayList<HistoryItem>>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                // Selections are cleared even when data is null and onError follows.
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
                // A LOADING value whose isLoading is false or null calls nothing.
                if (value.isLoading == true) {
                    withContextMain { onLoading() }
                }
            }

            else -> withContextMain { onError() }
        }
    }
}
