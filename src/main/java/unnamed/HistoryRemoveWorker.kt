/*
 * Tracks the history items checked for deletion and sends delete requests for them, or for all
 * history, through HistoryRequestService on Dispatchers.Default in viewModelScope. setCheckedList
 * fills checkedList, and removeHistoryList sends a snapshot of it. Results go to a collector that
 * clears the list on success, so checkedList is shared with the background coroutine.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import unnamed.SelectableItemBase as RemoveItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class HistoryRemoveWorker(
    private val viewModelScope: CoroutineScope,
    private val repository: HistoryRequestService,
    val bridgeCallback: BridgeCallback
) {

    /**
     * The same item can appear twice, since add does no check; remove drops only the first equal
     * entry.
     */
    private val checkedList: ArrayList<RemoveItem> = arrayListOf()


    fun clearCheckedList() {
        checkedList.clear()
    }

    fun clearHistoryList(
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val params = RequestParams.create()
            params.put("infloSiteNo", bridgeCallback.getDisplayMall().siteNo)
            params.put("deleteAllYn", "Y")

            // If reqHistoryRemove returns null, no collector runs and none of the callbacks fire.
            repository.reqHistoryRemove(bridgeCallback.getDisplayMall(), params)?.filterNotNull()?.collect(
                ClearHistoryCollector(this@HistoryRemoveWorker, onError, onSuccess, onLoading)
            )
        }
    }

    /**
     * Returns the live list, not a copy, so it changes as items are toggled or cleared.
     */
    fun getTargetList(): List<RemoveItem> {
        return checkedList
    }

    fun removeHistoryList(onSuccess: (ArrayList<HolderInfo>) -> Unit, onLoading: () -> Unit, onError: () -> Unit) {
        // Copied before launching, so toggles made while the request is built do not change what
        // is sent.
        val targets = checkedList.toList()
        viewModelScope.launch(Dispatchers.Default) {
            val historyList = JsonArray()

            // An empty selection still sends a request, with an empty historyList.
            targets.forEach { item ->
                historyList.add(
                    JsonObject().also {
                        it.addProperty("siteNo", item.origin.siteNo)
                        it.addProperty("itemId", item.origin.itemId)
                        it.addProperty("srchDivCd", "10")
                    }
                )
            }

            val params = RequestParams.create()
            params.put("infloSiteNo", bridgeCallback.getDisplayMall().siteNo)
            params.put("deleteAllYn", "N")
            params.put("historyList", historyList)

            repository.reqHistoryRemove(bridgeCallback.getDisplayMall(), params)?.filterNotNull()?.collect(
                RemoveHistoryCollector(this@HistoryRemoveWorker, onError, onSuccess, onLoading)
            )
        }
    }

    fun setCheckedList(item: RemoveItem, isChecked: Boolean) {
        if (isChecked) {
            checkedList.add(item)
        } else {
            checkedList.remove(item)
        }
    }

}
