/*
 * Binds a head-content item made of an optional image, a title and up to three text blocks, each a
 * subtitle plus body. Each block hides itself when both of its texts are gone. The vertical
 * spacing is then set from what stayed visible: the first shown block is spaced from the title or
 * image above it, and every later block gets a smaller gap. onDataChanged must bind all views
 * before computing margins, because the margin steps read their visibility.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

/**
 * 통합형 헤드 컨텐츠 2
 */
@StabilityInferred(parameters = 0)
class HeadCnttViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseViewHolder<HeadCnttBinding, ContentPointTableUiData, WebPageHost, ItemListener>(
    binding = HeadCnttBinding.inflate(getInflater(parent), parent, false), property = property
) {

    /**
     * Returns the index of the first block shown. When none is shown it returns 2, so only the
     * third block gets the top margin and no block gets the between-text margin.
     */
    private fun findFirstVisibleCntt(): Int {
        return when {
            binding.layoutHeadcnttCntt1.root.isVisible -> {
                0
            }

            binding.layoutHeadcnttCntt2.root.isVisible -> {
                1
            }

            else -> {
                2
            }
        }
    }

    private fun bindCnttLayout(
        cnttLayout: HeadContentsBinding,
        cntt: String,
        subTitle: String?
    ) {
        cnttLayout.tvHeadCnttSubTitle.setTextWithVisibility(subTitle)
        cnttLayout.tvHeadCnttCntt.setTextWithVisibility(cntt)

        cnttLayout.apply {
            // If both texts end up GONE the block collapses. Otherwise it is shown, even if only
            // one of the texts is present.
            if (tvHeadCnttSubTitle.visibility == View.GONE &&
                tvHeadCnttCntt.visibility == View.GONE
            ) {
                root.visibility = View.GONE
            } else {
                root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Takes the margin in dp and converts it to pixels; views without ConstraintLayout params are
     * left untouched.
     */
    private fun applyTopMarginDp(view: View, topMargin: Int) {
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.topMargin = topMargin.toPx().toInt()
            view.layoutParams = layoutParams
        }
    }

    /**현재 Viewholder 에서만 적용되는 마진처리*/
    private fun applyCnttMargins(firstVisibleCnttLayoutPos: Int, cnttLayouts: ArrayList<HeadContentsBinding>) {
        // The title takes priority over the image. With a title shown, the first block gets 12 dp;
        // with only the image, 20 dp; with neither, 0.
        val defaultTopMargin: Int = if (binding.tvHeadCnttTitle.isVisible) {
            TOP_MARGIN_CNTT_LAYOUT_TOP
        } else if (binding.sdvHeadCnttImg.isVisible) {
            TOP_MARGIN_CNTT_LAYOUT_MID2
        } else {
            0
        }

        // Blocks before the first visible one are hidden, so their margins are left as they were.
        cnttLayouts.forEachIndexed { index: Int, layout: HeadContentsBinding ->
            when {
                index == firstVisibleCnttLayoutPos -> {
                    applyTopMarginDp(layout.root, defaultTopMargin)
                }

                // Blocks after the first visible one get the between-text margin.
                index > firstVisibleCnttLayoutPos -> {
                    applyTopMarginDp(layout.root, TOP_MARGIN_CNTT_LAYOUT_MID1)
                }
            }
        }
    }

    override fun onDataChanged(uiData: ContentPointTableUiData, position: Int) {
        // An empty image string is treated as absent, which hides the image view.
        val imgUrl: String? = uiData.diData.img?.takeIf { it.isNotEmpty() }
        if (imgUrl != null) {
            binding.sdvHeadCnttImg.visibility = View.VISIBLE
            setContentDescription(binding.sdvHeadCnttImg, uiData.diData.imgAlt)
            FrescoImageLoader.loadOriginalImage(
                400,
                binding.sdvHeadCnttImg,
                imgUrl,
                binding.sdvHeadCnttImg.getFrescoListener()
            )
        } else {
            binding.sdvHeadCnttImg.visibility = View.GONE
        }

        binding.tvHeadCnttTitle.setTextWithVisibility(uiData.diData.title)

        bindCnttLayout(
            cnttLayout = binding.layoutHeadcnttCntt1,
            cntt = uiData.diData.cntt1.orEmpty(),
            subTitle = uiData.diData.subTitle1
        )
        bindCnttLayout(
            cnttLayout = binding.layoutHeadcnttCntt2,
            cntt = uiData.diData.cntt2.orEmpty(),
            subTitle = uiData.diData.subTitle2
        )
        bindCnttLayout(
            cnttLayout = binding.layoutHeadcnttCntt3,
            cntt = uiData.diData.cntt3.orEmpty(),
            subTitle = uiData.diData.subTitle3
        )

        binding.lyRoot.run {
            // The unit's top margin is taken straight from the UI option without dp conversion,
            // unlike the block margins.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = uiData.uiOption.topMargin
            layoutParams = params
        }

        applyCnttMargins(
            firstVisibleCnttLayoutPos = findFirstVisibleCntt(),
            cnttLayouts = arrayListOf(
                binding.layoutHeadcnttCntt1,
                binding.layoutHeadcnttCntt2,
                binding.layoutHeadcnttCntt3
            )
        )
    }

    companion object {
        /**컨텐츠 상단과 텍스트 사이 (title 노출 시)*/
        private const val TOP_MARGIN_CNTT_LAYOUT_TOP = 12

        /**컨텐츠 상단과 텍스트 사이 (img 유무 분기)*/
        private const val TOP_MARGIN_CNTT_LAYOUT_MID2 = 20

        /**텍스트 사이*/
        private const val TOP_MARGIN_CNTT_LAYOUT_MID1 = 8
    }

}
