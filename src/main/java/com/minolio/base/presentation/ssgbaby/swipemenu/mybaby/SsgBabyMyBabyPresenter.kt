/*
 * Builds a sectioned list for a child-profile screen from one main request, then pages in
 * recommended products for the selected tab. loadCategoryData fetches the main payload, and
 * setCategoryData turns each present section into list items keyed by numeric area types. It then
 * marks the main data done and calls the base presenter's loadData. loadEndlessData requests
 * further pages using mmbrCldrID and mSsgBabyParams, which both it and onLoadDataSelectTab
 * overwrite from the tab data at the given position. The single reqSsgMyBabyMore instance has its
 * previous task removed before each new send.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.mybaby

import android.text.TextUtils
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ssgbaby.ReqSsgMybabyMoreItem
import com.minolio.base.data.datastore.ssgbaby.ReqSsgbabyMybaby
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.api.abcmm.GetCommonData
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBaby
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyBabyMoreItem
import com.minolio.base.data.entity.ssgbaby.SsgBabyParams
import com.minolio.base.data.entity.ssgbaby.toMybabyData
import com.minolio.base.data.entity.varialbletemplate.ITKeywordUnitData
import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData
import com.minolio.base.presentation.BaseEndlessPresenter
import unnamed.BridgeCallback
import unnamed.DataRequest
import unnamed.EndlessListDecorator
import unnamed.ListItem
import unnamed.ListItemBuilder
import unnamed.ListModel
import unnamed.ProductUnitBuilder
import unnamed.ProductUnitHelper as ProductUnitMapper
import unnamed.RequestParams
import unnamed.SsgBabyMyBabyContract
import unnamed.SsgBabyMyBabyView

class SsgBabyMyBabyPresenter(
    view: SsgBabyMyBabyView,
    bridgeCallback: BridgeCallback,
    model: ListModel?
) : BaseEndlessPresenter<SsgBabyMyBabyView, KilrShopKeyWordUnitData>(view, model, bridgeCallback), SsgBabyMyBabyContract {

    /**
     * Member child sequence of the selected tab, sent as mbrCldrSeq; it keeps its last value when
     * no tab data is found, and starts empty.
     */
    private var mmbrCldrID: String = ""

    /**
     * Extra filters of the selected tab; while null, only page and mbrCldrSeq are sent.
     */
    private var mSsgBabyParams: SsgBabyParams? = null

    /**
     * Kept as one reused instance so that removeTask in loadEndlessData acts on the previously
     * sent request.
     */
    private val reqSsgMyBabyMore = ReqSsgMybabyMoreItem()

    /**
     * Adds sections in a fixed order (areas 13, 14, 18, 15, 19, then the recommendation block),
     * each only when its data is present, and hands all of them to the view in one call.
     */
    private fun setCategoryData(ssgBabyMyBaby: SsgBabyMyBaby) {
        val listDataSet = ArrayList<ListItem>()
        if (ssgBabyMyBaby.user != null) {
            ListItemBuilder.setBaseItem(
                listDataSet,
                13,
                ssgBabyMyBaby.user,
                "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                "\uc0c1\ub2e8_\uc601\uc5ed"
            )
        }

        // The check passes only when myNews is non-null with a non-null, non-empty list; a null
        // list makes isEmpty() != false true, so it counts as empty.
        if (!(ssgBabyMyBaby.myNews == null || ssgBabyMyBaby.myNews.list?.isEmpty() != false)) {
            ListItemBuilder.setBaseItem(
                listDataSet,
                14,
                ssgBabyMyBaby.myNews,
                "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                "\ub0b4\uc18c\uc2dd"
            )
        }
        if (!(ssgBabyMyBaby.purchasedItem == null || ssgBabyMyBaby.purchasedItem.list?.isEmpty() != false)) {
            for (item in ssgBabyMyBaby.purchasedItem.list) {
                // Entries without itemData are skipped and keep their productItem unset; the
                // section is still added.
                val itemUnitData: ItemUnit = item.itemData ?: continue
                val productUnitData =
                    ProductUnitMapper.getProductUnitData(itemUnitData, bridgeCallback)
                item.productItem = productUnitData
            }

            ListItemBuilder.setBaseItem(
                listDataSet,
                18,
                ssgBabyMyBaby.purchasedItem,
                "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                "\uad6c\ub9e4_\ubaa9\ub85d"
            )
        }
        if (ssgBabyMyBaby.keywordRegBanr != null) {
            ListItemBuilder.setBaseItem(
                listDataSet,
                15,
                ssgBabyMyBaby.keywordRegBanr,
                "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                "\ud0a4\uc6cc\ub4dc_\ubc30\ub108"
            )
        }
        if (ssgBabyMyBaby.testerBanr != null) {
            ListItemBuilder.setBaseItem(
                listDataSet,
                19,
                ssgBabyMyBaby.testerBanr,
                "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                "\uccb4\ud5d8\ub2e8_\ubc30\ub108"
            )
        }
        if (ssgBabyMyBaby.rcmdItemData != null) {
            val rcmdItemData = ssgBabyMyBaby.rcmdItemData
            val listCategory = rcmdItemData.kilrShopKeywordUnitList
            if (listCategory != null) {
                // setCategoryList runs even for an empty list, so convertedTabDataList reflects
                // this payload before the size check.
                setCategoryList(listCategory)
                if (listCategory.size > 0) {
                    ListItemBuilder.setBaseItem(
                        listDataSet,
                        17,
                        rcmdItemData
                    )
                    // The sticky view must exist before the area-11 item is built, because that
                    // item takes view?.stickyAdapterView.
                    view?.createStickyView(convertedTabDataList)
                    ListItemBuilder.setBaseItem(
                        listDataSet,
                        11,
                        view?.stickyAdapterView,
                        "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                        "\uc544\uc774\ub9de\ucda4\uc0c1\ud488"
                    )

                    val mybabyData = rcmdItemData.toMybabyData() as ITKeywordUnitData
                    ListItemBuilder.setBaseItem(
                        listDataSet,
                        16,
                        mybabyData,
                        "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                        "\uc544\uc774\ub9de\ucda4\uc0c1\ud488",
                        null,
                        tabIndex
                    )
                    ProductUnitBuilder.setProductUnitList(
                        listDataSet,
                        1,
                        rcmdItemData.itemData.itemList,
                        bridgeCallback,
                        "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                        "\uc544\uc774\ub9de\ucda4\uc0c1\ud488",
                        tabIndex
                    )
                } else {
                    // With no categories, best items are shown instead, flagged isBestData, on tab
                    // 0, ranked from startRank.
                    val bestItemData = ssgBabyMyBaby.bestItemData
                    if (bestItemData != null) {
                        bestItemData.isBestData = true
                        ListItemBuilder.setBaseItem(
                            listDataSet,
                            17,
                            bestItemData
                        )
                        ProductUnitBuilder.setProductUnitList(
                            listDataSet,
                            1,
                            bestItemData.itemData.itemList,
                            bridgeCallback,
                            "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                            "\ubca0\uc2a4\ud2b8",
                            0,
                            startRank
                        )
                    }
                }
            }
        }
        // Passes false as the second argument, unlike the endless pages, which pass
        // endlessHasNext.
        addDataANDUpdateView(listDataSet, false)
    }

    /**
     * Inserts just after the first item of the given area, or appends when the area is absent; for
     * example, area 11 at position 4 puts the item at 5.
     */
    private fun sortAddItem(item: ListItem, area: Int) {
        val p = model.getItemPositionAtDataArea(area)
        if (p != -1) {
            model.addItemAtDataArea(p + 1, item)
        } else {
            model.addItem(item)
        }
    }

    /**
     * Sends only the current page and the display mall's site number; reqParams is not read.
     */
    public override fun loadCategoryData(vararg reqParams: String) {
        setLoading(true)
        val params = RequestParams.create()
        params.put("page", currentPage)
        val ssgbaMyBaby = ReqSsgbabyMybaby()
        ssgbaMyBaby.send(ApiRequest.MallSiteInfo(displayMall.siteNo), params,
            object :
                DataRequest.ResultCallback<ReqSsgbabyMybaby, GetCommonData<SsgBabyMyBaby>>() {
                public override fun onResultError(
                    dataRequest: ReqSsgbabyMybaby?,
                    data: GetCommonData<SsgBabyMyBaby>?
                ): Boolean {
                    setLoading(false)
                    // On error only loading is cleared; isEndMainData stays unchanged and loadData
                    // is not called.
                    return super.onResultError(dataRequest, data)
                }

                public override fun onResultSuccess(
                    success: Boolean,
                    dataRequest: ReqSsgbabyMybaby?,
                    data: GetCommonData<SsgBabyMyBaby>?
                ) {
                    super.onResultSuccess(success, dataRequest, data)
                    if (data != null) {
                        val categoryData: SsgBabyMyBaby? = data.data
                        if (categoryData != null) {
                            setCategoryData(categoryData)
                        }
                    }
                    // Reached even when data or its payload is null, so the main data is still
                    // marked done and loadData still runs.
                    isEndMainData = true
                    setLoading(false)
                    loadData()
                }
            })
    }

    override fun getTabLayoutReactingDepth1(): String {
        return ""
    }

    override fun loadEndlessData(tabPosition: Int, vararg reqParams: String) {
        reqSsgMyBabyMore.removeTask()
        // When safeGet returns null, the previous member sequence and filters are reused.
        val data = safeGet(tabPosition)
        if (data != null) {
            mmbrCldrID = data.mbrCldrSeq
            mSsgBabyParams = data.params
        }

        val params = RequestParams.create()
        params.put("page", currentPage)
        params.put("mbrCldrSeq", mmbrCldrID)
        if (mSsgBabyParams != null) {
            // TextUtils.isEmpty is true for both null and "", so only filled filters are sent.
            if (!TextUtils.isEmpty(mSsgBabyParams!!.ageItemAppePropDtlId)) {
                params.put(
                    "ageItemAppePropDtlId", mSsgBabyParams!!.ageItemAppePropDtlId
                )
            }
            if (!TextUtils.isEmpty(mSsgBabyParams!!.genItemAppePropDtlId)) {
                params.put(
                    "genItemAppePropDtlId",
                    mSsgBabyParams!!.genItemAppePropDtlId
                )
            }
            if (!TextUtils.isEmpty(mSsgBabyParams!!.rcmdType)) {
                params.put("rcmdType", mSsgBabyParams!!.rcmdType)
            }
        }

        // Captured before sending so the callback compares against the page that was requested,
        // not whatever intCurrentPage is when the response arrives.
        val page = intCurrentPage
        reqSsgMyBabyMore.send(ApiRequest.MallSiteInfo(displayMall.siteNo), params,
            object :
                DataRequest.ResultCallback<ReqSsgMybabyMoreItem, GetCommonData<SsgBabyMyBabyMoreItem>>() {
                public override fun onResultError(
                    dataRequest: ReqSsgMybabyMoreItem?,
                    data: GetCommonData<SsgBabyMyBabyMoreItem>?
                ): Boolean {
                    setLoading(false)
                    return super.onResultError(dataRequest, data)
                }

                public override fun onResultSuccess(
                    success: Boolean,
                    dataRequest: ReqSsgMybabyMoreItem?,
                    data: GetCommonData<SsgBabyMyBabyMoreItem>?
                ) {
                    super.onResultSuccess(success, dataRequest, data)
                    // A response without itemData only clears loading; paging state and the list
                    // stay as they were.
                    if (data != null && data.data?.itemData != null) {
                        releaseScreenWithNetworkStatus(16)
                        val myBabyItemData = data.data!!.itemData
                        val newDataSet = ArrayList<ListItem>()
                        // A null itemList counts as zero items.
                        val size = myBabyItemData.itemList?.size ?: 0
                        // An empty first page on the start tab shows the no-list footer instead of an empty tab
                        val isEmptyFirstPage =
                            size == 0 && (page == 1 && startTabIndex == tabIndex)
                        // Non-empty pages add products plus a transparent line; an empty page 1 on
                        // a non-start tab adds an empty-tab marker; an empty page 1 on the start
                        // tab or an empty later page adds nothing here.
                        if (0 < size) {
                            ProductUnitBuilder.setProductUnitList(
                                newDataSet,
                                1,
                                myBabyItemData.itemList,
                                bridgeCallback,
                                "\uc720\uc544\ub3d9_\ub9c8\uc774\ubca0\uc774\ube44",
                                "\uc544\uc774\ub9de\ucda4\uc0c1\ud488",
                                tabPosition
                            )
                            EndlessListDecorator.setTransparentLine(
                                newDataSet,
                                myBabyItemData.hasNext,
                                tabPosition
                            )
                        } else if (page == 1 && !isEmptyFirstPage) {
                            EndlessListDecorator.setEmptyTab(newDataSet, tabPosition)
                        }

                        // Skipped for an empty first page so setNextIndex is not updated from that
                        // response.
                        if (!isEmptyFirstPage) {
                            setNextIndex(myBabyItemData.hasNext)
                        }
                        // For an empty first page the second argument is forced to false instead
                        // of taking endlessHasNext.
                        addDataANDUpdateView(
                            newDataSet,
                            if (isEmptyFirstPage) false else endlessHasNext
                        )
                        setLoading(false)

                        if (size == 0) {
                            // The no-list footer is set only when the model already holds items,
                            // such as the main sections.
                            if (model.count > 0 && isEmptyFirstPage) {
                                setFooter_noList()
                            }
                        }
                    } else {
                        setLoading(false)
                    }
                }
            })
    }

    /**
     * Re-points the area-16 keyword unit at the chosen tab's data and moves it to just after the
     * sticky tab area 11, then records that tab's member sequence and filters.
     */
    override fun onLoadDataSelectTab(position: Int) {
        val data = safeGet(position)

        // When area 16 is absent, the item move and the updateListView call are both skipped.
        val p = model.getItemPositionAtDataArea(16)
        if (p != -1) {
            val item = model.getItemAtDataArea(p)
            val data1 = item?.item as? ITKeywordUnitData
            if (data1 != null) {
                if (data != null) {
                    // With null tab data the item is still moved but keeps its previous
                    // selectedKid.
                    data1.selectedKid = data
                }
                // Removed before reinserting so the model holds a single area-16 item.
                model.removeAtDataArea(p)
                sortAddItem(
                    ListItem(16, data1),
                    11
                )
            }

            updateListView()
        }

        // Fields are updated before the base call so that anything it loads reads the new tab's
        // values; with null data the base call is skipped entirely.
        if (data != null) {
            mmbrCldrID = data.mbrCldrSeq
            mSsgBabyParams = data.params
            super.onLoadDataSelectTab(position)
        }
    }

}
