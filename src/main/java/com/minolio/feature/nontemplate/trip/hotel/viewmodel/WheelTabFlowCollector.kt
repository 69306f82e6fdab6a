/*
 * Applies a wheel-tab selection result to its section. On success, inside processVM, it drops
 * every item after the tapped tab row, appends the new holders and then hides the loader. A
 * loading state may show the loader, and an error calls networkFail.
 */
package com.minolio.feature.nontemplate.trip.hotel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState2
import unnamed.HolderInfo
import unnamed.get

class WheelTabFlowCollector(
    private val model: TripHotelViewModel,
    private val indexInfo: HolderInfo.IndexInfo,
): FlowCollector<DataState2<ArrayList<HolderInfo>>> {
    override suspend fun emit(value: DataState2<ArrayList<HolderInfo>>) {
        if (value is DataState2.Success) {
            val data = value.data
            model.networkSuccess()
            with(model) { model.processVM(false) {
                val bodyList = model.findSection(indexInfo.sectionKey)?.bodyList
                if (bodyList != null) {
                    for (i in bodyList.indices.reversed()) {
                        val holderInfo = bodyList.elementAt(i)
                        // Items above itemIndex are removed from the end backwards while the tab
                        // row itself stays; for five items and itemIndex 1, indices 4, 3 and 2 are
                        // removed.
                        if (i > indexInfo.itemIndex) {
                            model.removeHolderInfo(holderInfo, indexInfo.sectionKey)
                        }
                    }
                }
                model.addHolderInfoList(data, indexInfo.sectionKey)
            } }
            model.hideLoading()
        }

        if (value is DataState2.Loading) {
            if (value.get()) model.showLoading()
        }

        if (value is DataState2.Error) {
            value.exception
            model.networkFail()
        }
    }
}
