/*
 * Binds one banner item into an inflated banner layout and handles taps on the whole row. The
 * click listener reads the bound item back from the item view's tag. It sends a reacting log and
 * an advert click, then opens the banner's linked URL. onDataChanged loads the image and shows the
 * ad icon only for advertised banners. It also makes the title views visible again before filling
 * them.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.ImageLoader as StoreImageHelper
import unnamed.StoreCollectionUiData as BannerItemUiData

class BannerViewHolder9(parent: ViewGroup, property: ViewHolderProperty) :
    BindingViewHolder2<BannerItemBinding, BannerItemUiData>(
        parent.getInflater().run { BannerItemBinding.inflate(this, parent, false) },
        property
    ) {

    init {

        itemView.setOnClickListener(onBannerClicked@{
            // The item is read from the tag at click time, so a tap before any item is bound, or
            // with a tag of another type, does nothing.
            val item = itemView.tag ?: return@onBannerClicked
            if (item is BannerItemUiData) {
                val banner = item.banner
                sendReacting(
                    "t00080",
                    ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("banr", banner.itemId, "")),
                    *emptyArray<UnitTextInfo>()
                )
                AdvertiseManager.sendClick(banner, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
                UrlOpener.openUrl(banner.lnkdUrl)
            }
        })

        // The tint is set once per holder and stays in place for every item later bound to this
        // reused view.
        binding.sdvBanner.setColorFilter(
            ContextCompat.getColor(binding.sdvBanner.context, R.color.black_alpha3),
            PorterDuff.Mode.SRC_ATOP
        )

    }

    override fun onDataChanged(data: BannerItemUiData, position: Int) {
        with(binding) {
            StoreImageHelper.setStoreImageData(sdvBanner, data.imageData, 200)

            aivIcon.run {
                visibility = if (StringUtils2.isTrueY(data.banner.advertYn)) View.VISIBLE else View.GONE
                // A shown icon is not clickable; a hidden one is marked clickable.
                isClickable = visibility == View.GONE
            }

            // These views are made visible again on every bind, so a state left by an earlier item
            // does not carry into updateHeight or the title binding below.
            dummy.visibility = View.VISIBLE
            tvMainTitle.visibility = View.VISIBLE
            tvSubTitle.visibility = View.VISIBLE

            dummy.updateHeight(tvMainTitle, tvSubTitle)

            val maiTitle = StringUtils2.concatString(arrayOf(data.banner.maiTitleNm1, data.banner.maiTitleNm2))
            tvMainTitle.setTextWithVisibility(maiTitle)
            val subTitle = StringUtils2.concatString(arrayOf(data.banner.subtitlNm1, data.banner.subtitlNm2))
            tvSubTitle.setTextWithVisibility(subTitle)
        }
    }
}
