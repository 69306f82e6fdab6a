/*
 * Binds a store collection banner row. The constructor wires the click and sets margin and tint
 * once, onDataChanged fills the image and advert icon for each item, and the click handler reads
 * the item back from itemView.tag.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder
import kotlin.math.roundToInt

class BannerViewHolder22(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<BannerItemBinding, StoreCollectionUiData>(BannerItemBinding.inflate(getInflater(parent), parent, false), property) {

    init {
        itemView.setOnClickListener {onBannerClick(this, it)}
        // The cast throws if the parent gives params without margins, and reassigning them makes
        // the view apply the new bottom margin.
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = UiFormatUtils.toPx(1).roundToInt()
        itemView.layoutParams = params

        // SRC_ATOP tints only the image's drawn pixels, and it is set once here rather than on
        // every bind.
        binding.sdvBanner.setColorFilter(ContextCompat.getColor(binding.sdvBanner.context, R.color.black_alpha3), PorterDuff.Mode.SRC_ATOP)
    }

    override fun onDataChanged(data: StoreCollectionUiData, position: Int) {
       ProductImageBinder
            .setStoreImageData(
                binding.sdvBanner,
                data.imageData,
                200)

        binding.aivIcon.apply {
            visibility = if (data.banner.advertYn.isTrueY()) View.VISIBLE else View.GONE
            // The icon is not clickable while it is shown, so taps on it reach the row's banner
            // click.
            isClickable = !isVisible
        }

        binding.dummy.visibility = View.GONE
        binding.tvMainTitle.visibility = View.GONE
        binding.tvSubTitle.visibility = View.GONE
    }

    companion object {
        fun onBannerClick(holder: BannerViewHolder22, view: View) {
            val data = holder.itemView.tag

            // A tag of any other type, or null, makes the click do nothing. Otherwise the reacting
            // event, the advert click and the URL open run in that order.
            if(data is StoreCollectionUiData) {
                holder.sendReacting(
                    "t00080",
                    ReactingInfoHolder(
                        ReactingInfoHolder.UnitInfoHolder(
                            "banr",
                            data.banner.itemId,
                            ""
                        )
                    ),
                    *emptyArray()
                )

                AdvertiseManager.sendClick(data.banner, ClickType.VIEW, MallManager.getTopDisplayMall(), holder.logData)
                UrlOpener.openUrl(data.banner.lnkdUrl)
            }
        }
    }
}
