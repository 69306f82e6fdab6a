/*
 * Shows review images in a recycler list. Each cell loads its image, announces its one-based
 * position for accessibility and shows a play button only for videos. The adapter keeps its own
 * private list, which setData replaces wholesale. A click on a bound cell passes that cell's
 * adapter position to onActionReview.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.BaseUnitViewHolder as ViewHolderConfig

class ReviewImageAdapter(
    property: ViewHolderConfig.ViewHolderProperty,
    val onActionReview: ParamFunction<in Int, Unit>,
) : BaseAdvertAdapter<ReviewImageAdapter.ReviewImageHolder, ReviewImage>(property) {

    private val reviewItems = arrayListOf<ReviewImage>()
    override fun getCurrentList(): ArrayList<ReviewImage> = reviewItems

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ReviewImageHolder =
        ReviewImageHolder(parent, property)

    inner class ReviewImageHolder(
        parent: ViewGroup,
        property: ViewHolderConfig.ViewHolderProperty,
    ) : BaseViewHolder7<ReviewImageItemBinding, ReviewImage>(
        ReviewImageItemBinding.inflate(getInflater(parent), parent, false),
        property
    ) {
        init {
            itemView.setOnClickListener { onItemClick(it) }
        }

        override fun onDataChanged(
            data: ReviewImage,
            position: Int,
        ) {
            binding.sdvImg.let { simpleDraweeView ->
                FrescoImageLoader.loadImage(101, simpleDraweeView, data.imgUrl, null)
            }
            // Position is zero-based, so the cell at position 0 is announced as image 1.
            AccessibilityUtil.setContentDescription(
                binding.sdvImg,
                itemView.context.getString(R.string.accessibility_itemdetail_review_image, position.plus(1))
            )
            binding.btnPlayVideo.visibility = if (data.isVideo) View.VISIBLE else View.GONE
        }
    }

    override fun onBindHolder(holder: ReviewImageHolder, position: Int) {}

    private fun ReviewImageHolder.onItemClick(view: View) {
        // Clicks before any data is bound are ignored, and the reported index is the holder's
        // current adapter position rather than the one it had when bound.
        if (boundData != null) onActionReview.invoke(bindingAdapterPosition)
    }

    override fun getItemCount(): Int = reviewItems.size

    fun setData(data: ArrayList<ReviewImage>?) {
        // A null argument leaves the adapter empty, and afterwards every visible cell is redrawn.
        reviewItems.clear()
        if (data != null) {
            reviewItems.addAll(data)
        }
        notifyDataSetChanged()
    }
}
