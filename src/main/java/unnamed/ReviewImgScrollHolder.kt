/*
 * Shows a horizontally scrolling row of review cards inside one list holder. onDataChanged hands
 * the row's item list to a private inner adapter, which copies it and redraws every card. Each
 * card holder keeps the item it was last bound to. Its click handlers, set once, read that item
 * when tapped. The inner classes use the outer holder's bridgeCallback for the like button, the
 * corner radius and the review action.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal scroll of photo reviews. Each card shows the review image (a play button for a
 * video), the author, the helpful button and the text, above the reviewed product; the card
 * opens the review and the product area opens the product, each with the card's own log.
 */
class ReviewImgScrollHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ReviewImgScrollBinding, TReviewImgScrollUiData>(
        ReviewImgScrollBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {

    /**
     * One adapter per holder, kept across binds. The layout manager and adapter are attached once
     * in init.
     */
    private val reviewAdapter = ReviewCardAdapter()

    init {
        binding.rvReview.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvReview.adapter = reviewAdapter
    }

    override fun onDataChanged(data: TReviewImgScrollUiData, position: Int) {
        reviewAdapter.setItems(data.itemList)
    }

    private inner class ReviewCardAdapter : RecyclerView.Adapter<ReviewCardHolder>() {
        private val items = arrayListOf<TReviewImgScrollItemUiData>()

        /**
         * Copies into its own list, so later changes to the passed list are not seen until the
         * next call. An empty list leaves no cards.
         */
        fun setItems(list: List<TReviewImgScrollItemUiData>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewCardHolder =
            ReviewCardHolder(ReviewItemBinding2.inflate(parent.getInflater(), parent, false))

        override fun onBindViewHolder(holder: ReviewCardHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    private inner class ReviewCardHolder(val cardBinding: ReviewItemBinding2) : RecyclerView.ViewHolder(cardBinding.root) {
        /**
         * Null until the first bind, so a tap before then does nothing. It is replaced on each
         * bind, so a recycled holder's taps act on its current card.
         */
        private var item: TReviewImgScrollItemUiData? = null

        init {
            cardBinding.btnReviewDetail.setOnClickListener { openReview() }
            cardBinding.btnPlayVideo.setOnClickListener { openReview() }
            cardBinding.vItemArea.setOnClickListener {
                item?.let { ActionDispatcher.onActionClick(it.productUnit, it.logData) }
            }
        }

        private fun openReview() {
            item?.let { ActionDispatcher.onActionReview(it.productUnit, 0, it.logData, bridgeCallback) }
        }

        fun bind(data: TReviewImgScrollItemUiData) {
            item = data
            // Both images share one radius: the grocery radius when the card asks for round
            // corners, otherwise 0 for square corners.
            val radius = if (data.isCornerRound) GroceryDimensions.getGroceryRadius4(bridgeCallback) else 0f
            with(cardBinding) {
                setRoundCorners(sdvImg, radius)
                FrescoImageLoader.loadImage(101, sdvImg, data.imgUrl, null)
                btnPlayVideo.isVisible = data.isVideo

                tvAuthor.text = data.authorTxt
                // The like button gets the whole card data and its log. Its spoken label carries
                // the helpful count, so a count of 3 is read between the button's name and the
                // word for button.
                rhBtnLike.setData(bridgeCallback, data, data.logData)
                AccessibilityUtils.setContentDescription(rhBtnLike, "리뷰 도움돼요, ${data.count}, 버튼")
                tvReviewCntt.text = data.reviewCntt

                setRoundCorners(sdvItemImg, radius)
                FrescoImageLoader.loadImage(101, sdvItemImg, data.productUnit.itemUnit.itemImgUrl, null)
                sdvItemImg.hierarchy.setOverlayImage(BenefitMapper.getAdultDrawable(root.context, data.adultDrawableType))
                tvItemNm.text = data.itemNm
                vItemArea.contentDescription = data.itemRplcText
            }
        }
    }
}
