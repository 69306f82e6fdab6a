/*
 * Binds a BannerList item into a banner row, showing its image, title and link indicator, and
 * opens the banner's link when the row is tapped. The click listener set in init reads the bound
 * item back through getItemData on each tap. Because of that, a tap before any item is bound, or
 * on a banner without a valid link, does nothing.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.api.banner.data.entity.BannerList

/**
 * 배너 ViewHolder
 */
class BannerViewHolder13
/**
 * 생성자
 *
 * @param parent parent
 * @param property property
 */(parent: ViewGroup, property: ViewHolderProperty) : ItemViewHolder3<BannerBinding, BannerList>(
    BannerBinding.inflate(getInflater(parent), parent, false), property
) {
    // The listener is set once per holder. It always acts on whichever item is bound at the time
    // of the click, not on the item that was bound when the holder was created.
    init {
        this.binding.mainLayout.setOnClickListener { v: View? -> BannerViewHolder13.openBannerLink(this, v) }
        // The shared banner layout starts this row gone for its other holders.
        this.binding.mainLayout.visibility = View.VISIBLE
    }

    override fun onDataChanged(item: BannerList, position: Int) {
        val binding = this.binding
        AccessibilityUtils.setContentDescription(binding.mainLayout, item.banrRplcTextNm)

        // The aspect ratio is set only when both sizes are valid and neither is "0", so the height
        // is never zero in the division; for example, width "700" and height "350" give 2.0.
        if (StringUtils2.isValid(item.imgWidth) && "0" != item.imgWidth && StringUtils2.isValid(item.imgHeight) && "0" != item.imgHeight) {
            binding.ivIcon
                .setAspectRatio(
                    (item.imgWidth ?: "").toFloat() / (item.imgHeight ?: "").toFloat()
                )
        }
        if (StringUtils2.isValid(item.imgFileNm)) {
            binding.ivIcon.visibility = View.VISIBLE
            FrescoImageLoader.loadImage(700, binding.ivIcon, item.imgFileNm, null)
        } else {
            // The image view is hidden rather than left showing a previous item's image when this
            // item has no file name.
            binding.ivIcon.visibility = View.GONE
        }
        binding.tvTitle.setTextWithVisibility(item.title)
        // The link icon appears under the same lnkdUrl check that openBannerLink uses, so it is
        // shown exactly when a tap would open something.
        binding.ivLink.visibility = if (StringUtils2.isValid(item.lnkdUrl)) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * 배너 > 사이트 열기
         *
         * @param h ViewHolder
         * @param v View
         */
        @JvmStatic
        fun openBannerLink(h: BannerViewHolder13, v: View?) {
            val item = h.getItemData()
            // This returns without sending any event when no item is bound or its link is invalid.
            if (item == null || !StringUtils2.isValid(item.lnkdUrl)) {
                return
            }
            // The event, carrying the banner title, is sent before the URL is opened.
            h.sendReacting(
                "t00060",
                arrayOf<UnitTextInfo>(UnitTextInfo("tarea_addt_val", item.title))
            )
            UrlOpener.openUrl(item.lnkdUrl)
        }
    }
}
