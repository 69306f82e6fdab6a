/*
 * Loads item market data through ReqItemMarket and turns it into rows of the shared ListModel,
 * told apart by view type: 13 is the header, 14 the filter row, 15 one row per entry and 16 a
 * trailing row. loadInit builds the first screen and the title, and loadListData appends later
 * pages using the current page, sort and filter. The filter row's spinners call onSortChanged and
 * onFilterChanged, which store the choice and call refreshData. clearAndNotifyOnChange removes
 * only the rows after the filter row, so the header and spinners survive a clear.
 */
package com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.presenter

import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.api.abcmm.GetCommonData
import com.minolio.base.presentation.BaseListPresenter
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner
import com.minolio.feature.product.detail.data.datastore.ReqItemMarket
import com.minolio.feature.product.detail.data.entity.cmm.base.FilterColData
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket

import java.util.ArrayList

import com.minolio.base.data.datastore.BaseRequest
import unnamed.BridgeCallback
import unnamed.FilterPanelData as FilterData
import unnamed.FilterUi.FilterUiBuilder
import unnamed.getItemMarketUiData
import unnamed.ItemMarketInitUiData as ItemMarketHeader
import unnamed.ItemMarketPresenterContract
import unnamed.ItemMarketView
import unnamed.ItemCreator as ItemWrapper
import unnamed.ListModel
import unnamed.ReactingCodes
import unnamed.OptionReacting as ReactingData
import unnamed.SearchParam as ReactingParams
import unnamed.ReactingLogger as ReactingSender
import unnamed.RequestParams
import unnamed.SpinnerFilterData as SpinnerData
import unnamed.SpinnerItemData as SpinnerItem
import kr.co.minolio.R
import unnamed.ViewTypeItem

