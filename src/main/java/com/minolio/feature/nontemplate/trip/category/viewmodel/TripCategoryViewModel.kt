/*
 * Drives the trip category screen by turning UI events into intents that flow through a channel to
 * processIntent. LoadData runs loadMain and LoadCornerItem runs loadCornerItem. Each loader
 * collects a worker's FlowResult stream: it shows loading while the flag is true, hides it on
 * success or failure, and changes holder sections inside processVM on success. Both workers share
 * the repository, screen-type flag and log provider. The sectionKey counter is state shared
 * between loadMain, which hands out keys, and refreshData, which restarts it.
 */
package com.minolio.feature.nontemplate.trip.category.viewmodel

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.flow.collect
import unnamed.BridgeCallback
import unnamed.CategoryEffect
import unnamed.TripCategoryMainApiWorker as CategoryMainApiWorker
import unnamed.CornerItemRepositoryWrapper as CornerItemApiWorker
import unnamed.CoroutineScopeHolder
import unnamed.FlowResult
import unnamed.HolderInfo
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate
import unnamed.ReactingLogProvider
import unnamed.TaskController
import unnamed.TripApi as TripCategoryRepository
import unnamed.TripWheelCallback
import unnamed.get
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

class TripCategoryViewModel(
    private val repository: TripCategoryRepository,
    private val isScreenTypePackage: Boolean,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), TripWheelCallback,
    IntentChannel<TripCategoryIntent, CategoryEffect> by IntentChannelDelegate() {

    private val reactingLogProvider = ReactingLogProvider(bridgeCallback)
    private val mainApiWorker: CategoryMainApiWorker =
        CategoryMainApiWorker(repository, bridgeCallback, isScreenTypePackage, reactingLogProvider)
    private val cornerItemApiWorker: CornerItemApiWorker =
        CornerItemApiWorker(repository, bridgeCallback, isScreenTypePackage, reactingLogProvider)

    override val iRepository: TaskController
        get() = repository
    override val recentlySearchData: ArrayList<*>?
        get() = null

    private val channelScope = CoroutineScopeHolder()

    /**
     * Counter for main section keys: incrementAndGet makes the first item key 1, the second key 2,
     * and so on; refreshData swaps in a new instance instead of resetting this one.
     */
    private var sectionKey: AtomicInteger = AtomicInteger()

    init {
        // Started in init so the intent collector exists before loadInit or a wheel tab click
        // sends anything.
        startChannelFlow(channelScope, ::processIntent)
    }

    /**
     * Left empty because loading is started by loadInit through the LoadData intent instead.
     */
    override fun loadApi() {}

    override fun loadInit() {
        sendIntent(TripCategoryIntent.LoadData)
    }

    override fun onClickTripWheelTab(
        selectedWheelTab: TripTabCornr,
        indexInfo: HolderInfo.IndexInfo,
        filterId: String?
    ) {
        // filterId is not forwarded; only the chosen tab and its index info reach loadCornerItem.
        sendIntent(TripCategoryIntent.LoadCornerItem(selectedWheelTab, indexInfo))
    }

    private suspend fun loadCornerItem(data: TripTabCornr, indexInfo: HolderInfo.IndexInfo) {
        cornerItemApiWorker.loadCornerItem(data)
            .collect {
                when (it) {
                    is FlowResult.Success -> {
                        val data = it.data
                        networkSuccess()
                        processVM(false) {
                            // Targets the section right after the clicked tab's section, e.g. a
                            // tab in section 3 replaces section 4; if that section is not found,
                            // nothing changes.
                            findSection(indexInfo.sectionKey + 1)?.also {
                                removeSection(it.sectionKey)
                                // Reusing the removed section's key lets later lookups by that key
                                // find the new content.
                                addHolderInfo(holderInfo = data, key = it.sectionKey)
                            }
                        }
                        hideLoading()
                    }

                    is FlowResult.Loading -> if (it.get()) {
                        showLoading()
                    }

                    is FlowResult.Failure -> {
                        it.exception
                        hideLoading()
                    }
                }
            }
    }

    private suspend fun loadMain() {
        mainApiWorker.loadMain()
            .collect {
                when (it) {
                    is FlowResult.Success -> {
                        val data = it.data
                        networkSuccess()
                        processVM(false) {
                            // Each item takes the next key, so three items after a fresh counter
                            // get keys 1, 2, 3, and a second load without refresh would continue
                            // at 4.
                            data.forEach {
                                addHolderInfo(holderInfo = it, key = sectionKey.incrementAndGet())
                            }
                        }
                        hideLoading()
                    }

                    is FlowResult.Loading -> if (it.get()) {
                        showLoading()
                    }

                    is FlowResult.Failure -> {
                        it.exception
                        hideLoading()
                    }
                }
            }
    }

    private suspend fun processIntent(intent: TripCategoryIntent) {
        when (intent) {
            TripCategoryIntent.LoadData -> loadMain()
            is TripCategoryIntent.LoadCornerItem -> loadCornerItem(intent.data, intent.indexInfo)
        }
    }

    override fun refreshData() {
        // A new counter before super.refreshData makes keys handed out after the refresh start
        // again from 1.
        sectionKey = AtomicInteger()
        super.refreshData()
    }
}
