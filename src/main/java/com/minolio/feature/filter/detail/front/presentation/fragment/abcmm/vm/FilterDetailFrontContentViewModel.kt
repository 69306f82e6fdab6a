/*
 * Builds one section of a filter detail screen from rows that a shared parent view model
 * publishes. In init, the parent view model is resolved from an owner that ViewModelOwnerHolder
 * finds for the screen, and a one-shot observer waits for the screen's view lifecycle owner. When
 * that owner appears, ParentVMObserver subscribes to the parent's listAndHasNext LiveData. It
 * keeps only the rows whose section key equals screenSectionKey, applies the content status to
 * them and adds or updates the section. After the first non-empty pick, it unsubscribes on the
 * main thread.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.vm

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import com.minolio.feature.filter.detail.front.presentation.vm.FilterDetailFrontViewModel
import unnamed.BaseStatusHandler
import unnamed.CategoryFilterPriorUiData
import unnamed.CategoryFilterRecomUiData
import unnamed.FilterCategoryListener
import unnamed.HolderInfo
import unnamed.MainDispatch as MainContextHelper
import unnamed.Pair2
import unnamed.ScreenContext
import unnamed.SectionData
import unnamed.SelectFilterUiData
import unnamed.ViewModelOwnerHolder

/**
 * Also acts as the FilterCategoryListener for its rows, but every callback here has an empty body.
 */
