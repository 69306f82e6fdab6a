/*
 * Builds this pager page's section from the shared parent list. The parent FilterDetailViewModel
 * is fetched for an owner taken from the screen, and once the first view lifecycle owner appears,
 * ParentVMObserver subscribes to its listAndHasNext. Each new value is filtered to items whose
 * section key matches this model. Status is pushed into those items, which are then grouped into a
 * section and passed to addOrUpdateSection. After a section is built, the observer removes itself,
 * and onPreRefresh subscribes it again.
 */
package com.minolio.feature.filter.detail.presentation.fragment.abcmm.vm

import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.minolio.feature.filter.detail.presentation.vm.FilterDetailViewModel
import unnamed.BridgeCallback
import unnamed.BaseStatusHandler as ChangeStatusAware
import unnamed.MainDispatch as CoroutineHelpers
import unnamed.Pair2
import unnamed.HolderInfo as DetailItem
import unnamed.SectionInfo as FDSection
import unnamed.ViewModelOwnerHolder as ViewModelOwners

open class FDPagerViewModel(info: FDBaseViewModel.Info, bridgeCallback: BridgeCallback) : FDBaseViewModel(info, bridgeCallback) {

    val parentVM: FilterDetailViewModel by bridgeCallback.screen.viewModels(
        ownerProducer = { ViewModelOwners.getViewModelOwner(bridgeCallback.screen) }
    )

    open val parentVMObserver: ParentVMObserver = ParentVMObserver()

    init {
        // Start observing the parent list once the screen's view lifecycle is available
        bridgeCallback.screen.viewLifecycleOwnerLiveData.observe(bridgeCallback.screen, object : Observer<LifecycleOwner> {
            override fun onChanged(viewLifecycleOwner: LifecycleOwner) {
                // Unsubscribing before init means a later view recreation does not register a
                // second observation.
                bridgeCallback.screen.viewLifecycleOwnerLiveData.removeObserver(this)
                initViewModel(viewLifecycleOwner)
            }
        })
    }

    open fun initViewModel(viewLifecycleOwner: LifecycleOwner) {
        parentVM.listAndHasNext.observe(viewLifecycleOwner, parentVMObserver)
    }

    override fun onCleared() {
        parentVMObserver.onCleared()
        super.onCleared()
    }

    /**
     * Needed after a successful build, because by then the observer has already detached itself.
     */
    fun onPreRefresh(viewLifecycleOwner: LifecycleOwner) {
        parentVM.listAndHasNext.observe(viewLifecycleOwner, parentVMObserver)
    }

    open inner class ParentVMObserver : Observer<Pair2<List<DetailItem>, Boolean?>?> {

        @JvmField
        var lastValue: Pair2<List<DetailItem>, Boolean?>? = null

        final override fun onChanged(value: Pair2<List<DetailItem>, Boolean?>?) {
            // This compares by identity, so the same Pair2 instance delivered again is ignored
            // until onCleared resets lastValue.
            if (lastValue !== value) {
                lastValue = value
                processVM {
                    if (onChangedData(value)) {
                        // LiveData only allows removeObserver on the main thread, so the removal
                        // is sent there.
                        CoroutineHelpers.withContextMain {
                            parentVM.listAndHasNext.removeObserver(this@ParentVMObserver)
                        }
                    }
                }
            }
        }

        open fun onChangedData(it: Pair2<List<DetailItem>, Boolean?>?): Boolean {
            // A null value or a null list returns false, which keeps the observer subscribed.
            val newList = it?.first ?: return false
            val targetList = ArrayList<DetailItem>()
            newList.forEach { jd ->
                val isTargetItem = jd.indexInfo.sectionKey == sectionKey

                if (isTargetItem) {
                    (info.status)?.let { status ->
                        (jd.data as? ChangeStatusAware)?.onChangeStatusData(status)
                    }
                }

                if (isTargetItem) {
                    targetList.add(jd)
                }
            }

            // With no item for this section, nothing is built and the observer keeps waiting for a
            // later list.
            if (targetList.isEmpty()) return false

            // Item types: 0 = header, 1 = body, 2 = footer
            addOrUpdateSection(
                FDSection(ArrayList<DetailItem>()).also { section ->
                    section.headerInfo = targetList.find { it.type == 0 }
                    // Body items keep their source order, while header and footer each take only
                    // the first match.
                    section.bodyList.let { list ->
                        targetList.forEach { d ->
                            if (d.type == 1) {
                                list.add(d)
                            }
                        }
                    }
                    section.footerInfo = targetList.find { it.type == 2 }
                }, sectionKey
            )

            // True tells onChanged to detach the observer.
            return true
        }

        fun onCleared() {
            lastValue = null
        }
    }

}
