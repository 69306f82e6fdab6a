/*
 * Binds a store collection banner: a tinted image, a main title and subtitle each joined from two
 * banner name fields, and an ad icon shown when the banner's advertYn is true. The click listener
 * is set once in init and goes to a companion function. That function reads the bound data from
 * itemView.tag, not from the last onDataChanged argument. It then sends a reacting event, reports
 * an ad click and opens the banner's link, in that order, so both logs go out before navigation
 * starts.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingInfoHolder
import com.talmetec.reacting.dao.UnitTextInfo

class StoreCollectionViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<AdBannerBinding2, StoreCollectionUiData>(
    AdBannerBinding2.inflate(parent.getInflater(), parent, false),
    property
) {
    init {
        itemView.setOnClickListener {
            onClick(this)
        }

        // SRC_ATOP darkens only the image's own pixels. The tint does not depend on data, so it is
        // applied once here rather than on every bind.
        binding.sdvBanner.setColorFilter(
            ContextCompat.getColor(binding.sdvBanner.context, R.color.black_alpha3),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onDataChanged(data: StoreCollectionUiData, position: Int) {
        binding.apply {
            dummy.updateHeight(tvMainTitle, tvSubTitle)
            ProductImageBinder.setStoreImageData(sdvBanner, data.imageData, 200)

            tvMainTitle.setTextWithVisibility(
                StringUtils.concatString(
                    data.banner.maiTitleNm1,
                    data.banner.maiTitleNm2
                )
            )
            tvSubTitle.setTextWithVisibility(
                StringUtils.concatString(
                    data.banner.subtitlNm1,
                    data.banner.subtitlNm2
                )
            )

            // The ad icon is only clickable while it is hidden
            aivIcon.isVisible = data.banner.advertYn.isTrueY()
            aivIcon.isClickable = !aivIcon.isVisible
        }
    }

    companion object {
        /**
         * This function keeps no state of its own and works only through the holder it is passed.
         * If the tag is null or any other type, the when matches nothing and the click is ignored.
         */
        private fun onClick(holder: StoreCollectionViewHolder) {
            when (holder.itemView.tag) {
                is StoreCollectionUiData -> {
                    // The explicit cast is needed because tag is a mutable view property, so
                    // Kotlin cannot smart-cast it after the is check.
                    val tag = holder.itemView.tag as StoreCollectionUiData
                    // The empty array is spread into the vararg, so the event carries only the
                    // banner unit info.
                    holder.sendReacting(
                        "t00080",
                        ReactingInfoHolder(ReactingInfoHolder.UnitInfoHolder("banr", tag.banner.itemId, "")),
                        *emptyArray<UnitTextInfo>()
                    )
                    AdvertiseManager.sendClick(
                        tag.banner,
                        ClickType.VIEW,
                        MallManager.getTopDisplayMall(),
                        holder.logData
                    )
                    UrlOpener.openUrl(tag.banner.lnkdUrl)
                }
            }
        }
    }
}
