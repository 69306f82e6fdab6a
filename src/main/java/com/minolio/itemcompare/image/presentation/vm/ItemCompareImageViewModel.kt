/*
 * Loads the item data for the image comparison screen through an ItemDescLoader built from the
 * repository, the view-model scope and the given item list, and publishes the loaded pair to
 * observers. Loading flags drive the shared loading indicator, and an error posts a finish popup
 * carrying the image-compare API error string.
 */
package com.minolio.itemcompare.image.presentation.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ItemDescLoader
import unnamed.ItemCompareItemViewRepository
import unnamed.ResourceUtil as AppResources
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.Pair2
import unnamed.StringResources
import unnamed.TaskController
import unnamed.setOrPostValue

class ItemCompareImageViewModel(
    private val repository: ItemCompareItemViewRepository,
    itemList: ArrayList<ItemUnit>,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    /**
     * Holds the pair handed over by the loader's success callback; either side may be null.
     */
    private val _webUrlsLiveData = MutableLiveData<Pair<HolderInfo?, HolderInfo?>>()
    private val apiWorker = ItemDescLoader(
        repository,
        viewModelScope,
        itemList,
        bridgeCallback
    )

    fun getWebUrlsLiveData(): LiveData<Pair<HolderInfo?, HolderInfo?>> = _webUrlsLiveData

    override val iRepository: TaskController get() = repository

    /**
     * Does nothing; this screen's request is started from loadInit.
     */
    override fun loadApi() {
    }

    override fun loadInit() {
        apiWorker.loadInit(
            onSuccess = { uiState ->
                _webUrlsLiveData.setOrPostValue(uiState)
            },
            onLoading = { loading ->
                if (loading) showLoading() else hideLoading()
            },
            onError = {
                _finishPopup.setOrPostValue(Pair2("", AppResources.getString(StringResources.item_compare_image_api_error_msg)))
            }
        )
    }
}
