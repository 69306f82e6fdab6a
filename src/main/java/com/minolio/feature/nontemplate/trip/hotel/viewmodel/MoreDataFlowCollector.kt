/*
 * Applies a More-button page result to one section. On success, inside processVM, it trims the
 * section from the clicked item onward, appends the new holders and then hides the loader. Loading
 * and error states drive the loader and networkFail.
 */
package com.minolio.feature.nontemplate.trip.hotel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState2
import unnamed.HolderInfo
import unnamed.get

class MoreDataFlowCollector(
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
                    // Walking from the last index down keeps lower positions stable if a removal
                    // shortens the list.
                    for (i in bodyList.indices.reversed()) {
                        val holderInfo = bodyList.elementAt(i)
                        // The >= test removes the clicked item too; with five items and itemIndex
                        // 3, indices 4 and 3 are removed and 0 to 2 stay.
                        if (i >= indexInfo.itemIndex) {
                            model.removeHolderInfo(holderInfo,  indexInfo.sectionKey)
                        }
                    }
                }

                model.addHolderInfoList(data,  indexInfo.sectionKey)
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
