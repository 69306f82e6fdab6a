/*
 * Loads and updates the sectioned list for a trip flight screen by turning UI actions into network
 * requests. loadInit and the click callbacks only send intents, and the channel started in init
 * passes each intent to processIntent, which calls one of three loaders. Each loader returns a
 * flow of Loading, Success or Failure. On Success, sections are changed inside processVM and the
 * loading indicator is hidden. A Loading value whose get() is true shows the indicator, and
 * Failure only hides it. sectionKey numbers the sections created by the main load and is replaced
 * on refresh.
 */
package com.minolio.feature.nontemplate.trip.flight.viewmodel

import com.environs.SsgApplication
import com.melvetix.vm.GlobalViewModel
import com.milelia.bottom.ui.BottomPopupFragment
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import java.util.concurrent.atomic.AtomicInteger
import unnamed.CoroutineScopeHolder
import unnamed.CornerItemLoader
import unnamed.DateUtil
import unnamed.FlightJourneyManager
import unnamed.FlowResult
import unnamed.HolderInfo
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate
import unnamed.MainMenuRepository
import unnamed.MallManager
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.SpecialPlanShopLoader
import unnamed.SsgPrefs
import unnamed.TaskCanceller
import unnamed.TripFlightEffect
import unnamed.TripFlightMainLoader
import unnamed.TripPlanShopListener
import unnamed.TripRequestApi
import unnamed.TripSpecialPlanShopMoreUiData
import unnamed.SpecialPlanMoreViewHolder as TripSpecialPlanShopMoreUnitData
import kotlinx.coroutines.CoroutineScope
import unnamed.get
import unnamed.openBottomPopup
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.Job

/**
 * Also acts as the listener for special-plan and wheel-tab clicks, and as its own intent channel
 * by forwarding to delegate.
 */
