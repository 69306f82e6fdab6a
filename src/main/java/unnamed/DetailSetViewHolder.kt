/*
 * Binds a DetailSet into a list item: a title, an optional image, a subtitle, then three
 * subtitle/content pairs. Each pair hides its own block when both of its texts end up hidden. The
 * constructor sets the pair subtitle colors, and every rebind repeats that styling.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet

class DetailSetViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<AdapterLayoutBinding, DetailSet, WebPageHost, ItemListener>(
        AdapterLayoutBinding.inflate(getInflater(parent), parent, false), property

    ) {
    init {
        binding.layoutHeadcnttCntt1.tvHeadCnttSubTitle.setTextColor(Color.parseColor("#222222"))
        binding.layoutHeadcnttCntt2.tvHeadCnttSubTitle.setTextColor(Color.parseColor("#222222"))
        binding.layoutHeadcnttCntt3.tvHeadCnttSubTitle.setTextColor(Color.parseColor("#222222"))
    }

    override fun onDataChanged(detailSet: DetailSet, position: Int) {
        binding.apply {
            // Bottom padding is 40dp for the first item and 20dp for all later ones.
            lyRoot.setPadding(0, 0, 0, DensityUtils.dpToPx(itemView.context, if (position == 0) 40 else 20))
            tvTitle.setTextWithVisibility(detailSet.title)
            // The bar above the title shows only when the title is neither null nor empty.
            vTitleTopBar.visibility = if (detailSet.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null or empty img hides the image view. Otherwise the alt text is set first, and
            // the image is loaded with 400 passed to the loader.
            detailSet.img?.takeIf { it.isNotEmpty() }.let { imgUrl ->
                if (imgUrl == null) {
                    sdvHeadCnttImg.visibility = View.GONE
                } else {
                    sdvHeadCnttImg.visibility = View.VISIBLE
                    AccessibilityUtils.setContentDescription(sdvHeadCnttImg, detailSet.imgAlt)
                    FrescoImageLoader.loadOriginalImage(400, sdvHeadCnttImg, imgUrl, sdvHeadCnttImg.getFrescoListener())
                }
            }
            tvSubTitle.setTextWithVisibility(detailSet.subTitle)


            // Null contents become empty strings, while subtitles pass through as they are,
            // possibly null.
            bindHeadCntt(layoutHeadcnttCntt1, detailSet.cntt1 ?: "", detailSet.subTitle1)
            bindHeadCntt(layoutHeadcnttCntt2, detailSet.cntt2 ?: "", detailSet.subTitle2)
            bindHeadCntt(layoutHeadcnttCntt3, detailSet.cntt3 ?: "", detailSet.subTitle3)

        }
    }


    private fun bindHeadCntt(cnttLayout: HeadContentsBinding, cntt: String, subTitle: String?) {
        cnttLayout.apply {
            tvHeadCnttSubTitle.setTextColor(Color.parseColor("#222222"))
            tvHeadCnttSubTitle.typeface = Typeface.DEFAULT_BOLD
            tvHeadCnttSubTitle.setTextWithVisibility(subTitle)

            tvHeadCnttCntt.setTextColor(Color.parseColor("#444444"))
            tvHeadCnttCntt.setTextWithVisibility(cntt)

            // The pair's root stays visible if either text is visible, so a pair with no subtitle
            // and no content takes no space.
            if (tvHeadCnttSubTitle.visibility == View.GONE && tvHeadCnttCntt.visibility == View.GONE) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }
        }
    }
}
