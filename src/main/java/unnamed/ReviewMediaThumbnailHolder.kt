/*
 * Shows a review's media posts as a horizontal thumbnail strip with a "more" count label and icon.
 * Both controls lead through one click path that sends a reacting log and then opens the
 * all-media-reviews page. Each bind refreshes the count and the adapter's data.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat

@StabilityInferred(parameters = 0)
class ReviewMediaThumbnailHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BaseViewHolder<ReviewExtraInfoBinding, ReviewPostUiData, WebPageHost, ItemListener>(
    ReviewExtraInfoBinding.inflate(parent.getInflater(), parent, false),
    property
) {

    /**
     * Created once per holder and reused on every bind, so new data replaces the old rather than
     * creating a new adapter.
     */
    private val thumbnailAdapter = ReviewMediaThumbnailAdapter(property, 1)

    init {
        binding.rvThumbnail.let {
            it.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            it.addItemDecoration(SpacingItemDecoration2(10))
            it.adapter = thumbnailAdapter
        }
        binding.tvMoreCnt.setOnClickListener(::onReviewClick)
        // The icon delegates to the label's click, so both run the same logging and navigation.
        binding.icMoreCnt.setOnClickListener(::onIconClick)
    }

    override fun onDataChanged(data: ReviewPostUiData, position: Int) {
        with(binding) {
            // An empty post list hides the whole set and returns early, so the adapter keeps
            // whatever it last received.
            if (data.postList.isEmpty()) {
                clImageSet.visibility = View.GONE
                return
            }
            clImageSet.visibility = View.VISIBLE
            // The total is formatted with the default locale's grouping, for example 1234 becomes
            // "1,234" in a US locale.
            tvMoreCnt.text = itemView.resources.getString(R.string.pd_review_extra_more_cnt)
                .format(NumberFormat.getInstance().format(data.totalCount))
            thumbnailAdapter.setParentLogData(logData)
            thumbnailAdapter.setData(data)

            // With one post, the label and icon are INVISIBLE, which keeps their layout space.
            // With two or more they show.
            val isHiddenIcon = data.postList.size < 2
            tvMoreCnt.visibility = if (isHiddenIcon) View.INVISIBLE else View.VISIBLE
            icMoreCnt.visibility = if (isHiddenIcon) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onReviewClick(it: View) {
        // The log is sent before the tag check, so it goes out even when no navigation follows.
        sendReacting("t00044")
        // Navigation reads the item view's tag, not the bound data, and needs the tag, its request
        // data and webPageHost to be non-null.
        if (itemView.tag !is ReviewPostUiData) return
        (itemView.tag as ReviewPostUiData).mediaReviewReqData?.let {
            webPageHost?.onActionGoPage(
                ReviewNavTarget.AllMediaReviews(
                    displayMall = displayMall,
                    reqData = it
                )
            )
        }
    }

    private fun onIconClick(it: View) {
        binding.tvMoreCnt.performClick()
    }

    companion object
}
