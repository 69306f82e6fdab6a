/*
 * Loads one page of cart products for a product-selection screen and reports the outcome through
 * LiveData fields inherited from the base view model. loadApi turns loading on, sends the page
 * number, a fixed page size of 30 and an image width for the display mall's site, and then handles
 * the response in a callback. That callback either posts the built product units with a has-next
 * flag or raises the empty-list flag, and each of its three handlers clears loading.
 */
package com.minolio.base.presentation.csbot.vm

import com.google.gson.JsonObject
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgtalk.ReqTalkVasCart
import com.minolio.base.data.entity.base.ProductListItem
import com.api.abcmm.GetCommonData
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.RequestCallback.Adapter as DataRequest
import unnamed.ProductUnitBuilder
import unnamed.ItemImageSize.getItemImageWidth

internal class CSCartProductViewModel(
    bridgeCallback: BridgeCallback
) : CSAbstractProductSelectViewModel(bridgeCallback) {

    override fun loadApi(page: Int, vararg args: Any?) {
        _loadingLiveData.value = true
        val prop = JsonObject().apply {
            addProperty("page", page.toString())
            addProperty("pageSize", "30")
            addProperty("itemImgSize", getItemImageWidth())
        }

        ReqTalkVasCart(prop).send(
            ApiRequest.MallSiteInfo(bridgeCallback.displayMall.siteNo),
            object : DataRequest<ReqTalkVasCart, GetCommonData<ProductListItem>>() {
                override fun onRetryCancel() {
                    _noListLiveData.value = true
                    _loadingLiveData.value = false
                }

                override fun onResultSuccess(success: Boolean, request: ReqTalkVasCart?, response: GetCommonData<ProductListItem>?) {
                    val itemList = response?.data?.itemList
                    if (!itemList.isNullOrEmpty()) {
                        _noListLiveData.value = false
                        // Units are built in a coroutine, so loading is cleared at the end of this
                        // method before the list is posted, and the list is delivered with
                        // postValue instead of value.
                        launch {
                            // Each built unit is given the inherited checkChangeListener, so its
                            // check changes are reported back through this view model.
                            val productList = ProductUnitBuilder.getProductUnitList(
                                1,
                                itemList,
                                bridgeCallback,
                                onUnitCreated = {
                                    it.checkChangedListener = checkChangeListener
                                }
                            )

                            // Matches "Y" or "true" in any case, so "y" gives true, while "N" or a
                            // null flag gives false.
                            val hasNext = response?.data?.hasNext?.equals("Y", true) == true
                                    || response?.data?.hasNext?.equals("true", true) == true

                            _apiLiveData.postValue(productList to hasNext)
                        }
                    } else {
                        // An empty later page leaves the no-list flag unchanged, so rows already
                        // shown stay visible, and only an empty first page shows the empty state.
                        if (page == 1) {
                            _noListLiveData.value = true
                        }
                    }
                    _loadingLiveData.value = false
                }

                // Unlike an empty later page, an error on any page sets the no-list flag.
                override fun onResultError(request: ReqTalkVasCart?, response: GetCommonData<ProductListItem>?): Boolean {
                    _noListLiveData.value = true
                    _loadingLiveData.value = false
                    return true
                }
            }
        )
    }
}
