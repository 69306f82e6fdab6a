/*
 * Binds a "more" row. A tap sends event t00004 and passes the bound item and its index to the
 * callbacks when getIvm() is a TripHomeCallbacks. Binding picks a gray or white style from isGray.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

class TripMoreViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : ItemViewHolder3<SpecialPlanMoreBinding, HotelMoreUiData>(
    SpecialPlanMoreBinding.inflate(getInflater(parent), parent, false),
    property
) {
    init {
        binding.lyMore.setOnClickListener {
            val data = getItemData() ?: return@setOnClickListener

            sendReacting("t00004")

            (getIvm() as? TripHomeCallbacks)?.onMoreClicked(data, requireIndexInfo())
        }

        // Set once here because the description does not depend on the bound data.
        binding.lyMore.contentDescription = itemView.context.getString(R.string.accessibility_more)
    }

    override fun onDataChanged(data: HotelMoreUiData, position: Int) {
        // The gray style hides the top spacer and shows the bottom spacer with the same gray fill;
        // the white style does the reverse.
        if (data.isGray) {
            binding.lyMore.setBackgroundResource(R.drawable.shape_round07_trip_more_e3e3e3)
            binding.tripMoreBg.setBackgroundColor(
                Color.parseColor("#f0f0f0")
            )
            binding.spaceTop.visibility = View.GONE
            binding.spaceBottom.visibility = View.VISIBLE
            binding.spaceBottom.setBackgroundColor(
                Color.parseColor("#f0f0f0")
            )
        } else {
            binding.lyMore.setBackgroundResource(R.drawable.shape_round07_trip_more_eaeaea)
            binding.tripMoreBg.setBackgroundColor(
                Color.parseColor("#ffffff")
            )
            binding.spaceTop.visibility = View.VISIBLE
            binding.spaceBottom.visibility = View.GONE
        }
    }
}
