/*
 * Applies each state of the initial hotel load to the view model: a success stores the returned
 * sections through processVM and hides the loader, a loading state may show the loader, and an
 * error reports network failure.
 */
package com.minolio.feature.nontemplate.trip.hotel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState2
import unnamed.SectionData
import unnamed.get

class InitFlowCollector(
    private val model: TripHotelViewModel,
) : FlowCollector<DataState2<ArrayList<SectionData>>> {
    override suspend fun emit(value: DataState2<ArrayList<SectionData>>) {
        if (value is DataState2.Success) {
            // A null payload becomes an empty list, so addOrUpdateSectionList always receives a
            // list.
            val data = value.data ?: arrayListOf()
            model.networkSuccess()
            with(model) { model.processVM(false) {
                model.addOrUpdateSectionList(data)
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
