/*
 * Binds a banner item to a RecyclerView row: each bind sets the row padding, loads the image,
 * toggles the ad icon and fills both titles. A click listener set once in init sends taps to the
 * companion handler. That handler reads the holder's current data, sends a reacting event, reports
 * an ad click only for advertised banners, then opens the banner's linked URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt
import unnamed.BaseViewHolder8 as BaseViewHolder

class BannerAdViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<BannerAdBinding, DeptBannerSwipeInnerUiData>(
    BannerAdBinding.inflate(parent.inflater, parent, false),
    property
) {
    /**
     * Computed once per holder from the property's bridge callback and rounded, so a value of 15.5
     * gives 16.
     */
    private val horizontalMargin: Int = UnitSetResolver.getUnitDimension(property.bridgeCallback).roundToInt()

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    override fun onDataChanged(data: DeptBannerSwipeInnerUiData, position: Int) = with (binding) {
        // Swiped banners get no side padding and other banners use horizontalMargin on both sides.
        // Top and bottom padding copy the row's own margins.
        if (data.isSwipe) {
            itemView.setPadding(
                0,
                itemView.layoutParams.marginTopOrZero,
                0,
                itemView.layoutParams.marginBottomOrZero
            )
        } else {
            itemView.setPadding(
                horizontalMargin,
                itemView.layoutParams.marginTopOrZero,
                horizontalMargin,
                itemView.layoutParams.marginBottomOrZero
            )
        }
        with(ProductImageBinder) { sdvBanner.setStoreImageData(data.imgUiData, 200) }
        aivIcon.visibility = if (data.isAdvertisement) View.VISIBLE else View.GONE
        tvMainTitle.text = data.title
        tvSubTitle.text = data.desc
    }

    /**
     * Yields 0 when the params are null or are not MarginLayoutParams, so the padding calls above
     * always get a number.
     */
    private val ViewGroup.LayoutParams?.marginTopOrZero: Int
        get() = (this as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    private val ViewGroup.LayoutParams?.marginBottomOrZero: Int
        get() = (this as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0


    companion object {
        private fun onItemClick(holder: BannerAdViewHolder, view: View) {
            // Does nothing when currentData is null.
            holder.currentData?.let { item ->
                holder.sendReacting("t00001", arrayOf<UnitTextInfo>())
                if (item.bannerList.isAdvertise)  {
                    AdvertiseManager.sendClick(item.bannerList, ClickType.VIEW, MallManager.getTopDisplayMall(), item.logData)
                }
                UrlOpener.openUrl(item.bannerList.lnkdUrl)
            }
        }
    }

}
