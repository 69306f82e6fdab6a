/*
 * Binds one detail content set: an optional image, a title and three subtitle-and-content blocks,
 * then sets each block's top margin. onDataChanged binds the three blocks first, then calls
 * findVisibleCnttIndex and applyTopMargins. That order is needed because the index is read from
 * the visibility that bindCnttLayout has just set.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.minolio.feature.product.detail.data.entity.cmm.base.contents.DetailSet
import unnamed.FrescoImageLoader as OriginalImageLoader

class DetailCnttViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<HeadcnttContentsBinding,DetailSet, WebPageHost,ItemListener>(HeadcnttContentsBinding.inflate(parent.getInflater(), parent, false),property) {

    /**
     * Compares View.VISIBLE with block 1, then block 2, and returns 2 when neither is visible,
     * even if block 3 is hidden too.
     */
    fun findVisibleCnttIndex(): Int {
        return when (View.VISIBLE) {
            binding.layoutHeadcnttCntt1.root.visibility -> 0
            binding.layoutHeadcnttCntt2.root.visibility -> 1
            else -> 2
        }
    }
    /**
     * 데이터 바인딩
     */
    override fun onDataChanged(cnttItem: DetailSet, position: Int) {
        binding.run {
            // A null or empty image URL hides the image view; otherwise the image is loaded at
            // FRESCO_IMAGE_WIDTH.
            cnttItem.img?.takeIf { it.isNotEmpty() }?.let { imgUrl ->
                sdvHeadCnttImg.isVisible = true
                AccessibilityUtils.setContentDescription(sdvHeadCnttImg, cnttItem.imgAlt)
                OriginalImageLoader.loadOriginalImage(FRESCO_IMAGE_WIDTH, sdvHeadCnttImg, imgUrl, sdvHeadCnttImg.getFrescoListener())
            } ?: run { sdvHeadCnttImg.isGone = true }

            tvHeadCnttTitle.setTextWithVisibility(cnttItem.title)
            // A null content becomes an empty string, while the subtitle is passed on as it is.
            bindCnttLayout(layoutHeadcnttCntt1, cnttItem.cntt1.orEmpty(), cnttItem.subTitle1)
            bindCnttLayout(layoutHeadcnttCntt2, cnttItem.cntt2.orEmpty(), cnttItem.subTitle2)
            bindCnttLayout(layoutHeadcnttCntt3, cnttItem.cntt3.orEmpty(), cnttItem.subTitle3)
            val topMarginList = arrayListOf(layoutHeadcnttCntt1, layoutHeadcnttCntt2, layoutHeadcnttCntt3)
            val resetPos = findVisibleCnttIndex()

            // The first visible block gets a top margin of 12 and every other block gets 16. For
            // example, index 1 gives blocks 0 and 2 a margin of 16 and block 1 a margin of 12.
            applyTopMargins(resetPos, topMarginList)
        }
    }

    fun bindCnttLayout(cnttLayout: ContentsSetCheckBinding, cntt: String, subTitle: String?) {
        cnttLayout.run {
            tvHeadCnttSubTitle.setTextWithVisibility(subTitle)
            tvHeadCnttCntt.setTextWithVisibility(cntt)

            // A block is hidden only when both its subtitle and its content ended up GONE; one
            // visible text keeps the block shown.
            when {
                (View.GONE == tvHeadCnttSubTitle.visibility && View.GONE == tvHeadCnttCntt.visibility) -> root.isGone = true
                else -> root.isVisible = true
            }
        }
    }

    /**
     * Changes nothing when the view's layout params are not ConstraintLayout params; the value is
     * converted with toPx before it is stored.
     */
    fun View.setTopMargin(topMargin: Int) {
        ((this.layoutParams as? ConstraintLayout.LayoutParams)?.run {
            this.topMargin = (topMargin.toPx()).toInt()
            this@setTopMargin.layoutParams = this
        })
    }

    /**
     * Only the block at firstVisibleCnttLayoutPos gets 12; for example, position 0 gives block 0 a
     * margin of 12 and blocks 1 and 2 a margin of 16.
     */
    fun applyTopMargins(firstVisibleCnttLayoutPos : Int, cnttLayouts: ArrayList<ContentsSetCheckBinding>) {
        cnttLayouts.forEachIndexed { index, cnttLayout ->
            when {
                (index in 0..firstVisibleCnttLayoutPos) -> {
                    when (index) {
                        firstVisibleCnttLayoutPos -> cnttLayout.root.setTopMargin(12)
                        else -> cnttLayout.root.setTopMargin(16)
                    }
                }
                else -> cnttLayout.root.setTopMargin(16)
            }
        }
    }
    companion object {
        private const val FRESCO_IMAGE_WIDTH = 400
    }
}
