/*
 * Loads details for the compared items through the inherited loadItemDetails and turns the first
 * two items' description URLs into a pair of WebViewHolder2 holder infos. loadInit passes
 * onLoading and onError through unchanged. Its success path goes through handleItemDescUrls.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.CoroutineScope
import unnamed.WebViewHolder2 as ItemDescViewHolder

class ItemDescLoader(
    repository: ItemCompareItemViewRepository,
    scope: CoroutineScope,
    itemList: ArrayList<ItemUnit>,
    bridgeCallback: ScreenContext
) : ItemCompareItemViewApiWorker(repository, scope, itemList, bridgeCallback) {

    fun loadInit(onSuccess: (Pair<HolderInfo, HolderInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        loadItemDetails(
            onSuccess = { map ->
                handleItemDescUrls(onSuccess, onError, map)
            },
            onLoading = onLoading,
            onError = onError
        )
    }

    companion object {
        private fun handleItemDescUrls(
            onSuccess: (Pair<HolderInfo, HolderInfo>) -> Unit,
            onError: () -> Unit,
            map: LinkedHashMap<String, PDInfo?>,
        ) {
            // LinkedHashMap keeps insertion order, so indexes 0 and 1 are the first two entries
            // added. A null PDInfo or a missing webUrl gives a null URL.
            val list = map.values.map {
                it?.item?.webUrl?.itemDescInfoUrl
            }
            val item1 = list.getOrNull(0)
            val item2 = list.getOrNull(1)
            // Fails only when both URLs are null or empty. For example, item1 "" with a valid
            // item2 still succeeds, and create receives "" for the first holder.
            if (item1.isNullOrEmpty() && item2.isNullOrEmpty()) {
                onError.invoke()
                return
            }
            val factory = ItemViewFactory
            onSuccess.invoke(
                factory.create(ItemDescViewHolder::class.java, item1) to factory.create(ItemDescViewHolder::class.java, item2)
            )
        }
    }
}
