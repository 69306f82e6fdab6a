/*
 * Collects the Resource stream from the relay item request and turns each emission into one UI
 * callback, always run through withContextMain. Loading fires only when isLoading is true. Success
 * needs non-null data that procRelayAssoItemList turns into a non-null pair; otherwise onError
 * runs instead.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import kotlinx.coroutines.flow.FlowCollector

class RelayAssoItemCollector(private val onError: () -> Unit, private val worker: RelayAssoItemListWorker, private val onSuccess: (String, ArrayList<HolderInfo>) -> Unit, private val onLoading: () -> Unit) : FlowCollector<Resource<RelayAssoItem?>> {

    override suspend fun emit(value: Resource<RelayAssoItem?>) {
        when (value.status) {
            ResourceStatus.LOADING -> {
                if (value.isLoading == true) {
                    withContextMain { onLoading() }
                }
            }
            ResourceStatus.SUCCESS -> {
                val result = value.data?.let {
                    procRelayAssoItemList(it, worker.bridgeCallback, worker.tareaCd, worker.prodItemId)
                }
                if (result != null) {
                    withContextMain { onSuccess(result.first, result.second) }
                } else {
                    withContextMain { onError() }
                }
            }
            else -> {
                // Any status other than LOADING or SUCCESS counts as an error.
                withContextMain { onError() }
            }
        }
    }
}
