/*
 * Shows the top-info part of a flight quick-search item by passing it to a banner binder that
 * shares this holder's binding.
 */
package unnamed

import android.view.ViewGroup

class TopInfoViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<CityBannerBinding, FlightQuickSearchUiData>(
        CityBannerBinding.inflate(getInflater(parent), parent, false),
        property
    ) {

    private val mallBinder = MainBgBannerViewHolder(binding, bridgeCallback.displayMall)

    init {
        mallBinder.bridgeCallback = bridgeCallback
    }

    override fun onDataChanged(data: FlightQuickSearchUiData, position: Int) {
        // Log and ad data are refreshed on every bind, before the top info is handed over.
        mallBinder.logData = logData
        mallBinder.advertiseItem = advertiseItem
        mallBinder.setData(data.topInfo)
    }
}
