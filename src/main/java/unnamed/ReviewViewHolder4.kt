/*
 * Binds a block of review posts to a nested vertical list and to a "more" button. Each
 * onDataChanged passes the holder's log data and the post data to the inner adapter, then sets or
 * hides the button. A button click first logs its label, then opens the all-reviews page using the
 * bound item's deal index.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo
import java.text.NumberFormat

internal class ReviewViewHolder4(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ReviewPostListBinding, ReviewPostUiData, WebPageHost, ItemListener>(
        ReviewPostListBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    private val reviewAdapter = ReviewListAdapter(property)

    init {
        binding.rvReview.apply {
            layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            adapter = reviewAdapter
            // With a null item animator, the nested list shows no change animations when it is
            // rebound.
            itemAnimator = null
        }
        binding.btnMore.setOnClickListener { view ->
            val text = view.tag as? String ?: ""
            sendReacting("t00041", UnitTextInfo("text", text))

            // Navigation happens only when itemView.tag holds a ReviewPostUiData and a page host
            // exists. Otherwise the click only logs.
            val dealUiData = this@ReviewViewHolder4.itemView.tag as? ReviewPostUiData
            if (dealUiData != null) {
                val itemAction = pageHost
                if (itemAction != null) {
                    val destination = ReviewNavTarget.AllReviews(
                        getReviewArgs(holderProperty, dealIndex = dealUiData.dealIndex)
                    )
                    itemAction.onActionGoPage(destination)
                }
            }
        }
    }

    override fun onDataChanged(data: ReviewPostUiData, position: Int) {
        // The log data is set before setData, so the adapter has the parent log data when the new
        // items arrive.
        reviewAdapter.parentLogData = logData
        reviewAdapter.setData(data)
        bindMoreButton(data)
    }

    private fun bindMoreButton(data: ReviewPostUiData) {
        val moreBtn = binding.btnMore
        // A totalCount of -1 hides the button. For example, 1234 is formatted with the default
        // locale, such as "1,234" in US English, and the result is stored as both the button text
        // and its tag.
        if (data.totalCount != -1) {
            moreBtn.visibility = View.VISIBLE
            val moreStr = moreBtn.context.getString(R.string.pd_review_extra_more_cnt, NumberFormat.getInstance().format(data.totalCount))
            moreBtn.tag = moreStr
            moreBtn.text = moreStr
        } else {
            moreBtn.visibility = View.GONE
        }
    }
}
