/*
 * Loads a store screen in two stages and publishes both through _items. loadAllData resets paging
 * and category state, collects the top section on the IO dispatcher, stores its row count in
 * ctgRecyclerViewPosition, posts it, and then calls loadItems for the first page. loadItems
 * requests one page using displayMall, subscribeYn, selectedCtgId and the current page, and
 * updates hasNext, the footer and the loading state. clearBottomItems only sets a flag, so the
 * next posted page carries the category restore position.
 */
package com.minolio.base.presentation.openmarket.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.minolio.base.presentation.BaseRecyclerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import unnamed.BridgeCallbackWrapper as BridgeCallbackAdapter
import com.melvetix.data.DisplayMall
import unnamed.MallManager
import unnamed.OMStoreItemMapper
import unnamed.OMStoreRepository
import unnamed.OMStoreTopMapper
import unnamed.RecyclerModel

class OMStoreViewModel(
    private val omStoreRepository: OMStoreRepository,
    savedStateHandle: SavedStateHandle
) : BaseRecyclerViewModel() {
    companion object {
        const val TAG = "OMStoreViewModel"
    }

    var selectedCtgId = ""
    /**
     * Falls back to MallManager.getTopDisplayMall() when the saved key is absent or the conversion
     * returns null.
     */
    private val displayMall = savedStateHandle.get<String>("displayMall")?.let { DisplayMall.toDisplayMall(it) }
        ?: MallManager.getTopDisplayMall()
    /**
     * Only setSubscribeOnly changes this, and only to "Y" or "N". initModel does not reset it, so
     * the filter carries over across loadAllData calls.
     */
    var subscribeYn = "N"

    val mapperTop by lazy { OMStoreTopMapper(BridgeCallbackAdapter(bridgeCallback), "스토어나우") }
    val mapperItem by lazy {
        OMStoreItemMapper(
            BridgeCallbackAdapter(bridgeCallback),
            "스토어나우", { if(it) "인기포스트" else "추천포스트" },
            "00062_000000002", "00062_000000269", "00062_000000270"
        )
    }

    fun setCategoryId(ctgId: String) {
        selectedCtgId = ctgId
    }

    fun setSubscribeOnly(subYn: Boolean) {
        subscribeYn = if(subYn) "Y" else "N"
    }

    var ctgRecyclerViewPosition = 0

    override fun initModel() {
        super.initModel()
        ctgRecyclerViewPosition = 0
        selectedCtgId = ""
        restoreCategory = false
    }

    fun loadAllData() {
        initModel()

        setLoading(true)
        viewModelScope.launch {
            omStoreRepository.getStorePostTop(displayMall).map {
                mapperTop.mapToPresentation(it, bridgeCallback)
            }.flowOn(Dispatchers.IO).collect {
                // A top list of 3 rows sets this to 3. A null or empty list keeps the previous
                // value, which is 0 after initModel.
                if (!it.isNullOrEmpty()) ctgRecyclerViewPosition = it.size
                _items.setValue(RecyclerModel.Items(it))
                // Each top emission posts its rows first and then suspends here until the item
                // page has loaded.
                loadItems()
            }
        }
    }

    var restoreCategory = false

    fun clearBottomItems() {
        restoreCategory = true
    }

    suspend fun loadItems(isLoadMore: Boolean = false) {
        withContext(Dispatchers.IO) {
            setLoading(true)
            setFooterType(1)
            if (isLoadMore) {
                // The page is advanced before the request, so a load-more call asks for the next
                // page.
                addPageCount()
            }

            omStoreRepository.getStorePostData(
                displayMall, subscribeYn, selectedCtgId, recyclerViewModel.page.toString()
            ).map {
                // Runs before posting, so hasNext describes this response.
                saveHasNext(it)
                mapperItem.mapToPresentation(it, bridgeCallback)
            }.collect {
                _items.postValue(
                    RecyclerModel.Items(
                        it,
                        recyclerViewModel.hasNext,
                        if (restoreCategory) Pair(ctgRecyclerViewPosition, 0) else null,
                        if (restoreCategory) ctgRecyclerViewPosition - 1 else -1,
                    )
                )
                // The flag is one-shot, so only the first page posted after clearBottomItems
                // carries the restore data.
                restoreCategory = false
                setFooterType(
                    if (it.isNullOrEmpty()) {
                        // Footer 1 is shown while loading. After loading, an empty or null page
                        // shows 4 and a non-empty page shows 2.
                        4
                    } else {
                        2
                    }
                )
                setLoading(false)
            }
        }
    }

    /**
     * Forwards each getTestCode value and closes when upstream completes. Cancelling the collector
     * cancels the inner job through awaitClose.
     */
    fun getTestCode() = callbackFlow { val job = viewModelScope.launch { withContext(Dispatchers.IO) {omStoreRepository.getTestCode().collect { trySend(it) }; close() }}; awaitClose { job.cancel() } }
}
