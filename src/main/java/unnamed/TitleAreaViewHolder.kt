/*
 * Keeps a video-banner holder's title area at one fixed height taken from its brand, title and
 * detail texts. On creation it drops horizontal padding, sets the text sizes and narrows the right
 * guide. It then registers a ViewHeightCalculator callback for those three views. Each reported
 * height is applied to llTitleArea's layout params only when it differs from the last one applied,
 * tracked in titleAreaHeight.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import kotlin.math.roundToInt

/**
 * 텍스트 영역(brand, title, detail)의 최대 높이로 titleArea 높이를 고정
 */
class TitleAreaViewHolder(parent: ViewGroup, property: ViewHolderProperty) : VideoBannerHolder(parent, property) {
    /**
     * 텍스트 영역 최대 높이
     */
    private var titleAreaHeight: Int = 0

    /**
     * Owned by this holder; its only use is the callback registered in init.
     */
    private val heightCalculator: ViewHeightCalculator = ViewHeightCalculator()

    init {
        with(itemView) {
            // Keeps top and bottom padding but removes left and right padding.
            setPadding(0, paddingTop, 0, paddingBottom)
        }

        with(binding){
            tvBrand.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tvDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

            with(binding.glRight){
                layoutParams = layoutParams.apply {
                    // Sets the right guide's width to 8 dp converted to px and rounded.
                    width = binding.glRight.context.dpToPx(8f).roundToInt()
                }
            }
        }

        heightCalculator.observeTextHeights()
    }

    /**
     * ViewHeightCalculator의 청취를 등록
     */
    private fun ViewHeightCalculator.observeTextHeights() {
        calculateViewHeight(arrayOf<View>(binding.tvBrand, binding.tvTitle, binding.tvDetail)) {
            // toInt() truncates any fractional height before it is applied.
            updateTitleAreaHeight(it.toInt())
        }
    }

    /**
     * 계산된 높이값으로 titleArea 높이를 갱신
     */
    private fun updateTitleAreaHeight(height: Int) {

        // Assigning layoutParams requests a new layout, so an unchanged height is skipped.
        if (titleAreaHeight != height) {
            binding.llTitleArea.layoutParams = binding.llTitleArea.layoutParams.apply {
                this.height = height
            }
            titleAreaHeight = height
        }
    }
}
