/*
 * Loads product detail for every item in a list at once and reports the combined outcome through
 * callbacks. fetchItemDetail turns one item into request parameters and returns the repository's
 * flow for it. loadItemDetails starts all those flows on a background dispatcher and combines
 * them. It fills a map keyed by item id in list order and hands it to the callbacks once every
 * request has settled.
 */
package unnamed

import unnamed.AppConfig as DisplaySiteManager
import android.net.Uri
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class ItemCompareItemViewApiWorker(
    protected val repository: ItemCompareItemViewRepository,
    protected val scope: CoroutineScope,
    protected val itemList: ArrayList<ItemUnit>,
    protected val bridgeCallback: ScreenContext
) {

    suspend fun fetchItemDetail(itemUnit: ItemUnit) = repository.loadApi(
        displayMall = bridgeCallback.displayMall,
        requestParams = RequestParams2.create().apply {
            // With a link, every query parameter of the link is sent plus a display site number
            // derived from the link; without one, only the item id is sent. For example, a link
            // ending in ?itemId=A&x=1 sends itemId=A, x=1 and dispSiteNo.
            itemUnit.itemLnkd.let { itemLnkd ->
                if (itemLnkd.isNotEmpty()) {
                    val linkUri = Uri.parse(itemLnkd)
                    // Non-hierarchical URIs have no parsable query, so only dispSiteNo is added
                    // for them.
                    if (linkUri.isHierarchical) {
                        linkUri.queryParameterNames?.forEach { queryKey ->
                            put(queryKey, linkUri.getQueryParameter(queryKey))
                        }
                    }
                    put("dispSiteNo", DisplaySiteManager.getInstance().getDispSiteNoFromUrl(itemLnkd))
                } else {
                    put("itemId", itemUnit.itemId)
                }
            }
        }
    )

    fun loadItemDetails(
        onSuccess: (LinkedHashMap<String, PDInfo?>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        scope.launch(Dispatchers.Default) {
            val dataMap = LinkedHashMap<String, PDInfo?>()
            // The map is seeded with null for each id so its order follows itemList and only known
            // ids are filled later; duplicate ids share one entry.
            itemList.associateTo(dataMap) { key -> Pair(first = key.itemId, second = null) }
            val dataSize = itemList.size

            val memberDetailsListFlow = itemList.map { itemUnit ->
                fetchItemDetail(itemUnit)
            }

            // combine emits only after every flow has emitted at least once, then again on each
            // new emission, always with the latest value of each flow.
            combine(*memberDetailsListFlow.toTypedArray()) { results ->
                results.forEach { result ->
                    when (result) {
                        is Resource.Success -> {
                            (result.data?.item?.itemId ?: "").let { itemId ->
                                if (dataMap.containsKey(itemId)) {
                                    // Responses are matched by the item id inside the response,
                                    // not by position; a missing or unknown id leaves the map
                                    // unchanged.
                                    dataMap[itemId] = result.data
                                }
                            }
                        }

                        is Resource.Loading -> {
                            if (result.isLoading == true) {
                                onLoading.invoke(true)
                            }
                        }

                        else -> null
                    }
                }

                // Finished only when every result is either a success or an error
                val isFinish = results.size == dataSize && results.all {
                    it is Resource.Success || it is Resource.Error
                }
                // A null result means requests are still pending, and the collector ignores it.
                return@combine if (isFinish) dataMap else null
            }.cancellable().collect { data ->
                scope.launch {
                    data?.let {
                        // One resolved item is enough to count as success; all-null means every
                        // request errored or returned an unmatched id.
                        if (data.values.any { it != null }) {
                            onSuccess.invoke(data)
                            onLoading.invoke(false)
                        } else {
                            onError.invoke()
                        }
                    }
                }
            }
        }
    }
}
