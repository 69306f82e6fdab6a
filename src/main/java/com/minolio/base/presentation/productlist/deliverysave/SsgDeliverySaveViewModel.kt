/*
 * Loads the delivery-save product list page by page, first from the frequently-bought list for
 * logged-in users and then from the best-item list. checkLoadType picks the source before every
 * request, using the current page, the login state and the last hasNext value. Each response is
 * turned into title and product rows. Those rows are posted to itemList together with a Boolean
 * for the adapter. The loading flag is cleared once data or an error ends the chain, so a switch
 * from frequent to best keeps the spinner until the best call finishes.
 */
package com.minolio.base.presentation.productlist.deliverysave

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ReqCartBestItem
import com.minolio.base.data.datastore.ReqCartFrequentlyItem
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.base.ItemUnitList
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.common.frequently.Frequently
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.DataRequest
import com.melvetix.data.DisplayMall
import unnamed.ItemImageSize
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.LoginChecker
import unnamed.MallManager
import unnamed.ProductUnitBuilder
import unnamed.RequestParams
import unnamed.TitleItem

class SsgDeliverySaveViewModel(private val bridgeCallback: BridgeCallback) : ViewModel() {
    /**
     * Falls back to the top display mall when the callback has none; its siteNo becomes dispSiteNo
     * and the MallSiteInfo of every request.
     */
    private val displayMall: DisplayMall = bridgeCallback.displayMall ?: MallManager.getTopDisplayMall()

    //데이터 조회 시작

    private var currentPage: Int = 1
    private var currentLoadType = LoadType.FREQUENTLY
    private var hasNext = false

    private val _itemList = MutableLiveData<Pair<ArrayList<ListItem>, Boolean>>()
    val itemList: LiveData<Pair<ArrayList<ListItem>, Boolean>> = _itemList
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading


    /**
     * Runs checkLoadType first, so a finished best list stops here without touching the loading
     * flag.
     */
    fun loadData(targetSiteNo: String, showLoading: Boolean = false) {
        if (!checkLoadType()) return
        if (showLoading) _loading.postValue(true)
        viewModelScope.launch {
            // 현재 타입에 맞춰 데이터 조회
            when (currentLoadType) {
                LoadType.FREQUENTLY -> loadFrequentlyItemList(targetSiteNo)
                LoadType.BEST -> loadBestItemList(targetSiteNo)
            }
        }
    }

    /**
     * The page is raised before the check, so once hasNext is false the page is above 1 and the
     * switch-or-stop branch in checkLoadType applies.
     */
    fun moreData(targetSiteNo: String) {
        currentPage++
        loadData(targetSiteNo)
    }


    /**
     * Example: a logged-in user is on frequent page 2 and hasNext is false; moreData makes it page
     * 3, the type switches to BEST at page 1, and the call goes ahead. At best page 3 with hasNext
     * false, it returns false and loading stops. On page 1, the type is always reset from the
     * login state.
     */
    private fun checkLoadType(): Boolean {
        if (currentPage == 1) initType(if (LoginChecker.isLogin()) LoadType.FREQUENTLY else LoadType.BEST)
        else if (hasNext.not()) {
            if (currentLoadType == LoadType.BEST) return false
            initType(LoadType.BEST)
        }
        return true
    }

    /**
     * Resets the page together with the type so every source starts from its own first page.
     */
    private fun initType(loadType: LoadType) {
        currentLoadType = loadType
        currentPage = 1
    }

