/*
 * Adds a review panel on top of the small product media card. init inflates the review layout and
 * places it between the parent's ad icon and its sold-out text. initView wires thumbnail taps and
 * picks the other-tag colors for the current site. setReviewInfoData fills each review piece from
 * a recommendation item and shows or hides it. Taps read the product from the view's tag and use
 * the logData and bridgeCallback kept by the parent class.
 */
package com.minolio.feature.product.unit.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.ActionDispatcher
import unnamed.ClickGuard
import unnamed.ProdUnitReviewMediaBinding
import unnamed.ProductUnit
import unnamed.RecomItemUnit
import unnamed.ScreenContext
import unnamed.VideoEventListener
import unnamed.inflater
import unnamed.toColorIntSafe

class ProdUnitReviewMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProdUnitSmMediaView(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so init can add it with its own constraint layout params.
     */
    val reviewBinding: ProdUnitReviewMediaBinding =
        ProdUnitReviewMediaBinding.inflate(inflater, this, false)

    init {
        // A height of 0 with both top and bottom constraints makes the panel fill exactly the
        // space between the ad icon's bottom and the sold-out text's top.
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
            //대표미디어 컨테이너뷰 높이
            topToBottom = vBinding.vAdIcon.id
            bottomToTop = vBinding.tvSoldOut.id // 하단오버레이 상단에 컨테이너 장착
        }
        val root = reviewBinding.root
        addView(root, params)

        reviewBinding.clReviewInfo.setOnClickListener { onReviewInfoClick(it) }
    }

    override fun initView(
        parentView: View, bridgeCallback: ScreenContext, videoEventListener: VideoEventListener?
    ) {
        super.initView(parentView, bridgeCallback, videoEventListener)
        with(reviewBinding) {
            rvReviewThumbnail.initView {
                // A thumbnail tap passes the tapped index and true. A tap on the info area passes
                // index 0 and leaves that flag out.
                ActionDispatcher.onActionReview(tag as ProductUnit, it,
                    logData,bridgeCallback,
                    true)
            }

            val siteNo = bridgeCallback.displayMall.siteNo
            // The site number picks the background color key. "6004" and "6009" each get their own
            // key, and any other site falls back to "secondary".
            if(siteNo == "6004"){
                tvOtherTag.setBackgroundColor("shinsegaemall_primary".toColorIntSafe())
            }else if(siteNo == "6009"){
                tvOtherTag.setBackgroundColor("department_primary".toColorIntSafe())
            }else{
                tvOtherTag.setBackgroundColor("secondary".toColorIntSafe())
            }
            tvOtherTag.setTextColor("ffffff".toColorIntSafe())
        }

    }

    private fun onReviewInfoClick(v: View) {
        if (!ClickGuard.checkDoubleClick()) {
            if (tag is ProductUnit) {
                ActionDispatcher.onActionReview(
                    tag as ProductUnit,
                    0,
                    logData,
                    bridgeCallback
                )
            }
        }
    }

    //리뷰선별
    fun setReviewInfoData(data: RecomItemUnit) {
        // Overwrites the product tag set by setData, so later taps read this item.
        tag = data
        val reviewInfo = data.itemUnit.reviewAddtInfoData
        val reviewTitle = data.recomAttrLineText
        val reviewContent = reviewInfo?.postngCntt ?: ""
        with(reviewBinding) {
            // The panel shows when either the title or the posted text is non-empty. With both
            // empty, the thumbnails and the info area are hidden together.
            if (!reviewTitle.isNullOrEmpty() || reviewContent.length > 0) {
                rvReviewThumbnail.run {
                    // Evaluates to true only when a non-empty list was handed to the thumbnail
                    // list. A null or empty list yields false and hides it.
                    data.thumbnailList?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        setDataList(it)
                        true
                    } ?: false
                }.let {
                    rvReviewThumbnail.isVisible = it

                }

                clReviewInfo.isVisible = true

                takeIf { !reviewTitle.isNullOrEmpty() }?.let {

                    tvReviewTitle.isVisible = true
                    tvReviewTitle.text = reviewTitle
                } ?: run { tvReviewTitle.isVisible = false }

                takeIf { reviewContent.length > 0 }?.let {

                    tvReviewText.isVisible = true
                    tvReviewText.text = reviewContent
                } ?: run {
                    tvReviewText.isVisible = false
                }

                tvPremiumTag.isVisible = reviewInfo?.premYn == "Y"

                // The other tag shows only when the class code is non-empty and not "10" and the
                // class name is non-empty. Every other case hides it.
                takeIf { !reviewInfo?.postngClsCd.isNullOrEmpty() && reviewInfo?.postngClsCd != "10" }
                    ?.apply {
                        takeIf { !reviewInfo?.postngClsNm.isNullOrEmpty() }?.let {
                            tvOtherTag.isVisible = true
                            tvOtherTag.text = reviewInfo?.postngClsNm
                        } ?: run {
                        tvOtherTag.isVisible = false
                    }
                    } ?: run {
                    tvOtherTag.isVisible = false
                }
                // The margin is 6 dp when the premium or the other tag is visible, and 0 when both
                // are hidden.
                brTag.setDpMargin(if (tvPremiumTag.isVisible || tvOtherTag.isVisible) 6 else 0)
            } else {
                rvReviewThumbnail.isVisible = false
                clReviewInfo.isVisible = false
            }
        }
    }
}
