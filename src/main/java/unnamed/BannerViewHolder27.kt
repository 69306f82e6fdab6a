/*
 * Shows one store collection banner as an image, up to four titles in one shared colour and an ad
 * badge. onDataChanged fills the views from the bound data. A click on the card reads the banner
 * back from itemView.tag, logs the tap, reports an ad click and opens the banner link.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder
import unnamed.ImageLoader as StoreImageBinder

class BannerViewHolder27(parent: ViewGroup, property: ViewHolderProperty) : BindingViewHolder2<ItemUnitStoreVideoCollectionBinding, StoreCollectionUiData>(ItemUnitStoreVideoCollectionBinding.inflate(parent.getInflater(), parent, false), property) {

    init {
        // A single listener on the whole card is set once here, so every rebind reuses it and it
        // only reads the current tag.
        itemView.setOnClickListener {
            onBannerClicked(it)
        }
    }

    private fun onBannerClicked(v: View) {
        (itemView.tag as? StoreCollectionUiData)?.let { data ->
            sendReacting("t00080", ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("banr", data.banner.itemId, "")))
            // The ad click report goes out before the link opens, using the mall shown on top at
            // the moment of the tap.
            AdvertiseManager.sendClick(data.banner, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
            UrlOpener.openUrl(data.banner.lnkdUrl)
        }
    }

    private fun bindTitle(targetView: TextView, title: String, fgColor: Int) {
        targetView.setTextWithVisibility(title)
        targetView.setTextColor(fgColor)
    }

    override fun onDataChanged(data: StoreCollectionUiData, position: Int) {
        StoreImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 200)
        val bannerRes = data.banner
        // All four titles share one colour taken from the banner's colour code, with gray900
        // passed as the fallback.
        val fgColor = bannerRes.bakgrndColrCdVal.toColorIntSafe(ContextCompat.getColor(itemView.context, R.color.gray900))
        bindTitle(binding.tvMainTitle1, bannerRes.maiTitleNm1, fgColor)
        bindTitle(binding.tvMainTitle2, bannerRes.maiTitleNm2, fgColor)
        bindTitle(binding.tvSubTitle1, bannerRes.subtitlNm1, fgColor)
        bindTitle(binding.tvSubTitle2, bannerRes.subtitlNm2, fgColor)
        // The ad badge is shown only for banners flagged as advertisements.
        binding.vAdIcon.isVisible = bannerRes.isAdvertise
    }
}
