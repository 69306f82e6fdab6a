/*
 * Binds a block of title, optional image, subtitle and body text, then adjusts the top spacing to
 * fit which texts are visible. The closing branch reads the visibility left by
 * setTextWithVisibility, so it must stay after those calls.
 */
package unnamed

import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isGone
import androidx.core.view.isVisible
import unnamed.ContentPointTableUiData as TitleImageUiData

class TitleImageViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<ContentsCheckBinding, TitleImageUiData, WebPageHost, ItemListener>(
    ContentsCheckBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * Captured once from the inflated layout, or 0 without margin params. The else branch uses it
     * to undo a 16dp margin that an earlier bind may have set on this recycled holder.
     */
    private val subTitleTopMargin =
        (binding.tvSubTitle.layoutParams as? MarginLayoutParams)?.topMargin ?: 0

    init {
        // TitleImage layout의 margin left, right 값을 동일하게 적용하기 위함
        (binding.vPaddingTop40.layoutParams as? MarginLayoutParams)?.let {
            it.leftMargin = parent.context.dpToPx(16)
            it.rightMargin = parent.context.dpToPx(16)
        }
    }

    override fun onDataChanged(uiData: TitleImageUiData, position: Int) {
        with(binding) {

            vPaddingTop40.layoutParams.height = uiData.uiOption.topMargin
            val title = uiData.diData.title
            val img = uiData.diData.img
            val imgAlt = uiData.diData.imgAlt
            val subTitle = uiData.diData.subTitle
            val cntt = uiData.diData.cntt

            tvTitle.setTextWithVisibility(title)
            // A null or empty image URL hides the image instead of loading it.
            if (TextUtils.isEmpty(img)) {
                sdvImage.isVisible = false
            } else {
                sdvImage.isVisible = true
                setContentDescription(sdvImage, imgAlt)
                FrescoImageLoader.loadOriginalImage(
                    400,
                    sdvImage,
                    img ?: "",
                    sdvImage.getFrescoListener()
                )
            }
            tvSubTitle.setTextWithVisibility(subTitle)
            tvCntt.setTextWithVisibility(cntt)

            // With no title and no subtitle, the padding view shows at the option height. With
            // only the title missing, the subtitle gets a 16dp top margin and the padding is
            // removed. With a title, the subtitle margin returns to its layout value.
            if (!tvTitle.isVisible && !tvSubTitle.isVisible) {
                vPaddingTop40.isVisible = true
                vPaddingTop40.layoutParams.height = uiData.uiOption.topMargin
            } else if (!tvTitle.isVisible) {
                val layoutParams = tvSubTitle.layoutParams as MarginLayoutParams
                layoutParams.topMargin = itemView.context.dpToPx(16)
                tvSubTitle.layoutParams = layoutParams
                vPaddingTop40.isGone = true
            } else {
                val layoutParams = tvSubTitle.layoutParams as MarginLayoutParams
                layoutParams.topMargin = subTitleTopMargin
                tvSubTitle.layoutParams = layoutParams
                vPaddingTop40.isVisible = true
            }
        }
    }
}
