/*
 * Adds a review block to a product media view, placed under the ad icon and above the sold-out
 * label. Tapping the block or one of its thumbnails opens a review action through ReviewActions,
 * together with the view's logData and bridgeCallback. initView must run first, because it sets up
 * the thumbnail click callback and the theme. setReviewInfoData then fills the title, content,
 * tags and thumbnails, and makes the view's tag the given data.
 */
package com.minolio.base.infrastructure.pdunit.view.component.pm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.themeset.ReviewProductTheme
import com.minolio.base.data.entity.themeset.setTheme
import unnamed.ProductUnit
import com.minolio.base.infrastructure.pdunit.view.component.ProductReviewThumbnailView

import unnamed.BridgeCallback
import unnamed.ClickGuard as ClickUtils
import kr.co.minolio.R
import unnamed.ItemSize
import unnamed.ReviewActions
import unnamed.ReviewMediaData
import unnamed.VideoEventListener

class ProductReviewMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProductMediaView(context, attrs, defStyleAttr) {
    private val thumbnailView: ProductReviewThumbnailView
    private val reviewInfoLayout: ViewGroup
    private val titleText: TextView
    private val contentText: TextView
    private val premiumTag: TextView
    private val otherTag: TextView
    private val tagBarrier: Barrier
    init {
        val v = LayoutInflater.from(context).inflate(R.layout.unit_view_product_review_info, this, false)
        thumbnailView = v.findViewById(R.id.rvReviewThumbnail)
        reviewInfoLayout = v.findViewById(R.id.clReviewInfo)
        titleText = v.findViewById(R.id.tvReviewTitle)
        contentText = v.findViewById(R.id.tvReviewText)
        premiumTag = v.findViewById(R.id.tvPremiumTag)
        otherTag = v.findViewById(R.id.tvOtherTag)
        tagBarrier = v.findViewById(R.id.brTag)
        // A height of 0 with top and bottom constraints stretches the block to fill the whole gap
        // between vAdIcon and tvSoldOut.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        params.topToBottom = vAdIcon.id
        params.bottomToTop = tvSoldOut.id
        addView(v, params)
        reviewInfoLayout.setOnClickListener {
            // When the click guard reports a repeated tap, the tap is ignored.
            if (ClickUtils.checkDoubleClick()) {
                return@setOnClickListener
            }
            val unit = tag
            // The action runs only while the view's tag is a ProductUnit; for any other tag, the
            // tap does nothing.
            if (unit is ProductUnit) {
                // A tap on the block always opens the review at index 0, while a thumbnail tap
                // passes its own index.
                ReviewActions.onActionReview(unit, 0, logData, bridgeCallback)
            }
        }
    }
    fun initView(itemView: View, bridgeCallback: BridgeCallback, videoEventListener: VideoEventListener?, theme: ReviewProductTheme) {
        super.initView(itemView, bridgeCallback, videoEventListener)
        // The callback receives the index of the tapped thumbnail and casts the view's tag to
        // ProductUnit.
        thumbnailView.initView(theme) { idx ->
            ReviewActions.onActionReview(tag as ProductUnit, idx, logData, bridgeCallback)
        }
        theme.attrTagInfo.setTheme(otherTag)
    }
    override fun setData(productUnit: ProductUnit?, logData: ReactingLogData?, pmItemSize: ItemSize?) {
        // The item size passed in is dropped, and null is always sent to the parent.
        super.setData(productUnit, logData, null)
    }
    fun setReviewInfoData(data: ReviewMediaData) {
        tag = data
        val reviewInfo = data.itemUnit.getReviewAddtInfoData()
        val headerText = data.recomAttrLineText
        val contentsText = reviewInfo?.postngCntt ?: ""
        // When both texts are empty, the whole block and the thumbnails are hidden. The inner
        // views keep whatever they showed before.
        if (headerText.isNullOrEmpty() && contentsText.isEmpty()) {
            thumbnailView.visibility = GONE
            reviewInfoLayout.visibility = GONE
        } else {
            // This is true only for a non-null, non-empty list. An empty list leaves the old
            // thumbnail data in place, but hidden.
            val showThumbnail = data.thumbnailList?.let {
                val list = it.ifEmpty { null }
                list?.let { dataList ->
                    thumbnailView.setDataList(dataList)
                    true
                }
            } ?: false
            thumbnailView.visibility = if (showThumbnail) VISIBLE else GONE
            reviewInfoLayout.visibility = VISIBLE
            if (!headerText.isNullOrEmpty()) {
                titleText.visibility = VISIBLE
                titleText.text = headerText
            } else {
                titleText.visibility = GONE
            }
            if (contentsText.isNotEmpty()) {
                contentText.visibility = VISIBLE
                contentText.text = contentsText
            } else {
                contentText.visibility = GONE
            }
            premiumTag.visibility = if (reviewInfo?.premYn == "Y") VISIBLE else GONE
            // The other tag appears only when the class code is present and not "10", and the
            // class name is non-empty. For example, code "20" with a name shows that name.
            if (reviewInfo?.postngClsCd.isNullOrEmpty() || reviewInfo?.postngClsCd == "10" || reviewInfo?.postngClsNm.isNullOrEmpty()) {
                otherTag.visibility = GONE
            } else {
                otherTag.visibility = VISIBLE
                otherTag.text = reviewInfo?.postngClsNm
            }
            // The barrier gets a margin of 6 when either tag is visible and 0 otherwise, so hidden
            // tags leave no gap.
            tagBarrier.setDpMargin(if (premiumTag.visibility == VISIBLE || otherTag.visibility == VISIBLE) 6 else 0)
        }

    }
}