open class FilterDetailFrontContentViewModel(
    info: BaseFilterDetailContentViewModel.ContentInfo,
    bridgeCallback: ScreenContext,
) : BaseFilterDetailContentViewModel(
    info = info,
    bridgeCallback = bridgeCallback,
), FilterCategoryListener {

    class ViewLifecycleObserver(
        private val bridgeCallback: ScreenContext,
        private val model: FilterDetailFrontContentViewModel,
    ) : Observer<LifecycleOwner> {
        /**
         * Removes itself before calling initViewModel, so the parent subscription starts only for
         * the first view lifecycle owner delivered, not for each view recreation.
         */
        override fun onChanged(viewLifecycleOwner: LifecycleOwner) {
            bridgeCallback.screen.viewLifecycleOwnerLiveData.removeObserver(this)
            model.initViewModel(viewLifecycleOwner = viewLifecycleOwner)
        }
    }

    private val baseParentVMLazy: Lazy<BaseFilterDetailViewModel<*>>
    private val baseParentVM: BaseFilterDetailViewModel<*>
        get() = baseParentVMLazy.value

    private val parentVMLazy: Lazy<FilterDetailFrontViewModel>
    val parentVM: FilterDetailFrontViewModel
        get() = parentVMLazy.value

    open val parentVMObserver = ParentVMObserver()

    init {
        val screen = bridgeCallback.screen
        // The owner is looked up at most once and shared by the store, extras and factory
        // producers below. NONE mode skips locking, so all three producers must run on one thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {
            ViewModelOwnerHolder.getViewModelOwner(screen)
        }

        // The store comes from the resolved owner rather than the screen itself, so this content
        // view model shares one parent instance with the others under that owner. Extras come from
        // the owner when it provides defaults, else Empty. The factory comes from the owner, else
        // the screen.
        baseParentVMLazy = screen.createViewModelLazy(
            viewModelClass = BaseFilterDetailViewModel::class,
            storeProducer = { ownerLazy.value.viewModelStore },
            extrasProducer = {
                ownerLazy.value.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelCreationExtras
                    } else CreationExtras.Empty
                }
            },
            factoryProducer = {
                ownerLazy.value.let {
                    if (it is HasDefaultViewModelProviderFactory) {
                        it.defaultViewModelProviderFactory
                    } else screen.defaultViewModelProviderFactory
                }
            },
        )

        // The cast runs on first access of parentVM and expects the shared parent to be a
        // FilterDetailFrontViewModel.
        parentVMLazy = lazy { baseParentVM as FilterDetailFrontViewModel }

        bridgeCallback.screen.viewLifecycleOwnerLiveData.observe(
            bridgeCallback.screen,
            ViewLifecycleObserver(
                bridgeCallback = bridgeCallback,
                model = this@FilterDetailFrontContentViewModel,
            )
        )
    }

    open fun initViewModel(viewLifecycleOwner: LifecycleOwner) {
        parentVM.listAndHasNext.observe(viewLifecycleOwner, parentVMObserver)
    }

    /**
     * Drops the cached value so the observer's identity check does not hold on to the last row
     * list.
     */
    override fun onCleared() {
        parentVMObserver.onCleared()
        super.onCleared()
    }

    /**
     * Reapplies the current status to every row of this section whose data is a BaseStatusHandler.
     * Only rows that report a change are redrawn. A null status or a missing section does nothing.
     */
    override suspend fun onReload() {
        info.status?.let { status ->
            findSection(screenSectionKey)?.let { section ->
                section.applyAll {
                    val statusHandler = (it.data as? BaseStatusHandler)
                    if (statusHandler?.onChangeStatusData(status) == true) {
                        updateHolderInfo(holderInfo = it)
                    }
                }
            }
        }
    }

    override fun onToggleSelectFilter(data: SelectFilterUiData, indexInfo: HolderInfo.IndexInfo) {
    }

    override fun onRemoveSameLevelFilter(origin: FilterUnitItemDiData, indexInfo: HolderInfo.IndexInfo) {
    }

    override fun onExpandPriorCategory(data: CategoryFilterPriorUiData, indexInfo: HolderInfo.IndexInfo) {
    }

    override fun onCollapsePriorCategory(data: CategoryFilterPriorUiData, indexInfo: HolderInfo.IndexInfo) {
    }

    override fun onClickRecomCategory(
        data: CategoryFilterRecomUiData,
        indexInfo: HolderInfo.IndexInfo,
    ) {
    }

    override fun onResetCategory(data: CategoryFilterPriorUiData, indexInfo: HolderInfo.IndexInfo) {
    }

    /**
     * Subscribes again before a refresh, since a successful pick removed the observer.
     */
    override fun onPreRefresh(viewLifecycleOwner: LifecycleOwner) {
        parentVM.listAndHasNext.observe(viewLifecycleOwner, parentVMObserver)
    }

    open inner class ParentVMObserver : Observer<Pair2<List<HolderInfo>, Boolean?>?> {

        var lastValue: Pair2<List<HolderInfo>, Boolean?>? = null

        final override fun onChanged(r: Pair2<List<HolderInfo>, Boolean?>?) {
            // Compares by reference, so a LiveData redelivery of the same instance after
            // re-observing is ignored, while a new but equal list is still processed.
            if (lastValue !== r) {
                lastValue = r

                processVM {
                    if (onChangedData(r)) {
                        // LiveData requires removeObserver on the main thread, and processVM may
                        // run elsewhere.
                        MainContextHelper.withContextMain {
                            parentVM.listAndHasNext.removeObserver(this@ParentVMObserver)
                        }
                    }
                }
            }
        }

        fun onCleared() {
            lastValue = null
        }

        /**
         * Returns true only when at least one row matched, which tells onChanged to stop
         * observing. Example: rows of types 0, 1, 1, 2 with this section's key yield a header, a
         * two-row body and a footer. Rows with other keys are dropped.
         */
        open fun onChangedData(r: Pair2<List<HolderInfo>, Boolean?>?): Boolean {
            r?.first?.let { list ->
                val pickList = list.mapNotNull {
                    val condition1 = (it.indexInfo.sectionKey == screenSectionKey)

                    // status 처리
                    if (condition1 && info.status != null) {
                        (it.data as? BaseStatusHandler)?.onChangeStatusData(status = info.status)
                    }
                    if (condition1) it else null
                }

                if (pickList.isNotEmpty()) {
                    // A second header or footer row of this key is ignored, since firstOrNull
                    // keeps the first. Body rows keep their list order.
                    val addSection = SectionData(bodyList = mutableListOf())

                    // type 0: header, 1: body, 2: footer
                    addSection.headerInfo = pickList.firstOrNull { it.type == 0 }

                    pickList.filter { it.type == 1 }.let {
                        val body = addSection.bodyList
                        it.forEach {
                            body.add(it)
                        }
                    }

                    addSection.footerInfo = pickList.firstOrNull { it.type == 2 }
                    addOrUpdateSection(addSection, screenSectionKey)

                    return true
                }
            }
            return false
        }
    }
}
