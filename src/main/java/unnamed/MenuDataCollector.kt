/*
 * Turns each menu resource state into callbacks: success data is mapped by the worker's process
 * with the tab and category ids, errors go to onError, and loading states turn the indicator on.
 */
package unnamed

import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.flow.FlowCollector

class MenuDataCollector(
    val onSuccess: (ArrayList<MlnbMenuTabData>) -> Unit,
    val worker: MLNBApiWorker,
    val tabId: String,
    val categoryId: String,
    val onLoading: (Boolean) -> Unit,
    val onError: () -> Unit
) :
    FlowCollector<Resource<MLNBDiData>> {
    override suspend fun emit(value: Resource<MLNBDiData>) {
        when (value.status) {
            ResourceStatus.SUCCESS -> {
                onSuccess(
                    worker.process.processMLNB(
                        value.data,
                        tabId,
                        categoryId
                    )
                )
                // Loading is switched off only after the mapped data has been delivered.
                onLoading(false)
            }

            ResourceStatus.ERROR -> {
                onError()
            }

            ResourceStatus.LOADING -> {
                // isLoading is nullable, so only an explicit true shows the indicator.
                if (value.isLoading == true) {
                    onLoading(true)
                }
            }
        }
    }
}
