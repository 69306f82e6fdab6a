/*
 * Binds one review media thumbnail: a square sized by mediaType, its image, a video badge and a
 * numbered content description. A click passes a double-click guard and sends a reacting log, then
 * opens a full screen review fragment. That fragment's type comes from mediaType or the parent
 * pair, and its data from parentModelHandle first and reviewUiData second. parentModelHandle,
 * reviewUiData and mediaType must be set before a click for those lookups to find anything.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.minolio.feature.product.detail.presentation.common.review.fullscreen.ReviewFullScreenFragment
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.DisplayUtils as DisplayUtil

class ReviewMediaViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<ReviewMediaBinding, RecipeStepItem, WebPageHost, ItemListener>(
    ReviewMediaBinding.inflate(getInflater(parent), parent, false),
    property
) {

    var parentModelHandle: ReviewSource? = null
    var reviewUiData: ReviewPostUiData? = null
    /**
     * Also sets the thumbnail size: 1 gives 78 dp, and any other value gives 102 dp.
     */
    var mediaType: Int = 0

    init {
        itemView.setOnClickListener { v ->
            handleItemClick(this, property, v)
        }
    }

    private fun resolveReviewType(): ReviewType {
        // 0 and 1 map to fixed types. Any other value uses the parent pair's first element, or
        // POST when there is none.
        return when (mediaType) {
            0 -> ReviewType.SUMMARY_POST
            1 -> ReviewType.PHOTO_VIDEO
            else -> parentModelHandle?.reviewData?.first ?: ReviewType.POST
        }
    }

    private fun resolveReviewData() : ReviewPostUiData? {
        // 포스트 데이터가 있다면 맵핑 처리
        val source = parentModelHandle?.reviewData?.second ?: reviewUiData ?: return null
        val mediaItem = itemView.tag as? RecipeStepItem
        if (mediaItem != null) {
            // Mutates the shared source: e.g. index 3 and pageNum 2 set position to 3 and, if
            // postList has an element at 3, its mediaPosition to 1. Without a RecipeStepItem tag
            // the source is left unchanged.
            source.position = mediaItem.index
            ListUtils.getOrNull(source.postList, source.position)?.mediaPosition = mediaItem.pageNum - 1
        }
        return source
    }

    override fun onDataChanged(data: RecipeStepItem, position: Int) {
        with(binding) {
            val height = DisplayUtil.dpToPx(
                itemView.context,
                if (mediaType == 1) {
                    78
                } else {
                    102
                }
            )
            // Width and height get the same value, so every thumbnail is square.
            root.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height
                this.width = height
            }
            FrescoImageLoader.loadImage(102, sdMedia, data.imgUrl, null)
            updateVideoIcon(data.type)
            // Uses position + 1, so the first thumbnail is announced as 1.
            AccessibilityUtil.setContentDescription(
                sdMedia,
                itemView.context.getString(R.string.accessibility_itemdetail_review_image, position + 1)
            )
        }
    }

    private fun updateVideoIcon(type: Int) {
        // Only type 1 shows the video icon.
        binding.ivVideo.isVisible = type == 1
    }

    companion object {
        private fun handleItemClick(
            holder: ReviewMediaViewHolder2,
            property: ViewHolderProperty,
            @Suppress("unused_parameter") v: View
        ) {
            // A repeated click is dropped before any logging or navigation.
            if (ClickGuard.checkDoubleClick()) return
            holder.sendReacting("t00033")
            // The log is already sent even when no review data resolves and no screen is added.
            holder.resolveReviewData()?.let { data ->
                property.bridgeCallback.fragmentActivity.addScreen(
                    ReviewFullScreenFragment.newInstance(
                        property.bridgeCallback.displayMall,
                        holder.resolveReviewType(),
                        data,
                        TareaCodes.getReviewLogData(
                            holder.itemListener?.state,
                            (holder.itemListener as? DealPdContract)?.dealPDState
                        )
                    )
                )
            }
        }
    }

}
