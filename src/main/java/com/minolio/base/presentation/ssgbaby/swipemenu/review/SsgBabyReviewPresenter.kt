/*
 * Builds the review screen's list rows from paged API responses. The request's query parameters,
 * the selected category tab and the checked filters all live in one shared map. loadListData sends
 * the page number plus every stored parameter, and a successful response goes to setData. On page
 * 1, setData clears the model and adds header, category bar and filter rows before the review and
 * ranking product rows. setSelectedTab and settingCheckFilter only change state that the next load
 * reads, so callers change them and then reload.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.review

import android.text.TextUtils
import androidx.collection.SimpleArrayMap
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgbaby.ReqSsgBabyReview
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo
import com.minolio.base.data.entity.ssgbaby.SsgBabyReview
import com.minolio.base.data.entity.ssgbaby.toSearchBarData
import com.minolio.base.presentation.BaseListPresenter
import unnamed.BridgeCallback
import unnamed.RecyclerListView
import unnamed.DataRequest
import unnamed.ListItem
import unnamed.ListModel
import unnamed.RequestParams
import unnamed.SsgBabyReviewContract
import unnamed.ListItemBuilder.setBaseItem
import unnamed.ProductUnitBuilder.setProductUnitList

class SsgBabyReviewPresenter(view: RecyclerListView, bridgeCallback: BridgeCallback, model: ListModel?) :
    BaseListPresenter<RecyclerListView>(view, model, bridgeCallback), SsgBabyReviewContract {
    /**
     * Parameters merged into every request, and also read back by setData under "query",
     * "dispCtgIds" and "checkFilter", so these keys serve both as request parameters and as view
     * state.
     */
    private val mParams = SimpleArrayMap<String, Any?>()
    /**
     * Index of the category tab marked as selected when page 1 is rebuilt; it stays 0 until
     * setSelectedTab is called.
     */
    private var selectedIndex = 0

    override fun addParam(key: String, value: Any?) {
        mParams.put(key, value)
    }

    override fun clearParams() {
        mParams.clear()
    }

    override fun getParam(key: String): Any? {
        return mParams.get(key)
    }

    override fun initCurrentPage() {
        super.initCurrentPage()
    }

    /**
     * Loading is switched on here and off in both callbacks, so every path that ends the request
     * must clear it. The reqParams varargs are not read; only currentPage and mParams form the
     * request.
     */
    override fun loadListData(currentPage: Int, vararg reqParams: String) {
        setLoading(true)

        val ah = RequestParams.create()
        ah.put("page", currentPage)

        if (!mParams.isEmpty()) {
            ah.putAll(mParams) //쿼리파라메터 추가
        }

        ReqSsgBabyReview().send(
            ApiRequest.MallSiteInfo(displayMall.siteNo), ah,
            object : DataRequest.ResultCallback<ReqSsgBabyReview, GetCommonData<SsgBabyReview>>() {
                override fun onResultSuccess(
                    isFromCache: Boolean,
                    request: ReqSsgBabyReview?,
                    response: GetCommonData<SsgBabyReview>?
                ) {
                    super.onResultSuccess(isFromCache, request, response)

                    // A null response or null data adds no rows but still clears the loading flag.
                    if (response != null) {
                        response.data?.let { setData(it) }
                    }
                    setLoading(false)
                }

                override fun onResultError(
                    request: ReqSsgBabyReview?,
                    response: GetCommonData<SsgBabyReview>?
                ): Boolean {
                    setLoading(false)
                    return super.onResultError(request, response)
                }
            })
    }

    /**
     * Rows for one page are collected in a fresh list and handed over together at the end, in the
     * order header, category bar, filter list, reviews, rankings.
     */
    fun setData(data: SsgBabyReview) {
        val list: ArrayList<ListItem> = ArrayList()
        // Only the first page clears the model and rebuilds the header rows; later pages append
        // review and ranking rows to what the model already holds.
        if (intCurrentPage == 1) {
            model.clearAll()

            // The stored search query is copied onto the response so the header row shows the text
            // the request used; the value must be a String or the cast throws.
            if (mParams["query"] != null) {
                data.querydata = mParams["query"] as String
            }
            setBaseItem(
                list,
                13,
                data,
                "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
                "\ud0a4\uc6cc\ub4dc_\uac80\uc0c9\ucc3d"
            )

            // The category bar is added only when the response has filter categories and the
            // converted bar data has a non-null category list; an empty list still adds the bar
            // but skips selection.
            if (data.filterCategories != null && data.filterCategories!!.size > 0) {
                val searchBarItem = data.toSearchBarData()
                val ctgList = searchBarItem.dispCtgList
                if (ctgList != null) {
                    if (ctgList.isNotEmpty()) {
                        searchBarItem.selectedCtgIndex = selectedIndex
                        searchBarItem.selectedCtgItem = ctgList[selectedIndex]
                        // Every category is reset: only the one at selectedIndex is checked, each
                        // restarts at page 1 with hasNext true, and a missing or empty background
                        // colour falls back to the bar's colour. With three categories and
                        // selectedIndex 1, entries 0 and 2 end up unchecked.
                        for (i in ctgList.indices) {
                            ctgList[i].checked = i == selectedIndex
                            ctgList[i].page = 1
                            ctgList[i].hasNext = true
                            if (ctgList[i].bakgrndColrCdVal == null || ctgList[i].bakgrndColrCdVal!!.isEmpty()) {
                                ctgList[i].bakgrndColrCdVal = searchBarItem.bakgrndColrCdVal
                            }
                        }
                    }

                    setBaseItem(
                        list,
                        14,
                        searchBarItem,
                        "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
                        "\uce74\ud14c\uace0\ub9ac"
                    )
                }
            }

            //선택 카테고리 ID
            val dispCtgIdsCustom: String = mParams["dispCtgIds"]?.toString() ?: ""
            // An absent "dispCtgIds" parameter and an empty one both give an empty selected
            // category id.
            val selectedCategoryId: String = if (TextUtils.isEmpty(dispCtgIdsCustom)) {
                ""
            } else {
                dispCtgIdsCustom
            }

            //필터 항목
            val element: Any? = getParam("checkFilter")
            val attributeList = data.checkFilterInfo
            // Filters are pre-checked from the stored "checkFilter" value, which must be a
            // JsonArray of string primitives, and each filterKey must be non-null. A filter is
            // marked when any stored string contains its key, so a stored "size_L" marks a filter
            // keyed "size". Nothing here unchecks a filter.
            if (attributeList != null && attributeList.size > 0 && element != null) {
                val array = element as JsonArray
                if (array.size() > 0) {
                    for (i in attributeList.indices) {
                        val attr = attributeList[i]
                        for (subElement in array) {
                            val json = (subElement as JsonPrimitive).asString
                            if (json.contains(attr.filterKey!!)) {
                                attr.check = true
                            }
                        }
                    }
                }
            }

            data.selectedCtgId = selectedCategoryId
            setBaseItem(
                list,
                15,
                data,
                "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
                "\ud544\ud130_\ub9ac\uc2a4\ud2b8"
            )
        }

        //리뷰 리스트
        val reviewData = data.reviewPage
        // Review rows are added only when the review page has at least one result.
        if (reviewData != null) {
            if (reviewData.resultList != null && reviewData.resultList.size > 0) {
                val reviewItems = reviewData.resultList
                setProductUnitList(
                    list, 4, reviewItems, bridgeCallback,
                    "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
                    "\ub9ac\ubdf0_\uc0c1\ud488"
                )
            }
        }

        // 베스트 상품 리스트
        val rankingInfo = data.rankingInfo
        // When ranking info is present, its row and its item list are added on every page, not
        // only the first.
        if (rankingInfo != null) {
            setBaseItem(
                list,
                16,
                rankingInfo
            )
            val itemList = rankingInfo.itemList
            setProductUnitList(
                list, 1, itemList, bridgeCallback,
                "\uc720\uc544\ub3d9_\ub9ac\ubdf0",
                "\ubca0\uc2a4\ud2b8_\uc0c1\ud488",
                -1, 0
            )
        }
        view?.setFooterView(2)
        // hasNext comes from the review page; when the review page is missing, null is passed on.
        setHasNext(data.reviewPage?.hasNext)
        addDataANDUpdateView(list, hasNext())
    }

    /**
     * Only stores the index; it takes effect when setData next rebuilds page 1.
     */
    override fun setSelectedTab(index: Int) {
        selectedIndex = index
    }

    /**
     * Builds a new array and stores it under "checkFilter". Checking appends the key after the
     * existing entries, so checking the same key twice stores it twice. Unchecking keeps only
     * entries that do not contain the key: ["a","ab"] unchecking "a" leaves []. With nothing
     * stored, unchecking stores an empty array.
     */
    override fun settingCheckFilter(item: CheckFiletrInfo) {
        val array = JsonArray()
        val element = getParam("checkFilter")

        if (item.check) {
            if (element != null) {
                array.addAll(element as JsonArray)
            }
            array.add(item.filterKey)
            addParam("checkFilter", array)
        } else {
            if (element != null) {
                val oldArray = element as JsonArray
                if (oldArray.size() > 0) {
                    for (subElement in oldArray) {
                        val json = (subElement as JsonPrimitive).asString
                        if (!json.contains(item.filterKey!!)) {
                            array.add(json)
                        }
                    }
                }
            }
            addParam("checkFilter", array)
        }
    }
}
