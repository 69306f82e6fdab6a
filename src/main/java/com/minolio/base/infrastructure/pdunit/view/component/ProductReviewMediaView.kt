/*
 * Extends the product media card with a review block: review photo thumbnails, a title, body text
 * and premium or other tags. The block is inflated separately and inserted between the ad icon and
 * the sold-out layer. setData suppresses the base card's video and action buttons for this layout.
 * setReviewInfoData then fills the review block and replaces the tag with the review data.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minolio.base.data.entity.themeset.ReviewProductTheme
import com.minolio.base.data.entity.themeset.setTheme
import unnamed.BridgeCallback
import unnamed.ClickGuard
import kr.co.minolio.R
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.OptionReacting
import unnamed.ProductActions
import unnamed.ReviewData
import unnamed.ProductUnit as TagHolder
import unnamed.VideoEventListener as VideoListener

class ProductReviewMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductMediaView(context, attrs, defStyleAttr) {

    private val reviewThumbnail: ProductReviewThumbnailView
    private val reviewInfoLayout: ViewGroup
    private val reviewTitle: TextView
    private val reviewText: TextView
    private val premiumTag: TextView
    private val otherTag: TextView
    private val tagBarrier: Barrier

    init {
        // Inflated with attachToRoot false so that it can be added below with its own
        // ConstraintLayout params. MATCH_CONSTRAINT height stretches it from the bottom of vAdIcon
        // to the top of llSoldOut.
        LayoutInflater.from(context).inflate(R.layout.unit_view_product_review_info, this, false).run {
            reviewThumbnail = findViewById(R.id.rvReviewThumbnail)
            reviewInfoLayout = findViewById(R.id.clReviewInfo)
            reviewTitle = findViewById(R.id.tvReviewTitle)
            reviewText = findViewById(R.id.tvReviewText)
            premiumTag = findViewById(R.id.tvPremiumTag)
            otherTag = findViewById(R.id.tvOtherTag)
            tagBarrier = findViewById(R.id.brTag)

            val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                topToBottom = vAdIcon.id
                bottomToTop = llSoldOut.id
            }

            addView(this, lp)
        }

        reviewInfoLayout.setOnClickListener {
            onReviewClick(it)
        }
    }

    fun initView(itemView: View, bridgeCallback: BridgeCallback, w: VideoListener?, theme: ReviewProductTheme) {
        super.initView(itemView, bridgeCallback, w, theme)
        // The thumbnail callback receives the tapped index. The unchecked cast throws if the tag
        // does not hold a TagHolder at click time.
        reviewThumbnail.initView(theme) {
            ProductActions.onActionReview(tag as TagHolder, it, "상품_리뷰이미지클릭", iReacting, bridgeCallback)
        }
        theme.attrTagInfo.setTheme(otherTag)
    }

    /**
     * Clears the video URL and turns off the alarm, replace, selverel and festa flags on the
     * passed data object itself before the base class reads them. The base class then hides those
     * views, and the change stays on the object for any other reader.
     */
    override fun setData(data: TagHolder?, iReacting: OptionReacting?, logData: LogData?) {
        data?.repMediaData?.avvData?.videoUrl = ""
        data?.repMediaData?.apply {
            avvData.videoUrl = ""
            isInStockBtnDisplayable = false
            isRplcBtnDisplayable = false
            isSelverelPossible = false
            isFestaProduct = false
        }

        super.setData(data, iReacting, logData)
    }

    /**
     * The review body is sent with index 0, while thumbnail taps send their own index.
     */
    private fun onReviewClick(view: View) {
        if (!ClickGuard.checkDoubleClick()) {
            val tagHolder = tag
            if (tagHolder is TagHolder) {
                ProductActions.onActionReview(tagHolder, 0,  "상품_리뷰클릭", iReacting, bridgeCallback);
            }
        }
    }

    /**
     * Overwrites the tag that setData stored, so click handlers use whichever of the two calls ran
     * last.
     */
    fun setReviewInfoData(data: ReviewData) {
        this.tag = data

        val reviewInfo = data.itemUnit.reviewAddtInfoData
        val title = data.recomAttrLineText
        val text = reviewInfo?.postngCntt ?:""

        // When the title is null or empty and the body is empty, both the thumbnails and the info
        // block are hidden, even if thumbnails exist.
        if (title.isNullOrEmpty() && text.isEmpty()) {
            reviewThumbnail.isVisible = false
            reviewInfoLayout.isVisible = false
            return
        }

        data.thumbnailList.apply {
            if (!isNullOrEmpty()) {
                reviewThumbnail.setDataList(this)
                reviewThumbnail.isVisible = true
            } else {
                reviewThumbnail.isVisible = false
            }
        }

        reviewInfoLayout.isVisible = true

        if (title.isNullOrEmpty()) {
            reviewTitle.isVisible = false
        } else {
            reviewTitle.isVisible = true
            reviewTitle.text = title
        }

        if (text.isNotEmpty()) {
            reviewText.isVisible = true
            reviewText.text = text
        } else {
            reviewText.isVisible = false
        }

        premiumTag.isVisible = reviewInfo?.premYn == "Y"

        // The other tag appears only when the class code is non-empty, is not "10", and a class
        // name exists. For example, code "20" with a name shows it, while code "10" or a blank
        // code hides it.
        if (reviewInfo?.postngClsCd.isNullOrEmpty().not() && reviewInfo?.postngClsCd != "10") {
            if (reviewInfo?.postngClsNm.isNullOrEmpty().not()) {
                otherTag.isVisible = true
                otherTag.text = reviewInfo?.postngClsNm
            } else {
                otherTag.isVisible = false
            }
        } else {
            otherTag.isVisible = false
        }

        // The barrier gets a margin of 6 when either tag is shown and 0 when neither is, so no gap
        // is left for absent tags.
        tagBarrier.setDpMargin(if (premiumTag.isVisible || otherTag.isVisible) 6 else 0)
    }
}
