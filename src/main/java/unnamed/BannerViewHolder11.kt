/*
 * Binds a banner item. It loads the image at the data's aspect ratio, shows or hides the ad icon
 * and titles, and on tap reports an advertise click and then opens the linked URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.BaseViewHolder8 as BaseViewHolder

@Suppress("DEPRECATION")
class BannerViewHolder11(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<BannerItemBinding, BrandDescUiData>(
    BannerItemBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false),
    property,
) {
    init {
        // Reads the item from itemView.tag, so a tap does nothing unless the tag holds a
        // BrandDescUiData.
        itemView.setOnClickListener { v ->
            (itemView.tag as? BrandDescUiData).let { li ->
                li?.let {
                    AdvertiseManager.sendClick(
                        it.origin,
                        ClickType.VIEW,
                        displayMall,
                        logData,
                    )
                    UrlOpener.openUrl(it.origin.lnkdUrl)
                }
            }
        }
    }

    override fun onDataChanged(data: BrandDescUiData, position: Int) {
        binding.sdBanner.setAspectRatio(data.ratio)
        ImageLoader.loadImage(
            200,
            binding.sdBanner,
            data.origin.imgFileNm,
            null,
        )

        binding.vAdIcon.visibility = if (data.origin.isAdvertise) View.VISIBLE else View.GONE

        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)

        // The bottom view stays visible while at least one title is visible after
        // setTextWithVisibility. When both titles end up hidden, it becomes GONE.
        binding.sBottom.visibility =
            if (binding.tvMainTitle.visibility == View.VISIBLE ||
                binding.tvSubTitle.visibility == View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
