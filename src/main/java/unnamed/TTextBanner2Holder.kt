/*
 * Binds one text banner row. onDataChanged builds a fresh copy of the box background, loads the
 * optional icon, and sets the title, arrow and ad label from the data. The click listener is set
 * once in init and reads whatever data is bound when the row is tapped, then logs the reaction and
 * opens its link.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import unnamed.FrescoImageLoader.loadImage

/**
 * TEXT_BANNER_02: icon, title, arrow and ad label on a filled or outlined box, as the Emart text
 * banner (EmBannerViewHolder) draws it.
 */
class TTextBanner2Holder(
    parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder7<TextBannerItemBinding2, TEmTextBannerUiData>(TextBannerItemBinding2.inflate(parent.getInflater(), parent, false), property) {

    /**
     * Fallback colour for colour codes that fail to parse.
     */
    private val fallbackColor = ContextCompat.getColor(parent.context, R.color.emart_brand)

    /**
     * Set once for the holder's life, so a tap reads the data bound at tap time instead of data
     * captured earlier.
     */
    init {
        itemView.setOnClickListener {
            // Nothing is logged or opened before data is bound or without a link.
            val uiData = getItemData() ?: return@setOnClickListener
            // An empty link makes the tap do nothing at all, not even log.
            if (uiData.lnkdUrl.isNotEmpty()) {
                // The reaction is sent before the link opens.
                sendReacting("t00001")
                UrlOpener.openUrl(uiData.lnkdUrl)
            }
        }
    }

    override fun onDataChanged(data: TEmTextBannerUiData, position: Int) {
        with(binding) {
            // The icon is hidden when there is no image name, and it is sized and loaded only
            // otherwise.
            ivIcon.isVisible = data.imgFileNm.isNotEmpty()
            if (data.imgFileNm.isNotEmpty()) {
                ivIcon.setAspectRatio(data.iconRatio)
                loadImage(700, ivIcon, data.imgFileNm, null)
            }
            // The resource is set again on each bind, so the styling below always starts from the
            // resource's shape. The mutate call below gives this view its own drawable, so colour
            // changes do not reach other views built from the same resource.
            clRoot.setBackgroundResource(
                if (data.isRounded) R.drawable.shape_template_text_banner_em_bg_round
                else R.drawable.shape_template_text_banner_em_bg
            )
            (clRoot.background?.mutate() as? GradientDrawable)?.let { drawable ->
                if (data.isBgColor) {
                    // Filled box: the colour fills it, and a zero-width transparent stroke drops
                    // any border.
                    drawable.setColor(data.bgColor.toColorIntSafe(fallbackColor))
                    drawable.setStroke(0, ContextCompat.getColor(clRoot.context, android.R.color.transparent))
                } else {
                    // Outlined box: a 1dp border in the colour, rounded to whole pixels, on a
                    // white fill. For example, at density 2.75 the border is 3px.
                    drawable.setStroke(
                        DensityUtils.dpToPxInFloat(clRoot.context, 1).roundToInt(), data.bgColor.toColorIntSafe(fallbackColor)
                    )
                    drawable.setColor(ContextCompat.getColor(clRoot.context, android.R.color.white))
                }
            }
            tvTitle.text = data.mainTitle
            // A text colour that does not parse falls back to the brand colour, as the box colour
            // does.
            tvTitle.setTextColor(data.textColor.toColorIntSafe(fallbackColor))
            ivArrow.isVisible = !data.removeArrow
            // The arrow is tinted with the title's colour.
            ivArrow.backgroundTintList = ColorStateList.valueOf(data.textColor.toColorIntSafe(fallbackColor))
            ivAd.isVisible = data.showAdLabel
            // Screen readers read replaceText for the whole row.
            AccessibilityUtils.setContentDescription(root, data.replaceText)
        }
    }
}
