package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt

class BannerAdViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<BannerAdBinding, DeptBannerSwipeInnerUiData>(
    BannerAdBinding.inflate(parent.inflater, parent, false),
    property
) {
    /**
     * Converted to whole pixels once per holder and reused on every bind.
     */
    private val horizontalMargin: Int = UnitSetResolver.getUnitDimension(property.bridgeCallback).roundToInt()

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    override fun onDataChanged(data: DeptBannerSwipeInnerUiData, position: Int) = with (binding) {
        // Swipe items get no side inset. Vertical padding copies the item's own top and bottom
        // margins, or 0 when its layout params carry none.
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
        with(ProductImageBinder) { sdvBanner.setStoreImageData(data.imageData, 200) }
        aivIcon.visibility = if (data.isShowAdIcon) View.VISIBLE else View.GONE
        tvMainTitle.text = data.mainTitle
        tvSubTitle.text = data.subTitle
    }

    private val ViewGroup.LayoutParams?.marginTopOrZero: Int
        get() = (this as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

    private val ViewGroup.LayoutParams?.marginBottomOrZero: Int
        get() = (this as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0


    companion object {
        private fun onItemClick(holder: BannerAdViewHolder, view: View) {
            // A click before the first bind has no item and does nothing.
            holder.item?.let { item ->
                holder.sendReacting("t00001", arrayOf<UnitTextInfo>())
                // Only advertise items report the ad click. The reacting event and the URL open
                // happen for every item.
                if (item.origin.isAdvertise)  {
                    AdvertiseManager.sendClick(item.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), item.logData)
                }
                UrlOpener.openUrl(item.origin.lnkdUrl)
            }
        }
    }

}