class ITMKPresenter constructor(
    v: ItemMarketView,
    model: ListModel?,
    bridgeCallback: BridgeCallback, val parameters: RequestParams
) : BaseListPresenter<ItemMarketView?>(v, model, bridgeCallback), ItemMarketPresenterContract {

    /**
     * Last filter column picked in the right spinner, null until one is chosen, and copied into
     * parameters on each paged load.
     */
    private var mCurFilterCol: String? = null
    /**
     * Last sort code from the left toggle: "04" when checked, empty when unchecked, null before
     * any change.
     */
    private var mCurSortCol: String? = null
    /**
     * One request object serves both loadInit and loadListData, and loadListData calls removeTask
     * on it before each send.
     */
    private val reqItemMarket = ReqItemMarket()

    /**
     * Builds the filter row's data: a left spinner with a single low-price sort entry, and a right
     * spinner listing filterList as given, which may be null. Each listener sends its reacting
     * event first and then changes sort or filter, which reloads the list.
     */
    private fun getFilterData(filterList: ArrayList<FilterColData>?): FilterData? {
        val data = FilterUiBuilder()
            .addSpinnerToLeft(
                SpinnerData(
                    arrayListOf<SpinnerItem>(
                        SpinnerItem(
                            SsgApplication.sActivityContext.getString(R.string.itmk_sort_low_price)
                        )
                    )
                ).also {
                    it.checkChangedListener = (object : GlobalFilterView.CheckChangedListener {
                        override fun onCheckChanged(
                            spinnerView: CheckableSpinner,
                            isSelected: Boolean,
                            selectedValue: Any?,
                            position: Int,
                            reacting: ReactingData?
                        ) {
                            ReactingSender.sendReacting(
                                reacting,
                                selectedValue?.toString()
                            )
                            // Example: checking the toggle sets sort to "04" and unchecking sets
                            // "", and both refresh the list.
                            onSortChanged(if (isSelected) "04" else "")
                        }
                    })
                }
            )
            .addSpinnerToRight(
                SpinnerData(filterList).also { spinnerView ->
                    spinnerView.itemSelectedListener = (object : GlobalFilterView.ItemSelectedListener {
                        override fun onItemSelected(
                            isSelected: Boolean,
                            itemData: Any?,
                            position: Int,
                            reacting: ReactingData?
                        ) {
                            // Selections that are not FilterColData are ignored, so nothing is
                            // logged and no reload starts.
                            if (itemData is FilterColData) {
                                ReactingSender.sendReacting(
                                    reacting,
                                    ReactingCodes.Area.D3_FILTER_SELECT,
                                    itemData.filterColNm
                                )
                                onFilterChanged(itemData.filterCol)
                            }
                        }
                    })
                }
            ).get()

        return data
    }

    override fun clearAndNotifyOnChange() {
        val model = model

        // Keep rows up to and including the filter row (view type 14), drop the ones after it
        val count = model.count
        // Example: rows [13,14,15,15,16] give firstRemovedIndex 2, and the loop below removes
        // indices 4, 3 and 2, leaving the header and filter rows.
        var firstRemovedIndex = -1
        for (i in 0 until count) {
            if ((model.items[i] as ViewTypeItem).viewType == 14) {
                firstRemovedIndex = i + 1
                break
            }
        }
        // With no filter row there is nothing to keep, so the whole model is cleared.
        if (firstRemovedIndex == -1) {
            model?.clearItems()
        } else {
            // Removing from the end keeps the indices of rows still to be removed unchanged.
            for (i in count - 1 downTo firstRemovedIndex) {
                model?.removeAtList(i)
            }
        }

        // The view is refreshed only when isNotifyOnChange is set.
        if (isNotifyOnChange) {
            view?.updateListView()
        }
    }

    /**
     * Builds the first screen. On success it sets the title and adds the header row, the filter
     * row, one tagged row per entry and a trailing row holding hasNextTxt.
     */
    fun loadInit() {
        reqItemMarket.send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            parameters,
            object : BaseRequest.ResultCallback<ReqItemMarket, GetCommonData<GetItemMarket>> {
                override fun onResultError(
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>
                ): Boolean {
                    // On error nothing is added to the model and the view is not updated.
                    return false
                }

                override fun onResultSuccess(
                    flag: Boolean,
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>?
                ) {
                    // Missing data or a missing itemSsgColect ends here with no rows added and no
                    // title set.
                    if (response?.data == null) return
                    val item = response.data!!.itemSsgColect ?: return
                    // Falls back to the itmk_title string when the response has no title.
                    view?.setTitle(item.title ?: SsgApplication.getContext().getString(R.string.itmk_title))
                    model.addItem(ItemWrapper.create(13, ItemMarketHeader(item.itemNm, item.itemImgUrl)))
                    model.addItem(
                        ItemWrapper.setReacting(
                            ItemWrapper.create(14, getFilterData(item.filterColList)),
                            "쓱컬렉션",
                            ReactingCodes.Area.D2_FILTER,
                            "", "",
                            ReactingParams.SearchParamBuilder(displayMall.siteNo).toParam()
                        )
                    )

                    // With a null entry list, neither entry rows nor the trailing row are added,
                    // but the header and filter rows stay.
                    item.itemSsgColectList?.let { itemList ->
                        itemList.forEach { ssgCollect ->
                            model.addItem(
                                ItemWrapper.setReacting(
                                    ItemWrapper.create(15, getItemMarketUiData(ssgCollect)),
                                    "쓱컬렉션",
                                    "판매자_목록", "", "",
                                    ReactingParams.SearchParamBuilder(displayMall.siteNo).toParam()
                                )
                            )
                        }

                        // Added whatever hasNextTxt holds, null included.
                        model.addItem(ItemWrapper.create(16, item.hasNextTxt))
                    }
                    view?.updateListView()
                }
            }
        )
    }

    /**
     * Loads one page by writing page, sort and filter into the parameters map, which is the
     * fragment's mParameters, so the values persist into later requests. For example, page 3 is
     * sent as "3". reqParams is not read.
     */
    override fun loadListData(currentPage: Int, vararg reqParams: String) {
        parameters.put("page", currentPage.toString())
        parameters.put("sortCol", mCurSortCol)
        parameters.put("filterCol", mCurFilterCol)
        reqItemMarket.removeTask()
        reqItemMarket.send(
            ApiRequest.MallSiteInfo(displayMall.siteNo),
            parameters,
            object : BaseRequest.ResultCallback<ReqItemMarket, GetCommonData<GetItemMarket>> {
                override fun onResultError(
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>
                ): Boolean {
                    return false
                }

                override fun onResultSuccess(
                    flag: Boolean,
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>?
                ) {
                    if (response?.data == null) return
                    val item = response.data!!.itemSsgColect ?: return

                    item.itemSsgColectList?.let { itemList ->
                        itemList.forEach { ssgCollect ->
                            model.addItem(ItemWrapper.create(15, getItemMarketUiData(ssgCollect)))
                        }

                        // Appended after this page's rows, so each page adds its own row of type
                        // 16.
                        model.addItem(ItemWrapper.create(16, item.hasNextTxt))
                    }
                    view?.updateListView()
                }
            }
        )
    }

    /**
     * A null filterCol is ignored, so the previous filter stays and no refresh happens.
     */
    override fun onFilterChanged(filterCol: String?) {
        if (filterCol != null) {
            mCurFilterCol = filterCol
            mLoadDataParams = arrayOf<String>()
            refreshData()
        }
    }

    /**
     * Refreshes even when the sort code is unchanged.
     */
    override fun onSortChanged(sortCol: String) {
        mCurSortCol = sortCol
        mLoadDataParams = arrayOf<String>()
        refreshData()
    }
}
