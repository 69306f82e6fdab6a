/*
 * Builds TripHotelViewModel from the fragment and its injected repository whatever class is
 * requested, so it only suits requests for that view model type.
 */
package com.minolio.feature.nontemplate.trip.hotel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.minolio.feature.nontemplate.trip.hotel.viewmodel.TripHotelViewModel

class HotelViewModelFactory(private val fragment: TripHotelFragment) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return TripHotelViewModel(fragment, fragment.repository) as T
    }
}
