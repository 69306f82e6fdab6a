/*
 * Overrides same-level filter removal for price entries. It collects, from the screen's section,
 * every PriceFilterUiData origin whose parentValue matches the removed filter's. It then hands
 * that batch to info.status on the main context.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.price.vm

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.vm.FilterDetailFrontContentViewModel
import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.PriceFilterUiData
import unnamed.withContextMain

class FDPriceViewModel(
    info: BaseFilterDetailContentViewModel.ContentInfo,
    bridgeCallback: BridgeCallback
) : FilterDetailFrontContentViewModel(info, bridgeCallback) {

    override fun onRemoveSameLevelFilter(origin: FilterUnitItemDiData, indexInfo: HolderInfo.IndexInfo) {
        processVM {
            // If no section matches screenSectionKey, nothing is removed.
            val section = findSection(screenSectionKey) ?: return@processVM
            val filterDiDataList = arrayListOf<FilterUnitItemDiData>().apply {
                section.bodyList.forEach {
                    (it.data as? PriceFilterUiData)?.run {
                        // Matches by parentValue only, so siblings are included too. For example,
                        // entries with P1, P1 and P2 and an origin of P1 collect two.
                        if (this.origin.parentValue == origin.parentValue) {
                            add(this.origin)
                        }
                    }
                }
            }

            withContextMain {
                // Skipped when info.status is null.
                info.status?.removeFiltersAndNotify(filterDiDataList)
                filterDiDataList.clear()
            }
        }
    }
}
