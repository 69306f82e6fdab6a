/*
 * Drives the trip hotel screen. It wires a section counter, one shared DisplayParamState and a
 * HotelSectionMapper into three API workers. Each user action first records its parameters in that
 * state, then launches a worker flow in channelScope, and that flow's collector writes results
 * back into this view model's sections and loading state. The initial load adds or updates whole
 * sections; wheel-tab, More and popular-hotel results replace the tail of one section, and
 * popular-trip results go to a holder callback. Refresh resets the counter and the state before
 * the base refresh.
 */
package com.minolio.feature.nontemplate.trip.hotel.viewmodel

import com.environs.SsgApplication
import com.melvetix.vm.GlobalViewModel
import com.milelia.bottom.ui.BottomPopupFragment
import com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview.FilterDetailTabs
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.launch
import unnamed.ApiData
import unnamed.CoroutineScopeHolder
import unnamed.DateUtil
import unnamed.DisplayParamState
import unnamed.HolderInfo
import unnamed.HotelDataRepository
import unnamed.HotelMoreUiData
import unnamed.HotelPopularTripUiData
import unnamed.HotelSectionMapper
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.ParamFunction
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.SectionCounter
import unnamed.SsgPrefs
import unnamed.TaskCanceller
import unnamed.TripHomeCallbacks
import unnamed.TripHotelMainLoader
import unnamed.TripHotelMoreApiWorker
import unnamed.TripHotelPopularApiWorker
import unnamed.TripTabItemUiData
import unnamed.openBottomPopup
import unnamed.safeGet

class TripHotelViewModel(
    bridgeCallback: ScreenContext,
    private val repository: HotelDataRepository,
) : GlobalViewModel(bridgeCallback), TripHomeCallbacks {

    // Section ID 관리
    private val sectionHelper = SectionCounter()

    // 상태 관리
    private val hotelApiState = DisplayParamState(bridgeCallback.displayMall)
    
    // 데이터 변환
    private val hotelProcess = HotelSectionMapper(bridgeCallback, ReactingLogProvider(bridgeCallback), sectionHelper, hotelApiState)
    
    // API Workers
    private val mainApiWorker = TripHotelMainLoader(repository, hotelApiState, hotelProcess)
    /**
     * The More worker serves three actions: wheel tabs, More pages and popular-trip More.
     */
    private val moreApiWorker = TripHotelMoreApiWorker(repository, hotelApiState, hotelProcess)
    private val popularApiWorker = TripHotelPopularApiWorker(repository, hotelApiState, hotelProcess)

    private val channelScope = CoroutineScopeHolder()

    /**
     * Exposes the repository through the TaskCanceller type.
     */
    override val iRepository: TaskCanceller
        get() = repository

    /**
     * Rebuilt from the stored recent hotel searches on every read, not cached.
     */
    override val recentlySearchData: ArrayList<*>
        get() = FilterDetailTabs.convertHotelRecentlyObject(
            FilterDetailTabs.loadHotelRecentlySearchList()
        )

    override fun loadApi() {
    }

    // 초기 데이터 로드
    override fun loadInit() {
        channelScope.launch {
            mainApiWorker.loadMain().collect(InitFlowCollector(this@TripHotelViewModel))
        }
    }

    override fun onClickTripWheelTab(selectedWheelTab: TripTabCornr, indexInfo: HolderInfo.IndexInfo, filterId: String?) {
        // Returns silently when the section, the item at itemIndex, or a TripTabItemUiData payload
        // is missing.
        val tabData = findSection(indexInfo.sectionKey)?.bodyList?.let { safeGet(it, indexInfo.itemIndex) }?.data as? TripTabItemUiData ?: return
        
        val hotelType = tabData.hotelType
        // Updated before launching because the same hotelApiState instance was handed to every
        // worker at construction.
        hotelApiState.updateWheel(selectedWheelTab)
        
        channelScope.launch {
            moreApiWorker.loadWheel(hotelType, tabData.pType).collect(WheelTabFlowCollector(this@TripHotelViewModel, indexInfo))
        }
    }

    // More 버튼 클릭
    override fun onMoreClicked(data: HotelMoreUiData, indexInfo: HolderInfo.IndexInfo) {
        hotelApiState.updateMore(data)
        
        // Requests the next page: page "2" gives "3", and a non-numeric page gives an empty
        // string.
        val calculatedIndex = data.page.toIntOrNull()?.inc()?.toString() ?: ""
        
        channelScope.launch {
            moreApiWorker.loadMore(data.dataType, calculatedIndex)
                .collect(MoreDataFlowCollector(this@TripHotelViewModel, indexInfo))
        }
    }

    override fun onPopularHotelClicked(id: String, indexInfo: HolderInfo.IndexInfo) {
        hotelApiState.updatePopularHotel(id)
        
        channelScope.launch {
            popularApiWorker.loadPopularData().collect(PopularHotelFlowCollector(this@TripHotelViewModel, indexInfo))
        }
    }

    override fun onPopularTripMoreClicked(apiData: ApiData, updateHolder: ParamFunction<HotelPopularTripUiData, Unit>) {
        hotelApiState.updatePopularTrip(apiData)
        
        channelScope.launch {
            // updateHolder 콜백을 함께 전달
            moreApiWorker.loadPopularTripMore(apiData.dataType, apiData.pageSize)
                .collect(PopularTripMoreFlowCollector(this@TripHotelViewModel) { data -> data?.let { updateHolder(it) } })
        }
    }

    // 새로고침
    override fun refreshData() {
        // Section ids and API parameters are reset before the base refresh runs.
        sectionHelper.resetSection()
        hotelApiState.refresh()
        super.refreshData()
    }

    fun showPopup() {
        if (SsgApplication.hotelFirstInit) {
            // The flag is cleared before the date check, so later calls in this process never open
            // the popup, even if this call did not open it.
            SsgApplication.hotelFirstInit = false
            if (DateUtil.isJustForToday(SsgPrefs.getHotelPopup())) {
                openBottomPopup(
                    bridgeCallback.fragmentActivity,
                    MallManager.getTopDisplayMall(),
                    MainMenuRepository.hotelMainPopup,
                    BottomPopupFragment.PopupType.HOTEL,
                    bridgeCallback.screen
                )
            }
        }
    }
}
