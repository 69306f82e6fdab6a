/*
 * Drives a list screen of frequently bought items. An init request builds the header section and
 * seeds request state, then paging requests fill the item section when logged in or the best
 * section when logged out. Three workers share one processor, the viewModelScope and the store id.
 * Each worker keeps a netObject that holds its category, filter, sort and paging values. Filter
 * and category callbacks cancel network work, write the new value into the netObjects and rebuild
 * everything below the header through loadOnClick. Every page result goes through
 * StorePageMutexHelper, with its index, before it is added to a section.
 */
package com.minolio.feature.nontemplate.frequently.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CategoryFilterListener
import unnamed.FrequentlyBestWorker
import unnamed.FrequentlyCtgListItemUiData
import unnamed.FrequentlyFilterSimpleUiData
import unnamed.FrequentlyFilterUiData2
import unnamed.FrequentlyFilterEmartUiData
import unnamed.FrequentlyInitWorker
import unnamed.FrequentlyItemApiWorker
import unnamed.FrequentlyItemProcessor
import unnamed.FrequentlyItemRepository
import unnamed.FrequentlyType
import unnamed.HolderInfo
import unnamed.ListEvent
import unnamed.LoginChecker
import unnamed.BridgeCallback
import unnamed.SectionType
import unnamed.StorePageMutexHelper
import unnamed.TaskCanceller

/**
 * unitAction receives ScrollToTop whenever a header page is added. frequentlyType picks how
 * loadInit adds the header and whether loadApi clears the pre-saved mutex.
 */