class TripFlightViewModel(
    private val repository: TripRequestApi,
    bridgeCallback: ScreenContext
) :
    GlobalViewModel(bridgeCallback), TripPlanShopListener,
    IntentChannel<TripFlightIntent, TripFlightEffect> {
    private val delegate = IntentChannelDelegate<TripFlightIntent, TripFlightEffect>()
    private val reactingLogProvider = ReactingLogProvider(bridgeCallback)

    private val mainApiWorker = TripFlightMainLoader(repository, bridgeCallback, reactingLogProvider)

    private val cornerItemApiWorker = CornerItemLoader(repository, bridgeCallback, reactingLogProvider)

    private val specialPlanShopApiWorker =
        SpecialPlanShopLoader(repository, bridgeCallback, reactingLogProvider)

    private val channelScope = CoroutineScopeHolder()

    init {
        // Kotlin runs initializers in declaration order, so delegate and channelScope already
        // exist when the channel is started here.
        startChannelFlow(channelScope, ::processIntent)
    }

    /**
     * Counter for section keys; incrementAndGet on a new AtomicInteger yields 1, 2, 3, so three
     * main items get keys 1, 2 and 3.
     */
    internal var sectionKey = AtomicInteger()

    override suspend fun sendEvent(event: TripFlightEffect) {
        delegate.sendEvent(event)
    }

    override fun sendIntent(intent: TripFlightIntent) {
        delegate.sendIntent(intent)
    }

    /**
     * repository is returned directly, so TripRequestApi must itself be a TaskCanceller.
     */
    override val iRepository: TaskCanceller get() {
        return repository
    }

    override fun loadInit() {
        sendIntent(TripFlightIntent.LoadFlightData)
    }

    /**
     * Left empty; loading starts from the LoadFlightData intent sent by loadInit.
     */
    override fun loadApi() {}

    private suspend fun loadCornerItem(data: TripTabCornr, indexInfo: HolderInfo.IndexInfo) {
        cornerItemApiWorker.loadCornerItem(data).collect { input ->
            if (input is FlowResult.Success) {
                networkSuccess()
                processVM(false) {
                    // A wheel tab's content is the section right after the tab's own section. For
                    // example, a tab in section 4 replaces section 5 and reuses key 5. If that
                    // section is absent, nothing changes, but loading is still hidden.
                    findSection(indexInfo.sectionKey + 1)?.let {
                        removeSection(it.sectionKey)
                        addHolderInfo(input.data, it.sectionKey)
                    }
                }
                hideLoading()
            }

            // Loading only shows the indicator when its value from get() is true.
            if (input is FlowResult.Loading && input.get()) {
                showLoading()
            }

            if (input is FlowResult.Failure) {
                hideLoading()
            }
        }
    }

    private suspend fun loadMain() {
        mainApiWorker.loadMain().collect { input ->
            if (input is FlowResult.Success) {
                networkSuccess()

                processVM(false) {
                    input.data.forEach {
                        // Every item returned by the main load becomes its own new section with
                        // the next key.
                        addHolderInfo(it, sectionKey.incrementAndGet())
                    }
                }
                hideLoading()
            }

            if (input is FlowResult.Loading && input.get()) {
                showLoading()
            }

            if (input is FlowResult.Failure) {
                hideLoading()
            }
        }
    }

    private suspend fun loadSpecialPlanShopMore(
        itemData: TripSpecialPlanShopMoreUiData,
        indexInfo: HolderInfo.IndexInfo
    ) {
        specialPlanShopApiWorker.loadSpecialPlanShop(data = itemData).collect { input ->
                if (input is FlowResult.Success) {
                    networkSuccess()
                    processVM(false) {
                        findSection(indexInfo.sectionKey)?.also {
                            // The section must contain a holder of the more-button class;
                            // otherwise last throws NoSuchElementException. The last such holder
                            // is removed so the button is replaced by the new items.
                            val moreUnitItem = it.bodyList.last {holderInfo ->
                                holderInfo.clazz == TripSpecialPlanShopMoreUnitData::class.java
                            }
                            removeHolderInfo(moreUnitItem, indexInfo.sectionKey)
                            // Each new holder's position is the section body size plus its index
                            // in the result, so the batch goes after the existing body.
                            input.data.forEachIndexed { index, holderInfo ->
                                addHolderInfo(holderInfo, it.sectionKey, it.bodyList.size + index)
                            }
                        }
                    }
                    hideLoading()
                }

                if (input is FlowResult.Loading && input.get()) {
                    showLoading()
                }

                if (input is FlowResult.Failure) {
                    hideLoading()
                }
            }
    }


    private suspend fun processIntent(intent: TripFlightIntent) {
        // Each branch suspends until its loader's flow finishes collecting.
        when (intent) {
            TripFlightIntent.LoadFlightData -> {
                loadMain()
            }
            is TripFlightIntent.LoadCornerItem ->{
                loadCornerItem(intent.data, indexInfo = intent.indexInfo)
            }

            is TripFlightIntent.LoadSpecialPlanShopMore ->{
                loadSpecialPlanShopMore(intent.data, intent.indexInfo)
            }
        }
    }

    override val eventChannelFlow: SharedFlow<TripFlightEffect>
        get() = delegate.eventChannelFlow
    override fun startChannelFlow(scope: CoroutineScope, intent: suspend (TripFlightIntent) -> Unit): Job? {
        return delegate.startChannelFlow(scope, intent)
    }

    override fun cancelChannel() {
        delegate.cancelChannel()
    }

    override val recentlySearchData: ArrayList<*>
        get() {
            // A new manager is built on every read, and the stored recent flight searches are
            // loaded and converted each time.
            val manager = FlightJourneyManager(bridgeCallback.fragmentActivity)
            return manager.convertFlightRecentlyObject(manager.loadFlightRecentlySearchList())
        }

    override fun onClickSpecialPlanShopMore(
        data: TripSpecialPlanShopMoreUiData,
        indexInfo: HolderInfo.IndexInfo
    ) {
        sendIntent(TripFlightIntent.LoadSpecialPlanShopMore(data, indexInfo))
    }

    override fun onClickTripWheelTab(
        selectedWheelTab: TripTabCornr,
        indexInfo: HolderInfo.IndexInfo,
        filterId: String?
    ) {
        // Only the tab and its position go into the intent; filterId is not passed on.
        sendIntent(TripFlightIntent.LoadCornerItem(selectedWheelTab, indexInfo))
    }

    override fun refreshData() {
        // Gives a fresh counter so keys restart at 1 before the base refresh runs.
        sectionKey = AtomicInteger()
        super.refreshData()
    }

    // 팝업 관리..
    fun showPopup() {
        // The flag is cleared before the date check, so the popup is considered at most once while
        // the flag stays false, even when it does not open.
        if (SsgApplication.flightFirstInit) {
            SsgApplication.flightFirstInit = false
            // Opens only when DateUtil.isJustForToday returns true for the stored flight popup
            // preference.
            if (DateUtil.isJustForToday(SsgPrefs.getFlightPopup())) {
                openBottomPopup(
                    activity = bridgeCallback.fragmentActivity,
                    displayMall = MallManager.getTopDisplayMall(),
                    tempItems = MainMenuRepository.flightMainPopup,
                    type = BottomPopupFragment.PopupType.FLIGHT,
                    targetFragment = bridgeCallback.screen
                )
            }
        }
    }
}
