/*
 * Binds one review entry in a media list. The first post decides which image is loaded, whether a
 * type label and a media count appear, and whether a video mark is shown. Selection comes from
 * comparing the bound position with selectedIndex from modelHandle, on both full and duplicate
 * binds. Clicks pass the position to uiHandle unless ClickGuard flags a repeat.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ReviewMediaViewHolder(parent: ViewGroup, viewHolderProperty: ViewHolderProperty) :
    BaseViewHolder<ReviewMediaListBinding, ReviewUiData, MediaActionCallback, IndexedState>(
        ReviewMediaListBinding.inflate(getInflater(parent), parent, false),
        viewHolderProperty
    ) {

    companion object {
        /**
         * Repeat clicks caught by ClickGuard are dropped. The position is read at click time, and
         * nothing happens when the callback is null.
         */
        fun ReviewMediaViewHolder.handleItemClick(v: View) {
            if (ClickGuard.checkDoubleClick()) return

            // 이벤트를 전달한다.
            this.uiHandle?.onActionMediaClick(bindingAdapterPosition)
        }
    }

    init {
        itemView.setOnClickListener { v -> handleItemClick(v) }
    }

    private fun updateSelection(position: Int) {
        // Without a model handle the item is shown unselected.
        itemView.isSelected = modelHandle?.let { state ->
            position == state.selectedIndex
        } == true
    }

    override fun onDataChanged(data: ReviewUiData, position: Int) {
        updateSelection(position)

        var imgUrl: String? = null
        // Stays 0 when no media entry is found; imgUrl is then null too, so the video mark is
        // hidden.
        var imgType: Int = 0
        ListUtils2.firstOrNull(data.postList)?.let { post ->
            if (post.postngClsCd == "80") {
                post.summaryMediaList?.let { summaryLIst ->
                    ListUtils2.lastOrNull(summaryLIst)?.let { media ->
                        imgUrl = media.imgUrl
                        imgType = media.type
                    }
                }
            } else {
                post.totalMediaList?.let { mediaList ->
                    if (mediaList.isNotEmpty()) {
                        imgUrl = mediaList[0].imgUrl
                        imgType = mediaList[0].type
                    }
                }
            }

            // The label is hidden only for non-premium posts with class code 10; all others show
            // reviewTypeTxt.
            if (post.postngClsCd == "10" && post.isPremium.not()) {
                binding.lcType.visibility = View.GONE
            } else {
                binding.lcType.visibility = View.VISIBLE
                binding.lcType.setText(post.reviewTypeTxt)
            }

            // 이미지가 2개 이상인 경우에 이미지 카운트 exposes
            post.totalMediaList?.let {
                // Example: three media entries show "3"; a single entry hides the count.
                if (it.size > 1) {
                    binding.tvMediaCnt.text = it.size.toString()
                    binding.tvMediaCnt.visibility = View.VISIBLE
                } else {
                    binding.tvMediaCnt.visibility = View.GONE
                }
            } ?: kotlin.run {
                binding.tvMediaCnt.visibility = View.GONE
            }
        } ?: kotlin.run {
            // With no first post, both the label and the count are hidden.
            binding.lcType.visibility = View.GONE
            binding.tvMediaCnt.visibility = View.GONE
        }

        imgUrl?.let { url ->
            // image view
            FrescoImageLoader.loadImage(
                imageViewType = 102,
                controller = binding.sdImage,
                src = url,
                resizeOptions = null
            )

            // 비디오 타입인 경우 이도안이 추가 된다 - video
            when(imgType) {
                0 -> binding.gVideo.visibility = View.GONE
                1 -> binding.gVideo.visibility = View.VISIBLE
            }
        } ?: run {
            binding.gVideo.visibility = View.GONE
        }
    }

    override fun onDataDuplicated(data: ReviewUiData, position: Int) {
        updateSelection(position)
    }

}
