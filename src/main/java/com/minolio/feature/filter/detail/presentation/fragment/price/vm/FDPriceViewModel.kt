/*
 * Handles removal of same-level filters for the price page. It collects every same-level entry in
 * the current section that shares the given item's parentValue. It then passes these entries to
 * the status on the main context, which removes them and sends a notification.
 */
package com.minolio.feature.filter.detail.presentation.fragment.price.vm

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.presentation.fragment.abcmm.vm.FDBaseViewModel
import com.minolio.feature.filter.detail.presentation.fragment.abcmm.vm.FDPagerViewModel

import unnamed.BridgeCallback
import unnamed.SameLevelFilterData
import unnamed.SameLevelFilterHandler
import unnamed.withContextMain

class FDPriceViewModel(info: FDBaseViewModel.Info, bridgeCallback: BridgeCallback) : FDPagerViewModel(info, bridgeCallback),
    SameLevelFilterHandler {
    override fun onRemoveSameLevelFilter(origin: FilterUnitItemDiData) {
        processVM {
            // If there is no section for sectionKey, nothing is removed.
            val section = findSection(sectionKey) ?: return@processVM
            val needRemoveData = arrayListOf<FilterUnitItemDiData>()
            section.bodyList.forEach { item ->
                if (item.data is SameLevelFilterData && (item.data as SameLevelFilterData).origin.parentValue == origin.parentValue) {
                    needRemoveData.add((item.data as SameLevelFilterData).origin)
                }
            }
            withContextMain {
                // If status is null, the removal is skipped without notice.
                info.status?.removeFiltersAndNotify(needRemoveData)
                needRemoveData.clear()
            }
        }
    }
}
