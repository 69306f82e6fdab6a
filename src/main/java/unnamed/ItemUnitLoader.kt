/*
 * Loads item details through the inherited loadItemDetails. It turns the fetched details cache
 * into two holder lists with procItem.procRemote and hands them to onSuccess.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.CoroutineScope

class ItemUnitLoader(
    repository: ItemCompareItemViewRepository,
    scope: CoroutineScope,
    private val procItem: CompareChartBuilder,
    itemList: ArrayList<ItemUnit>,
    bridgeCallback: ScreenContext
)
    : ItemCompareItemViewApiWorker(
        repository,
        scope,
        itemList,
        bridgeCallback
) {

    fun loadInit(
        onSuccess: (Pair<ArrayList<HolderInfo>, ArrayList<HolderInfo>>) -> Unit,
        onError: () -> Unit
    ) {

        // The inner-error callback is empty, so the innerError flag is dropped and only onError
        // reaches the caller.
        loadItemDetails({ detailsCache: LinkedHashMap<String, PDInfo?> ->
            onSuccess(procItem.procRemote(detailsCache))
        }, { innerError: Boolean ->}, onError)
    }

}
