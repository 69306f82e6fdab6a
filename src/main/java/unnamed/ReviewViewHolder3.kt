/*
 * Binds one review row: author, date, like button, review text, a swipeable media pager with a
 * page counter, and the reviewed product with its price, cart button and benefits. onDataChanged
 * fills the views from a ReviewListItem2, resets the pager through updateMediaPager, then gives
 * mediaAdapter the new media list. Swipes call updatePageIndicator. Media, text, detail and
 * item-area clicks dispatch through ActionDispatcher with the value from p(), and do nothing when
 * p() returns null.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import java.util.Locale

class ReviewViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ReviewListItemBinding, ReviewListItem2>(ReviewListItemBinding.inflate(parent.getInflater(), parent, false), property) {


    /**
     * Built in init because its click lambda forwards the tapped position to onMediaClick.
     */
    private val mediaAdapter: ReviewImageAdapter

    init {
        mediaAdapter = ReviewImageAdapter(property) { onMediaClick(it) }

        m().let {
            it.vpMedia.adapter = mediaAdapter
            it.vpMedia.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updatePageIndicator(position)
                }
            })

            it.tvReviewCntt.setOnClickListener {
                onReviewClick(it)
            }
            it.bcReviewDetail.setOnClickListener {
                onReviewDetailClick(it)
            }
            it.vItemArea.setOnClickListener {
                onItemAreaClick(it)
            }
        }


    }


    private fun updatePageIndicator(position: Int) {

        // Position is zero-based and padded to two digits, so position 2 shows as "03".
        m().tvCurPage.text =
            String.format(Locale.KOREA, "%02d", position + 1)

        val clPagerContainer: LinearLayout = m().clPagerContainer
        // Read aloud as current over total, such as "03 / 12".
        AccessibilityUtils.setContentDescription(
            clPagerContainer,
            "${m().tvCurPage.text} / ${m().tvTotalPage.text}"
        )
    }

    fun onMediaClick(position: Int) {
        p()?.let {
            // The text and detail clicks always pass 0, but this passes the tapped position plus a
            // true flag.
            ActionDispatcher.onActionReview(it.productUnit, position, logData, bridgeCallback, true)
        }
    }

    fun onReviewClick(view: View?) {
        p()?.let {
            ActionDispatcher.onActionReview(it.productUnit, 0, logData, bridgeCallback)
        }
    }

    fun onReviewDetailClick(view: View?) {
        p()?.let {
            ActionDispatcher.onActionReview(it.productUnit, 0, logData, bridgeCallback)
        }
    }


    fun onItemAreaClick(view: View?) {
        p()?.let {
            ActionDispatcher.onActionClick(it.productUnit, logData)
        }
    }


    fun updateMediaPager(items: ArrayList<ReviewImage>?) {
        m().let {
            val count = if (items == null) 0 else items.size
            // Swiping and the counter are enabled only for two or more items; a null list counts
            // as 0.
            val hasImages = count > 1
            // Each rebind starts from the first page without animation.
            it.vpMedia.setCurrentItem(0, false)
            it.vpMedia.isUserInputEnabled = hasImages
            if (hasImages) {
                val selectedPosition: Int = it.vpMedia.currentItem

                it.tvTotalPage.text = String.format(Locale.KOREA, "%02d", count)

                // tvTotalPage is set first because the indicator's accessibility text reads it.
                updatePageIndicator(selectedPosition)

                it.clPagerContainer.visibility = View.VISIBLE
            } else {
                it.clPagerContainer.visibility = View.GONE
            }
        }


    }

    override fun onDataChanged(data: ReviewListItem2, position: Int) {
        // Corners are square (0f) unless the item asks for rounding.
        val roundRadius = if (data.isCornerRound) GroceryDimensions.getGroceryRadius4(bridgeCallback) else 0f
        m().let {
            it.tvAuthor.text = data.authorTxt
            it.tvRegDate.text = data.strRegDts

            it.rhBtnLike.setData(bridgeCallback, data, logData)
            AccessibilityUtils.setContentDescription(
                it.rhBtnLike,
                "리뷰 도움돼요, ${data.count}, 버튼"
            )

            it.tvReviewCntt.text = data.reviewCntt

            // The pager is hidden when the media list is null or empty.
            it.vpMedia.visibility = if (!data.mediaList.isNullOrEmpty()) View.VISIBLE else View.GONE
            setRoundCorners(it.vpMedia, roundRadius)

            updateMediaPager(data.mediaList)
            mediaAdapter.setData(data.mediaList)


            val drawable = it.vItemArea.background
            // Only a GradientDrawable background takes the radius; any other background is left as
            // is.
            if (drawable is GradientDrawable) {
                drawable.cornerRadius = roundRadius
            }
            it.vItemArea.contentDescription = data.itemRplcText



            setRoundCorners(it.sdvItem, roundRadius)
            setRoundCorners(it.clPagerContainer, roundRadius, Gravity.BOTTOM or Gravity.RIGHT)

            FrescoImageLoader.loadImage(101, it.sdvItem, data.productUnit.itemUnit.itemImgUrl, null)

            it.sdvItem.hierarchy.setOverlayImage(BenefitMapper.getAdultDrawable(itemView.context,data.adultDrawableType))
            it.tvItemNm.text = data.itemNm

            it.tvDcRate.setTextWithVisibility(data.productUnit.priceData.dcRate)
            it.tvDisplayPrice.text = data.productUnit.priceData.dispPrice.toString()
            m().btnCart.onDataChanged(data.productUnit, logData)

            bindBenefitList(data.puBenefitList, false)

        }

    }

    /**
     * A repeat bind of the same data refreshes only the cart button.
     */
    override fun onDataDuplicated(data: ReviewListItem2, position: Int) {
        m().btnCart.onDataDuplicated(data.productUnit)
    }
}
