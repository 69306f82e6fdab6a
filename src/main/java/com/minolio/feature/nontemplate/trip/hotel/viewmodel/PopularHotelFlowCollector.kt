/*
 * Applies a popular-hotel selection result to one section. On success, inside processVM, every
 * item after the clicked one is dropped and the new holders are appended to that section. The
 * loader and failure handling match the other collectors.
 */
package com.minolio.feature.nontemplate.trip.hotel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState2
import unnamed.HolderInfo
import unnamed.get

class PopularHotelFlowCollector(
    private val model: TripHotelViewModel,
    private val indexInfo: HolderInfo.IndexInfo,
) : FlowCollector<DataState2<ArrayList<HolderInfo>>> {
    override suspend fun emit(value: DataState2<ArrayList<HolderInfo>>) {
        if (value is DataState2.Success) {
            val data = value.data
            model.networkSuccess()
            with(model) { model.processVM(false) {
                val bodyList = model.findSection(indexInfo.sectionKey)?.bodyList
                if (bodyList != null) {
                    for (i in bodyList.indices.reversed()) {
                        val holderInfo = bodyList.elementAt(i)
                        // The strict > keeps the clicked item. With five items and itemIndex 3,
                        // only index 4 is removed, unlike the More collector, which also drops
                        // index 3.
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
