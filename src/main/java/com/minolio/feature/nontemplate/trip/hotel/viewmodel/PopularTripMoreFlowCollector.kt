/*
 * Forwards a popular-trip More result to the caller's updateHolder callback instead of editing
 * view-model sections, wrapped by networkSuccess and hideLoading; loading and error states drive
 * the loader and networkFail.
 */
package com.minolio.feature.nontemplate.trip.hotel.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState2
import unnamed.HotelPopularTripUiData
import unnamed.get

class PopularTripMoreFlowCollector(
    private val model: TripHotelViewModel,
    private val updateHolder: (HotelPopularTripUiData?) -> Unit,
) : FlowCollector<DataState2<HotelPopularTripUiData>> {
    override suspend fun emit(value: DataState2<HotelPopularTripUiData>) {
        if (value is DataState2.Success) {
            val data = value.data
            model.networkSuccess()
            // The payload may be null here; the lambda built by the view model ignores null.
            updateHolder.invoke(data)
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
