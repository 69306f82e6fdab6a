/*
 * Binds a text banner with a left-to-right gradient built from two color strings, plus an icon and
 * a title. The title's end padding depends on whether the ad label is shown. If the label has not
 * been measured yet, the padding is deferred to TitlePaddingLayoutListener. A click sends a
 * reacting log and then opens the linked URL.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.marginEnd
import unnamed.TTextBannerUiData as TextBannerUiData
import unnamed.BaseViewHolder7 as BaseViewHolder

class GradationBannerHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<TextBannerBinding, TextBannerUiData>(TextBannerBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * A dimension in pixels, cut to a whole number by toInt.
     */
    val gradationPaddingRight = itemView.resources.getDimension(R.dimen.template_text_banner_gradation_padding_right).toInt()

    init {
        binding.clGradationRoot.setOnClickListener { v ->
            (itemView.tag as? TextBannerUiData)?.let { data ->
                if (data.textBanr?.lnkdUrl.isValid()) {
                    sendReacting("t00001")

                    UrlOpener.openUrl(data.textBanr?.lnkdUrl)
                }
            }
        }
    }

    override fun onDataChanged(data: TextBannerUiData, position: Int) {
        data.textBanr?.let { item ->
            binding.clGradationRoot.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(item.subtitlNm1.toColorIntSafe(), item.subtitlNm2.toColorIntSafe())
            )

            FrescoImageLoader.loadImage(700, binding.ivIcon, item.imgFileNm, null)
            binding.tvTitle.text = item.maiTitleNm1.orEmpty()
            binding.ivArrow.backgroundTintList = ColorStateList.valueOf(item.subtitlNm2.toColorIntSafe())

            if (data.showAdLabel == true) {
                binding.ivAd.visibility = View.VISIBLE

                // measuredWidth is only reliable once the label has been laid out. For example,
                // with a base padding of 20, a label width of 40 and a margin of 8, the title gets
                // 68 px of end padding.
                if (binding.ivAd.isLaidOut && !binding.ivAd.isLayoutRequested) {
                    setTitlePadding()
                } else {
                    // Otherwise the padding is set after the next layout pass; the listener
                    // removes itself after its first call.
                    binding.ivAd.addOnLayoutChangeListener(TitlePaddingLayoutListener(binding, this))
                }
            } else {
                binding.ivAd.visibility = View.GONE

                // With no label, the title only gets the base padding, which also clears any extra
                // padding left over from an earlier bind.
                binding.tvTitle.setPadding(
                    binding.tvTitle.paddingLeft, 0, gradationPaddingRight, 0
                )
            }
        }
    }

    private fun setTitlePadding() {
        binding.tvTitle.setPadding(
            binding.tvTitle.paddingLeft, 0, gradationPaddingRight + binding.ivAd.measuredWidth + binding.ivAd.marginEnd, 0
        )
    }
}