    private fun loadFrequentlyItemList(siteNo: String) {
        val params = RequestParams.create().apply {
            put("page", currentPage.toString())
            put("siteNo", siteNo)
            put("dispSiteNo", displayMall.siteNo)
            put("orderType", "oftenBuy")
            put("itemImgSize", ItemImageSize.getItemImageWidth())
            put("pageSize", "20")
            put("sellStateYn", "Y")
        }

        ReqCartFrequentlyItem().send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            params,
            object : DataRequest.ResultCallback<ReqCartFrequentlyItem, GetCommonData<Frequently?>?>() {
                override fun onResultSuccess(
                    b: Boolean,
                    reqCartFrequentlyItem: ReqCartFrequentlyItem,
                    getCommonData: GetCommonData<Frequently?>?
                ) {
                    // A missing body ends the chain here; hasNext keeps its old value.
                    val data = getCommonData?.data
                    if (data == null) {
                        _loading.postValue(false)
                        return
                    }
                    val itemList = getFrequentlyItemList(data)
                    // An empty frequent page, including one rejected for its infoTypeCd, switches
                    // straight to best page 1 without clearing loading. The best call clears it
                    // later.
                    if (itemList.isEmpty() && viewModelScope.isActive) {
                        initType(LoadType.BEST)
                        loadBestItemList(siteNo)
                        return
                    }

                    setHasNext(data.hasNext)
                    _loading.postValue(false)
                    // Frequent pages always pass true to the adapter, whatever hasNext says.
                    _itemList.postValue(Pair(itemList, true))
                }

                override fun onResultError(
                    request: ReqCartFrequentlyItem,
                    response: GetCommonData<Frequently?>?
                ): Boolean {
                    if (viewModelScope.isActive) {
                        // A failed frequent page ends the frequent list, so loading moves on to
                        // the best list.
                        hasNext = false
                        moreData(siteNo)
                    }
                    return super.onResultError(request, response)
                }
            })
    }


    private fun loadBestItemList(siteNo: String) {
        val params: RequestParams = RequestParams.create().apply {
            put("siteNo", siteNo)
            put("page", currentPage.toString())
            put("pageSize", "20")
            put("itemImgSize", ItemImageSize.getItemImageWidth())
        }

        ReqCartBestItem().send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            params,
            object : DataRequest.ResultCallback<ReqCartBestItem, GetCommonData<ItemUnitList?>?>() {
                override fun onResultSuccess(
                    b: Boolean,
                    request: ReqCartBestItem,
                    data: GetCommonData<ItemUnitList?>?
                ) {
                    _loading.postValue(false)
                    // Loading is already cleared above, so a missing body simply ends the request
                    // with no rows.
                    val itemUnit = data?.data ?: return
                    setHasNext(itemUnit.hasNext)
                    // The second value mirrors the best list's own hasNext.
                    _itemList.postValue(Pair(getBestItemList(itemUnit), hasNext))
                }

                override fun onResultError(
                    request: ReqCartBestItem,
                    response: GetCommonData<ItemUnitList?>?
                ): Boolean {
                    // Only the spinner is cleared; a best failure does not retry or change the
                    // page.
                    _loading.postValue(false)
                    return super.onResultError(request, response)
                }
            })
    }


    // Frequently 변환
    private fun getFrequentlyItemList(data: Frequently): ArrayList<ListItem> {
        val itemList = ArrayList<ListItem>()
        val resultList: List<*>? = data.resultList
        // Any infoTypeCd other than "10" gives an empty list, which the success callback treats as
        // the signal to move to the best list.
        if (resultList.isNullOrEmpty() || data.infoTypeCd != "10") return itemList
        // The title row, when there is one, goes in ahead of the product rows.
        addTitleData(itemList, data.titleBanr)
        ProductUnitBuilder.setProductUnitList(
            itemList,
            1,
            data.resultList,
            bridgeCallback,
            "장바구니_배송비SAVE",
            "상품_목록"
        )
        return itemList
    }

    // ItemUnitList 변환
    private fun getBestItemList(data: ItemUnitList): ArrayList<ListItem> {
        val itemList = ArrayList<ListItem>()
        // An empty or null item list skips the title as well, so no lone title row is shown.
        if (data.itemList.isNullOrEmpty()) return itemList
        addTitleData(itemList, data.titleBanr)
        ProductUnitBuilder.setProductUnitList(
            itemList,
            1,
            data.itemList,
            bridgeCallback, "장바구니_배송비SAVE", "상품_목록"
        )
        return itemList
    }


    private fun setHasNext(s: String?) {
        // Compares without case and treats null as false: "TRUE" gives true, while null or "N"
        // gives false.
        hasNext = s.equals("true", true)
    }

    private fun addTitleData(itemList: ArrayList<ListItem>, bannerList: BannerList?) {
        if (bannerList == null) return
        var isOn = false
        val maiTitleNm1 = bannerList.maiTitleNm1
        if (maiTitleNm1 != null && !maiTitleNm1.isBlank()) isOn = true
        val subtitlNm1 = bannerList.subtitlNm1
        if (subtitlNm1 != null && !subtitlNm1.isBlank()) isOn = true
        // The title row is added when either the main title or the subtitle is non-blank, and a
        // null part becomes an empty string.
        if (isOn) {
            ListItemBuilder.setBaseItem(
                itemList, 10, TitleItem(
                    bannerList.maiTitleNm1 ?: "",
                    bannerList.subtitlNm1 ?: ""
                )
            )
        }
    }


    //데이터 조회 종료


    enum class LoadType {
        FREQUENTLY,
        BEST
    }
}
