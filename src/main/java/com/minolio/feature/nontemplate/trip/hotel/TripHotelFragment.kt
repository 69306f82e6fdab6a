/*
 * Hosts the hotel tab and builds its view model through HotelViewModelFactory with the injected
 * repository. On view creation it hooks pull-to-refresh and the adapter's custom holder property
 * to the view model, and on resume it asks the view model to show a popup.
 */
package com.minolio.feature.nontemplate.trip.hotel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy

import com.minolio.feature.nontemplate.trip.hotel.viewmodel.TripHotelViewModel

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import unnamed.CityBannerViewHolder
import unnamed.HotelDataRepository
import unnamed.TripCustomHolderProperty

@AndroidEntryPoint
class TripHotelFragment : Hilt_TripHotelFragment() {

    @Inject
    lateinit var repository: HotelDataRepository

    /**
     * Lazy, so the factory reads repository only on the first access of viewModel, which is after
     * Hilt has injected the fragment.
     */
    private val viewModelLazy = createViewModelLazy(
        TripHotelViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { HotelViewModelFactory(this) }
    )
    override val viewModel: TripHotelViewModel by viewModelLazy

    override fun onResumeOption() {
        super.onResumeOption()
        try {
            viewModel.showPopup()

        }catch ( e: Exception){

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerViewHelper?.setSupportPullToRefresh { viewModel.refreshData() }
        recyclerViewHelper?.getAdapter()?.setCustomProperty(TripCustomHolderProperty(viewModel))
    }

    // Closes the city banner popup when the tab visibility changes
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Skips the work while the fragment is not added, since reading viewModel needs the
        // fragment's view model store.
        if (!isAdded) return
        viewModel.dataList.value?.let { list ->
            val index =
                list.indexOfFirst { it.clazz == CityBannerViewHolder::class.java }
            // If the list has no city banner entry, index is -1, no holder is found and nothing is
            // closed; an off-screen banner is also left alone.
            val holder = recyclerView?.findViewHolderForAdapterPosition(index)
            (holder as? CityBannerViewHolder)?.closePopup()
        }
    }
}
