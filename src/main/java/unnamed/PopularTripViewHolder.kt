/*
 * Shows popular trips with a more button. onDataChanged sets the list, and each more click asks
 * the host callback for the next page and appends it.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

class PopularTripViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : ItemViewHolder3<PopularTripViewBinding, HotelPopularTripUiData>(
    vBinding = PopularTripViewBinding.inflate(getInflater(parent), parent, false),
    property = property
) {

    private val popularTripAdapter = CityAdapter()

    init {
        binding.rvPopularTrip.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = popularTripAdapter
        }
        binding.tvMore.setOnClickListener {
            val data = itemView.tag
            // Clicks are ignored when the tag isn't a HotelPopularTripUiData or when no further
            // page exists.
            if (data !is HotelPopularTripUiData || !data.hasNext) return@setOnClickListener

            sendReacting("t00004")

            (getIvm() as? TripHomeCallbacks)?.onPopularTripMoreClicked(data.apiData) { uiData ->
                popularTripAdapter.addData(uiData.itemList)
                // Hides the button once the loaded page reports no next page.
                binding.tvMore.visibility = if (uiData.hasNext) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDataChanged(
        data: HotelPopularTripUiData,
        position: Int,
    ) {
        // Binding hands the adapter the item's own list through setData, while later pages arrive
        // through addData.
        popularTripAdapter.setData(data.itemList)
        binding.tvMore.visibility = if(data.hasNext) View.VISIBLE else View.GONE
    }
}
