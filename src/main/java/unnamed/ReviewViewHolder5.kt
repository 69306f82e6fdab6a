/*
 * Shows one review post as a row: item name, rating, masked member id, a two-line summary,
 * horizontal media thumbnails, and a helpful button. Layout setup runs once in init. onDataChanged
 * calls setData, which fills the views and stores the post in itemView.tag. A tap on the row or a
 * thumbnail opens ReviewFullScreenFragment with reviewData, after syncReviewData copies in the row
 * index from the tag and the review parameters from modelHandle. reviewData is assigned from
 * outside; while it is null, row clicks do nothing.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.review.fullscreen.ReviewFullScreenFragment
import unnamed.TareaCodes as ReviewLogInfo

class ReviewViewHolder5(
    parent: ViewGroup, property: ViewHolderProperty
) : BaseViewHolder<ReviewPostBinding, PostContentUiData, WebPageHost, ReviewParamsState>(
    ReviewPostBinding.inflate(parent.getInflater(), parent, false), property
) {

    /**
     * Assigned in setupThumbnails during init. bindMedia depends on that having run.
     */
    private lateinit var mediaAdapter: ReviewMediaAdapter
    /**
     * While null, row clicks are ignored, the media adapter receives null, and the top line stays
     * visible.
     */
    var reviewData: ReviewPostUiData? = null

    init {
        initView()
        itemView.setOnClickListener(::onItemClicked)
    }

    private fun initView() {
        binding.vTopLine.margin(
            start = itemView.resources.getDimensionPixelSize(DimensionIds.pd_margin_left),
            end = itemView.resources.getDimensionPixelSize(DimensionIds.pd_margin_right)
        )

        binding.btnMore.isVisible = true
        binding.tvTopInfo.isVisible = false
        binding.rvBottomInfo.isVisible = false

        setupReviewText()

        binding.btnReviewMore.isVisible = false

        setupThumbnails()

        binding.gReport.isVisible = false
    }

    private fun onItemClicked(view: View) {
        // A rapid repeated click is dropped before any work is done.
        if (ClickGuard.checkDoubleClick()) return

        val postParams = syncReviewData() ?: return

        // Reports the click with a fixed code before opening the full-screen review.
        sendReacting("t00034")

        val activity = SsgApplication.sActivityContext
        val fragment = ReviewFullScreenFragment.newInstance(
            property.bridgeCallback.displayMall,
            ReviewType.SUMMARY_POST,
            postParams,
            ReviewLogInfo.getReviewLogData(
                modelHandle?.state,
                (modelHandle as? DealPdContract)?.dealPDState
            )
        )

        FragmentStackManager2.addScreen(activity, fragment)
    }

    // Updates the review data with the current position and post parameters.
    private fun syncReviewData() = reviewData?.apply {
        // Uses the index of the post stored in the tag by setData. It falls back to 0 if the tag
        // is not a PostContentUiData yet.
        position = (itemView.tag as? PostContentUiData)?.index ?: 0
        postParameters = modelHandle?.reviewParameters
    }

    private fun onThumbnailClick(view: View) {
        // Routes thumbnail taps through the row's own click handler, so they get the same
        // double-click guard and full-screen path.
        itemView.performClick()
    }

    private fun bindHelpful(data: PostContentUiData) {
        data.helpful?.let {
            binding.btnHelpful.setData(property.bridgeCallback, it, logData)
            binding.btnHelpful.isVisible = true
        } ?: run {
            // isInvisible keeps the button's space in the layout, so rows line up whether or not
            // helpful data exists.
            binding.btnHelpful.isInvisible = true
        }
    }

    fun setupReviewText() {
        binding.tvReviewBody.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    fun setupThumbnails() {
        binding.rvThumbnail.apply {
            isNestedScrollingEnabled = false
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                itemView.context, RecyclerView.HORIZONTAL, false
            )
            addItemDecoration(SpacingItemDecoration(16, 8))
            mediaAdapter = ReviewMediaAdapter(property, 0)
            adapter = mediaAdapter

            setOnClickFrameListener(::onThumbnailClick)
        }
    }

    fun bindMedia(mediaList: ArrayList<RecipeStepItem>?) {
        // A null or empty list hides the thumbnail strip, but the adapter still holds the previous
        // items.
        if (mediaList.isNullOrEmpty()) {
            binding.rvThumbnail.isVisible = false
            return
        } else {
            mediaAdapter.parentLogData = logData
            mediaAdapter.setData(mediaList)
            // Gives the adapter the same reviewData object, refreshed with the current index and
            // parameters.
            mediaAdapter.reviewData = syncReviewData()
            binding.rvThumbnail.isVisible = true
        }
    }

    fun setData(data: PostContentUiData) {
        // Must come before bindMedia, because syncReviewData reads the index from this tag.
        itemView.tag = data

        binding.tvItemNm.setTextWithVisibility(data.itemNm)
        binding.rbRate.rating = data.rate
        binding.tvMbrId.text = data.maskedMbrId.orEmpty()
        binding.tvReviewBody.setTextWithVisibility(data.contentSummary)
        bindMedia(data.totalMediaList)
        binding.tvDateWritten.text = data.dateWritten.orEmpty()

        // The line is hidden only for the first post when reviewData.lineVisible is false. For
        // example, index 0 with lineVisible false gives false. Index 3 yields null, which becomes
        // true, and a null reviewData also gives true.
        binding.vTopLine.isVisible = reviewData?.let { if (data.index == 0) it.lineVisible else null } ?: true

        bindHelpful(data)
    }

    override fun onDataChanged(data: PostContentUiData, position: Int) {
        setData(data)
    }

}
