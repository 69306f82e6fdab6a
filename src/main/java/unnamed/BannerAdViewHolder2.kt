/*
 * Binds a banner item to a list row and handles taps on it. A tap reads the item from
 * itemView.tag, logs a reaction event, reports the click to AdvertiseManager and opens the
 * banner's linked URL. onDataChanged loads the image, sets up the ad icon and fills the title and
 * subtitle. If the tag does not hold a BannerItemUiData, the tap does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.api.banner.data.entity.BannerList
import kotlin.math.roundToInt
import unnamed.UrlOpener as UrlLauncher
import unnamed.ProductImageBinder as StoreImageLoader
import unnamed.StoreCollectionUiData as BannerItemUiData

open class BannerAdViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ItemBannerBinding, BannerItemUiData>(
    ItemBannerBinding.inflate(parent.inflater, parent, false),
    property
) {
    init {
        itemView.setOnClickListener {
            onBannerClick(it)
        }
        // A non-clickable view does not consume touches, so a tap on the icon falls through to the
        // row's click listener.
        binding.aivAdIcon.isClickable = false
    }

    private fun onBannerClick(view: View) {
        // as? yields null for a missing or differently typed tag, and the elvis then returns
        // before any logging or navigation.
        val dao = itemView.tag as? BannerItemUiData ?: return
        sendReacting(
            "t00080",
            ReactingInfoHolder(
                ReactingInfoHolder.UnitInfoHolder(
                    "banr",
                    // fall back to the advert bid id when the item id is missing
                    if (dao.banner.itemId.isNullOrEmpty()) dao.banner.advertBidId else dao.banner.itemId,
                    ""
                )
            )
        )
        // The click is reported with ClickType.VIEW and the mall currently shown at the top,
        // together with the holder's logData.
        AdvertiseManager.sendClick(
            dao.banner,
            ClickType.VIEW,
            MallManager.getTopDisplayMall(),
            logData
        )
        UrlLauncher.openUrl(dao.banner.lnkdUrl)
    }

    private fun applyAdIconMargin(data: BannerList) {
        // takeIf gives GONE when advertYn is not a true Y; otherwise it gives null, so the elvis
        // picks VISIBLE.
        binding.aivAdIcon.visibility =
            View.GONE.takeIf { !data.advertYn.isTrueY() } ?: View.VISIBLE
        val aivAdIconMarginParams = (binding.aivAdIcon.layoutParams as MarginLayoutParams).apply {
            val margin = when {
                // Other malls get 0, which clears a margin left over from an earlier bind of this
                // holder.
                displayMall.isEmartMallOrGrocery() -> 6.toPx().roundToInt()
                else -> 0
            }
            rightMargin = margin
            topMargin = margin
        }
        // The params are assigned back so that the view requests a new layout with the changed
        // margins.
        binding.aivAdIcon.layoutParams = aivAdIconMarginParams
    }

    /**
     * This is open so subclasses can replace title rendering; each text view receives two name
     * parts joined and then filtered.
     */
    open fun setTitle(data: BannerList) {
        binding.tvMainTitle.setTextWithVisibility(
            StringUtils.replaceFilterWithString(
                concatString(
                    data.maiTitleNm1,
                    data.maiTitleNm2
                )
            )
        )

        binding.tvSubTitle.setTextWithVisibility(
            StringUtils.replaceFilterWithString(
                concatString(
                    data.subtitlNm1,
                    data.subtitlNm2
                )
            )
        )
    }

    override fun onDataChanged(data: BannerItemUiData, position: Int) {
        data.apply {
            with(StoreImageLoader) {
                // Inside with, this is the loader, so this@apply is needed to reach the bound
                // item's imageData.
                binding.sdImg.setStoreImageData(this@apply.imageData, 201)
            }
            applyAdIconMargin(this.banner)
            setTitle(this.banner)
        }
    }
}
