/*
 * Turns each emitted Resource into UI callbacks. Success passes the data through the worker's
 * processor along with its gnbType. Loading, success and error each update the loading state.
 */
package unnamed

import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
import kotlinx.coroutines.flow.FlowCollector

class InitDataCollector(
   private val onSuccess: (ArrayList<HolderInfo>) -> Unit,
   private val worker: VerticalLnbInitWorker,
   private val onLoading: (Boolean) -> Unit,
   private val onError: () -> Unit
): FlowCollector<Resource<VerticalLnbDiData>> {
    override suspend fun emit(value: Resource<VerticalLnbDiData>) {
        when(value.status) {
            ResourceStatus.SUCCESS -> {
                // onSuccess runs before onLoading(false), so the list is delivered before the
                // loading indicator is cleared.
                onSuccess(worker.initProcessor.procInit(value.data, worker.gnbType))
                onLoading(false)
            }
            ResourceStatus.LOADING -> {
                // A LOADING status whose isLoading is false or null is ignored.
                if (value.isLoading == true) {
                    onLoading(true)
                }
            }
            ResourceStatus.ERROR -> {
                onError()
                onLoading(false)
            }
        }
    }
}
