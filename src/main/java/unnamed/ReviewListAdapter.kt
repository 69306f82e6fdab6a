/*
 * Lists review posts in sections and gives the whole ReviewPostUiData to each ReviewViewHolder5
 * just before it binds. setData stores the post data first, then passes its postList to the base
 * adapter, so holders bound afterwards see the current data.
 */
package unnamed

import unnamed.PDIndexInfo as IndexInfo

class ReviewListAdapter(property: ViewHolderProperty) :
    BaseSectionAdapter<PostContentUiData>(property) {

    private var reviewData: ReviewPostUiData? = null

    init {
        setAutoOnlyOne(ReviewViewHolder5::class.java)
    }

    override fun onBeforeItemBind(holder: ReactingViewHolder, item: PostContentUiData, indexInfo: IndexInfo) {
        super.onBeforeItemBind(holder, item, indexInfo)

        if (holder is ReviewViewHolder5) {
            holder.reviewData = reviewData
        }
    }

    fun setData(data: ReviewPostUiData) {
        reviewData = data
        setData(data.postList)
    }
}
