/*
 * Binds text-banner data to an icon, title, arrow and ad label over a rounded or square
 * background, and opens the linked URL when the item is clicked. onDataChanged first picks the
 * background resource, then mutates and recolors that drawable, so the resource must be set before
 * coloring. Clicks read the item from itemView.tag rather than from the data passed to
 * onDataChanged.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import unnamed.FrescoImageLoader.loadImage
import unnamed.TEmTextBannerUiData as BannerItemData

/**
 * 아이콘, 제목, 화살표, 광고 라벨로 구성된 텍스트 배너
 */
class EmBannerViewHolder(
    parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder7<ItemEmBannerBinding, BannerItemData>(ItemEmBannerBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * Fallback color used by every toColorIntSafe call here when a color string cannot be parsed.
     */
    private val q = ContextCompat.getColor(parent.context, R.color.emart_brand)
    private val r = R.drawable.shape_template_text_banner_em_bg_round
    private val s = R.drawable.shape_template_text_banner_em_bg

    override fun onDataChanged(data: BannerItemData, position: Int) {
        with(binding) {
            // The icon is hidden and no image load starts when the file name is empty.
            ivIcon.isVisible = data.imgFileNm.isNotEmpty()
            if (data.imgFileNm.isNotEmpty()) {
                ivIcon.setAspectRatio(data.iconRatio)
                loadImage(700, ivIcon, data.imgFileNm, null)
            }

            // 형태 적용
            if (data.isRounded) {
                clRoot.setBackgroundResource(r)
            } else {
                clRoot.setBackgroundResource(s)
            }

            // mutate() gives this view its own drawable state, so recoloring does not touch other
            // views using the same resource; a background that is not a GradientDrawable is left
            // uncolored.
            val drawable = clRoot.background?.mutate() as? GradientDrawable
            drawable?.also { gradientDrawable ->
                if (data.isBgColor) {
                    // A filled banner uses bgColor as the fill and a zero-width transparent
                    // stroke, so no outline shows.
                    gradientDrawable.setColor(data.bgColor.toColorIntSafe(q))
                    gradientDrawable.setStroke(
                        0, ContextCompat.getColor(clRoot.context, android.R.color.transparent)
                    )
                } else {
                    // An outlined banner gets a 1dp border in bgColor over a white fill; at
                    // density 2.625 that is 2.625px, rounded to 3.
                    gradientDrawable.setStroke(
                        DensityUtils.dpToPxInFloat(clRoot.context, 1).roundToInt(), data.bgColor.toColorIntSafe(q)
                    )
                    gradientDrawable.setColor(ContextCompat.getColor(clRoot.context, android.R.color.white))
                }
            }

            tvTitle.text = data.mainTitle
            tvTitle.setTextColor(data.textColor.toColorIntSafe(q))
            ivArrow.isVisible = !data.removeArrow
            // The arrow is tinted with the same color as the title text.
            ivArrow.backgroundTintList = ColorStateList.valueOf(data.textColor.toColorIntSafe(q))
            ivAd.isVisible = data.showAdLabel
        }
    }

    init {
        itemView.setOnClickListener {
            onItemClicked(it)
        }
    }

    private fun onItemClicked(it: View) {
        // The click does nothing if the tag is not a BannerItemData or its URL is empty; otherwise
        // the log is sent before the URL opens.
        val uiData = itemView.tag as? BannerItemData
        if (uiData != null && uiData.lnkdUrl.isNotEmpty()) {
            sendReacting("t00001")
            UrlOpener.openUrl(uiData.lnkdUrl)
        }

    }
}
