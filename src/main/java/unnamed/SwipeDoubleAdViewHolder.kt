/*
 * Binds an ad unit row: the swipe product view and ad badge are set up once when the holder is
 * built, and each bind updates the title, badge visibility and products.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class SwipeDoubleAdViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<AdUnitLayoutBinding, ProdAdUiData, WebPageHost, ItemListener>(
    AdUnitLayoutBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    init {
        binding.pvSwipeDouble.initView(property.bridgeCallback, property.videoListener)
        binding.ivAd.setData(itemView.context.getString(StringResourceIds.common_ad_unit_description))
    }

    override fun onDataChanged(
        data: ProdAdUiData,
        position: Int,
    ) {
        // A null title becomes empty text, clearing any value left from a recycled row.
        binding.tvMainTitle.text = data.mainTitle.orEmpty()
        binding.ivAd.visibility = if (data.advertArea.isTrueY()) View.VISIBLE else View.GONE

        binding.pvSwipeDouble.setData(data.swipeProductUnit)
    }
}