class FrequentlyViewModel(
    private val repository: FrequentlyItemRepository,
    var unitAction: MutableLiveData<ListEvent>,
    private val frequentlyType: FrequentlyType,
    storeId: String?,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), CategoryFilterListener {

    /**
     * One processor is shared by all three workers and is also asked directly for the login
     * holder.
     */
    private val process = FrequentlyItemProcessor(bridgeCallback)

    /**
     * Used only by loadInit. Its result carries header holders, category data and filter data.
     */
    private val dataApiWorker = FrequentlyInitWorker(
        repository,
        process,
        viewModelScope,
        storeId,
        frequentlyType,
        bridgeCallback
    )

    /**
     * Serves logged-in paging. Its netObject carries dispCtgId, isOnlyOnSale, shppType and
     * sortType.
     */
    private val itemApiWorker = FrequentlyItemApiWorker(
        repository,
        process,
        viewModelScope,
        storeId,
        bridgeCallback
    )

    /**
     * Serves logged-out paging and the fallback after item paging ends. Only dispCtgId is ever
     * written into its netObject here.
     */
    private val bestApiWorker = FrequentlyBestWorker(
        repository,
        process,
        viewModelScope,
        storeId,
        frequentlyType,
        bridgeCallback
    )

    /**
     * Reset in loadOnClick and refreshData, and pre-saved entries are removed in loadApi, so page
     * ordering starts over whenever the query changes.
     */
    private val pageMutexHelper = StorePageMutexHelper()

    /**
     * The base class gets the repository through this property, typed as TaskCanceller.
     */
    override val iRepository: TaskCanceller
        get() = repository

    /**
     * Emart filter overload. With null filterData, onlyOnSale becomes false and shppType and
     * sortType become null, overwriting any earlier values.
     */
    private fun initNetObjects(
        categoryData: FrequentlyCtgListItemUiData?,
        filterData: FrequentlyFilterEmartUiData?
    ) {
        val dispCtgId = categoryData?.origin?.dispCtgId
        val onlyOnSale = filterData?.onSaleFilter?.isChecked ?: false
        val shopTypeInfo = filterData?.shppFilter?.selectedItem?.origin
        // getOrNull turns an out-of-range position into a null sortType rather than an exception.
        // For example, selectedPosition 3 on a three-entry list gives null.
        val sortTypeInfo = filterData?.sortFilter?.run {
            this.filterList.getOrNull(this.selectedPosition)
        }?.origin

        itemApiWorker.netObject.dispCtgId = dispCtgId
        // Only the category reaches the best worker. Sale, shipping and sort affect item requests
        // only.
        bestApiWorker.netObject.dispCtgId = dispCtgId
        itemApiWorker.netObject.isOnlyOnSale = onlyOnSale
        itemApiWorker.netObject.shppType = shopTypeInfo
        itemApiWorker.netObject.sortType = sortTypeInfo
    }

    /**
     * Simple filter overload: only sort is written, so isOnlyOnSale and shppType keep whatever
     * values they already had.
     */
    private fun initNetObjects(
        categoryData: FrequentlyCtgListItemUiData?,
        filterData: FrequentlyFilterSimpleUiData?
    ) {
        val dispCtgId = categoryData?.origin?.dispCtgId
        val sortTypeInfo = filterData?.sortFilter?.run {
            this.filterList.getOrNull(this.selectedPosition)
        }?.origin

        itemApiWorker.netObject.dispCtgId = dispCtgId
        bestApiWorker.netObject.dispCtgId = dispCtgId
        itemApiWorker.netObject.sortType = sortTypeInfo
    }

    private fun initNetObjects(
        categoryData: FrequentlyCtgListItemUiData?,
        filterData: FrequentlyFilterUiData2?
    ) {
        val dispCtgId = categoryData?.origin?.dispCtgId
        // This filter type exposes isSelected and a nullable dropDownList. A missing list yields
        // null, the same as an out-of-range position.
        val onlyOnSale = filterData?.onSaleFilter?.isSelected ?: false
        val shopTypeInfo = filterData?.shppFilter?.run {
            this.dropDownList?.getOrNull(this.selectedPosition)?.origin
        }
        val sortTypeInfo = filterData?.sortFilter?.run {
            this.dropDownList?.getOrNull(this.selectedPosition)?.origin
        }

        itemApiWorker.netObject.dispCtgId = dispCtgId
        bestApiWorker.netObject.dispCtgId = dispCtgId
        itemApiWorker.netObject.isOnlyOnSale = onlyOnSale
        itemApiWorker.netObject.shppType = shopTypeInfo
        itemApiWorker.netObject.sortType = sortTypeInfo
    }

    /** holder 목록을 mutex 처리해서 추가 */
    private fun addHolderInfoSafe(
        holderList: ArrayList<HolderInfo>,
        index: Int,
        hasNext: Boolean,
        sectionType: SectionType,
        isBaroQuickFirst: Boolean = false
    ) {
        // The helper call runs in a coroutine on Dispatchers.Default inside viewModelScope, so it
        // ends when the ViewModel scope is cancelled.
        viewModelScope.launch(Dispatchers.Default) {
            // The lambda uses the list, section ordinal and hasNextSafe handed back by the helper,
            // not the method's own arguments.
            pageMutexHelper.onAddHolderInfoSafe(index, holderList, hasNext, sectionType.ordinal) { i, sectionTypeOrdinal, list, hasNextSafe ->
                if (isBaroQuickFirst) {
                    processVM(true) {
                        this@FrequentlyViewModel.addHolderInfoList(list, sectionTypeOrdinal)
                    }
                } else {
                    processVM(hasNextSafe) {
                        this@FrequentlyViewModel.addHolderInfoList(list, sectionTypeOrdinal)
                    }
                }
                if (sectionTypeOrdinal == SectionType.HEADER.ordinal) {
                    // postValue is used because this runs on a Default-dispatcher thread, not the
                    // main thread.
                    unitAction.postValue(ListEvent.ScrollToTop)
                }
            }
        }
    }


    /**
     * Shared reload for every category or filter change. Sections and paging are cleared before
     * any new request is made, so the new query pages from the start.
     */
    private fun loadOnClick() {
        // The header stays, so the filter UI remains while the results below it are rebuilt.
        removeSectionAfter(SectionType.HEADER)

        pageMutexHelper.resetMutex()
        itemApiWorker.netObject.resetPaging()
        bestApiWorker.netObject.resetPaging()

        // 이후에는 로그인, 비로그인 분기해서 작업 진행
        if (LoginChecker.isLogin()) {
            // Logged in: only the item worker reloads. The second callback shows or hides loading
            // by hasNext.
            itemApiWorker.loadOnFilter({ holderList, index, hasNext ->
                addHolderInfoSafe(holderList, index, hasNext, SectionType.ITEM, true)
            }, { hasNext ->
                if (hasNext) showLoading() else hideLoading()
            })
        } else {
            // Logged out: the login holder goes into ITEM ahead of the best results. A null holder
            // is skipped.
            val loginHolder = process.getLoginHolder()
            if (loginHolder != null) {
                processVM(true) {
                    this.addHolderInfo(loginHolder, SectionType.ITEM)
                }
            }

            // 인기 상품 업데이트
            bestApiWorker.loadOnFilter({ _, holderList, index, hasNext ->
                // Review best and repurchase best pages share the best section, ordered by index.
                addHolderInfoSafe(holderList, index, hasNext, SectionType.ITEMS)
            }, { hasNext ->
                if (hasNext) showLoading() else hideLoading()
            })
        }
    }

    /**
     * Paging entry. A logged-in user with more item pages loads the next one and returns, so best
     * pages load only after item paging ends. The first callback drops the pre-saved mutex.
     */
    override fun loadApi() {
        if (LoginChecker.isLogin()) {
            if (itemApiWorker.netObject.hasNext) {
                itemApiWorker.loadFrequentlyItem({
                    pageMutexHelper.removePreSavedMutex()
                }, { holderList, index, hasNext ->
                    addHolderInfoSafe(holderList, index, hasNext, SectionType.ITEM, true)
                })
                return
            }
        } else {
            val itemSection = findSection(SectionType.ITEM)
            // 아이템 섹션이 비어있으면 로그인 holder 추가
            if (itemSection == null || itemSection.isEmpty() == true) {
                if (frequentlyType == FrequentlyType.BARO_QUICK) {
                    pageMutexHelper.removePreSavedMutex()
                }
                val loginHolder = process.getLoginHolder()
                if (loginHolder != null) {
                    processVM(true) {
                        this.addHolderInfo(loginHolder, SectionType.ITEM)
                    }
                }
            }
        }
        // Reached when logged out, or when logged in with no item pages left. The first lambda
        // argument is ignored.
        bestApiWorker.loadFrequentlyBest({ _, holderList, index, hasNext ->
            addHolderInfoSafe(holderList, index, hasNext, SectionType.ITEMS)
        })
    }

    override fun loadInit() {
        // Three callbacks: success with a triple (header holders, category, filter), a loading
        // flag, and failure.
        dataApiWorker.loadFrequentlyInit({
            processVM(true) {
                // GROCERY and BARO_QUICK send the header through the mutex path at index 0 with
                // hasNext true. Other types set the header section directly.
                if (frequentlyType == FrequentlyType.GROCERY || frequentlyType == FrequentlyType.BARO_QUICK) {
                    addHolderInfoSafe(it.first, 0, true, SectionType.HEADER, isBaroQuickFirst = true)
                } else {
                    setHolderInfoList(it.first, SectionType.HEADER)
                }
            }
            // The runtime type of the filter data picks the overload. Any other type leaves the
            // netObjects unchanged.
            if (it.third is FrequentlyFilterUiData2) {
                initNetObjects(it.second, it.third as FrequentlyFilterUiData2)
            } else if (it.third is FrequentlyFilterEmartUiData) {
                initNetObjects(it.second, it.third as FrequentlyFilterEmartUiData)
            } else if (it.third is FrequentlyFilterSimpleUiData) {
                initNetObjects(it.second, it.third as FrequentlyFilterSimpleUiData)
            }
            // Reported only after the netObjects are seeded, so later paging uses the initial
            // category and filters.
            networkSuccess()
        }, {
            if (it) showLoading() else hideLoading()
        }, {
            networkFail()
        })
    }

    /**
     * Both workers get the new category. indexInfo is not used. The network is cancelled before
     * the netObjects change.
     */
    override fun loadOnClickCategory(data: DisplayCategoryItemDiData?, indexInfo: HolderInfo.IndexInfo) {
        cancelNetwork()
        itemApiWorker.netObject.dispCtgId = data?.dispCtgId
        bestApiWorker.netObject.dispCtgId = data?.dispCtgId
        loadOnClick()
    }

    /**
     * Shipping type, sort and on-sale below change only the item worker's request.
     */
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
        itemApiWorker.netObject.isOnlyOnSale = isChecked
        loadOnClick()
    }

    /** mutex 및 요청 정보 초기화 후 데이터 다시 구성 */
    override fun refreshData() {
        // Uses reset() on both netObjects instead of loadOnClick's resetPaging(), then hands off
        // to the base refreshData.
        pageMutexHelper.resetMutex()
        itemApiWorker.netObject.reset()
        bestApiWorker.netObject.reset()
        super.refreshData()
    }

}
