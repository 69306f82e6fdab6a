/*
 * Runs a frequently-bought list screen, choosing item data for logged-in users and repurchase data
 * otherwise. loadInit fetches header data through dataApiWorker, shows it as header holders, then
 * copies the initial category, shipping, sort and on-sale selections into the request objects of
 * the two paging workers. Each later filter handler changes one request field and calls
 * loadOnClick, which resets paging on both workers and replaces the list with item holders.
 * loadApi appends further pages. The workers' netObject fields are the state shared by all of
 * these paths, first filled by loadInit's success callback.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.viewmodel

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.data.entity.frequently.FrequentlyDataFilterItemDiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import unnamed.BridgeCallback
import unnamed.CategoryData
import unnamed.DataApiWorker
import unnamed.FilterData
import unnamed.FrequentlyContract
import unnamed.FrequentlyItemRepository as FrequentlyRepository
import unnamed.HolderInfo
import unnamed.SectionType as HolderType
import unnamed.TaskCanceller as IRepository
import unnamed.ItemApiWorker
import unnamed.LoginUtil
import unnamed.RepurchaseApiWorker

class FrequentlyViewModel(
    private val repository: FrequentlyRepository,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback), FrequentlyContract {

    /**
     * The same repository instance backs this property and all three workers.
     */
    override val iRepository: IRepository
        get() = repository

    /**
     * All three workers share the repository, viewModelScope and callback, so their coroutines are
     * tied to this ViewModel's scope.
     */
    private val dataApiWorker: DataApiWorker = DataApiWorker(
        iRepository = repository,
        coroutineScope = viewModelScope,
        callback = bridgeCallback,
    )

    private val itemApiWorker: ItemApiWorker = ItemApiWorker(
        iRepository = repository,
        coroutineScope = viewModelScope,
        callback = bridgeCallback,
    )

    private val repurchaseApiWorker: RepurchaseApiWorker = RepurchaseApiWorker(
        iRepository = repository,
        coroutineScope = viewModelScope,
        callback = bridgeCallback,
    )

    private fun initNetObjects(
        categoryData: CategoryData?,
        filterData: FilterData?,
    ) {
        val dispCtgId = categoryData?.origin?.dispCtgId
        // Only an explicit selected on-sale filter gives true; a null filterData or onSaleFilter
        // yields false.
        val onlyOnSale = filterData?.onSaleFilter?.isSelected() == true
        // The selected entry is looked up by selectedPosition, and getOrNull gives null instead of
        // throwing when it is out of range, e.g. position 3 on a two-entry list leaves shppType
        // null.
        val shppType = filterData?.shppFilter?.let { filter ->
            filter.dropDownList?.getOrNull(filter.selectedPosition)?.origin
        }
        val sortType = filterData?.sortFilter?.let { filter ->
            filter.dropDownList?.getOrNull(filter.selectedPosition)?.origin
        }

        itemApiWorker.netObject.dispCtgId = dispCtgId
        // Only the category reaches the repurchase worker; on-sale, shipping and sort apply to the
        // item worker alone.
        repurchaseApiWorker.netObject.dispCtgId = dispCtgId

        itemApiWorker.netObject.onlyOnSale = onlyOnSale
        itemApiWorker.netObject.shppType = shppType
        itemApiWorker.netObject.sortType = sortType
    }

    private fun loadOnClick() {
        // Paging restarts on both workers so the reload fetches the first page, matching the
        // setHolderInfoList calls below that replace the list rather than append to it.
        itemApiWorker.netObject.resetPaging()
        repurchaseApiWorker.netObject.resetPaging()

        if (LoginUtil.isLogin()) {
            itemApiWorker.loadOnFilter(
                success = { holderList ->
                    processVM(true) { setHolderInfoList(holderList, HolderType.ITEM) }
                },
                loading = { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            )
        } else {
            // Unlike the logged-in path, the repurchase result passes its own isHaveData flag to
            // processVM instead of a constant true.
            repurchaseApiWorker.loadOnFilter(
                success = { holderList, isHaveData ->
                    processVM(isHaveData) { setHolderInfoList(holderList, HolderType.ITEM) }
                },
                loading = { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Contract Override Method
     */
    override fun loadInit() {
        // Header holders are set before initNetObjects, so the filter fields are only filled once
        // header data has arrived successfully.
        dataApiWorker.loadFrequentlyData(
            success = { (data, category, filter) ->
                processVM(true) { setHolderInfoList(data, HolderType.HEADER) }
                initNetObjects(category, filter)
                networkSuccess()
            },
            loading = { isLoading ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            },
            fail = {
                networkFail()
            }
        )
    }

    override fun loadOnClickCategory(
        data: DisplayCategoryItemDiData?,
        indexInfo: HolderInfo.IndexInfo
    ) {
        // Every click handler follows the same order: cancel network work, change one request
        // field, then reload through loadOnClick.
        cancelNetwork()

        // A null category sets dispCtgId to null on both workers.
        itemApiWorker.netObject.dispCtgId = data?.dispCtgId
        repurchaseApiWorker.netObject.dispCtgId = data?.dispCtgId

        loadOnClick()
    }

    override fun loadOnClickShppFilter(data: FrequentlyDataFilterItemDiData?, indexInfo: HolderInfo.IndexInfo) {
        cancelNetwork()

        itemApiWorker.netObject.shppType = data

        loadOnClick()
    }

    override fun loadOnClickSortFilter(data: FrequentlyDataFilterItemDiData?, indexInfo: HolderInfo.IndexInfo) {
        cancelNetwork()

        itemApiWorker.netObject.sortType = data

        loadOnClick()
    }

    override fun loadOnToggleOnSale(isChecked: Boolean, indexInfo: HolderInfo.IndexInfo) {
        cancelNetwork()

        itemApiWorker.netObject.onlyOnSale = isChecked

        loadOnClick()
    }

    override fun loadApi() {
        // A logged-in user whose item pages have run out (hasNext false) falls through to the
        // repurchase list, so its results are appended after the item pages.
        if (LoginUtil.isLogin() && itemApiWorker.netObject.hasNext) {
            itemApiWorker.loadFrequentlyItem(
                success = { holderList ->
                    processVM(true) { addHolderInfoList(holderList, HolderType.ITEM) }
                }
            )
        } else {
            repurchaseApiWorker.loadRepurchaseBest(
                success = { holderList, isHaveData ->
                    processVM(isHaveData) { addHolderInfoList(holderList, HolderType.ITEM) }
                }
            )
        }
    }

    override fun refreshData() {
        // Both request objects are cleared before the base refresh runs.
        itemApiWorker.netObject.reset()
        repurchaseApiWorker.netObject.reset()
        super.refreshData()
    }
}
