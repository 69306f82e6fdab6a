/*
 * Binds a rounded filter chip that shows an NLP filter name and reacts to clicks. The clicked item
 * is taken from itemView.tag. Each click sends a reacting log with the filter name and then
 * branches on reviewScreenType: type 1 opens the all-reviews page filtered by this filter, and
 * type 2 flips isSelected on the item object itself. It then passes the adapter position to
 * filterUiHandle and tells an NlpFilterCallback listener about the new selection.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import com.talmetec.reacting.dao.UnitTextInfo

class NlpFilterViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<NlpFilterBinding, NlpFilterItem, WebPageHost?, ItemListener>(
        NlpFilterBinding.inflate(getInflater(parent), parent, false), property
    ) {

    /**
     * Receives the adapter position after a selection toggle; while it is null, a toggle only
     * updates the data and the listener.
     */
    var filterUiHandle: ParamFunction<in Int, Unit>? = null

    init {
        val radiusPx = 16.toPx()
        setRoundCorner(
            itemView,
            radiusPx,
            ContextCompat.getColor(itemView.getContext(), R.color.primary)
        )

        itemView.setOnClickListener { onItemClick(itemView) }
    }

    private fun onItemClick(view: View?) {
        // If the tag holds anything other than an NlpFilterItem, the click does nothing at all,
        // not even logging.
        val itemData = if (itemView.tag is NlpFilterItem) itemView.tag as NlpFilterItem? else null
        if (itemData != null) {
            sendReacting(
                "t00027",
                UnitTextInfo("text", itemData.filterName)
            )
            // Any screen type other than 1 or 2 only logs the click.
            when (itemData.reviewScreenType) {
                1 -> {
                    pageHost?.onActionGoPage(
                        ReviewNavTarget.AllReviews(
                            args = if (itemData.inflowType == "DEAL") ReviewNavTarget.ReviewArgs.DEAL(
                                Pair("nlpEntyId", itemData.filterId),
                                itemData.dealCmptIndex,
                            ) else ReviewNavTarget.ReviewArgs.PROD(
                                Pair("nlpEntyId", itemData.filterId)
                            )
                        )
                    )
                }

                2 -> {
                    // The flag is flipped before the handle and the callback run, so both see the
                    // new state.
                    itemData.isSelected = !itemData.isSelected
                    filterUiHandle?.invoke(bindingAdapterPosition)
                    val callback = (itemListener as? NlpFilterCallback)
                    // An empty string tells the callback that nothing is selected.
                    callback?.onNlpFilterSelected(if (itemData.isSelected) itemData.filterId else "")
                }
            }
        }

    }

    override fun onDataChanged(data: NlpFilterItem, pos: Int) {
        binding.tvFilter.text = data.filterName
        updateSelectedStyle(data.isSelected)
    }

    override fun onDataDuplicated(data: NlpFilterItem, pos: Int) {
        super.onDataDuplicated(data, pos)
        // The selection style is applied again after super because isSelected is changed in place
        // on click.
        updateSelectedStyle(data.isSelected)
    }

    /**
     * Selected shows white text on a primary background, and unselected shows gray800 text on
     * white; both use a radius of 16 run through toPx.
     */
    fun updateSelectedStyle(selected: Boolean) {
        if (selected) {
            binding.tvFilter.setTextColor(Color.WHITE)
            val radiusPx = 16.toPx()
            setRoundCorner(
                itemView,
                radiusPx,
                ContextCompat.getColor(itemView.getContext(), R.color.primary)
            )
        } else {
            binding.tvFilter.setTextColor(
                ContextCompat.getColor(
                    itemView.getContext(),
                    R.color.gray800
                )
            )
            val radiusPx = 16.toPx()
            setRoundCorner(
                itemView,
                radiusPx,
                Color.WHITE
            )
        }
    }

}
