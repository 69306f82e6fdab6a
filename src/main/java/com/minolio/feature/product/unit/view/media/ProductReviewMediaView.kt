/*
 * Shows a product's review snippet (thumbnails, title, text, premium and other tags) inside the
 * small product media layout and routes taps on it to the review action. The review binding is
 * inflated and added to the base layout at construction. initView wires thumbnail taps and colours
 * the other tag by site. setReviewInfoData stores its data in tag and sets which parts are
 * visible. Both click handlers read that tag back and forward it to onActionReview.
 */
package com.minolio.feature.product.unit.view.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.minolio.feature.product.abcmm.data.entity.ReviewInfo
import com.minolio.feature.product.unit.uidata.ProductUnit
import unnamed.BridgeCallback
import unnamed.ProductReviewData
import unnamed.ProductReviewMediaBinding
import unnamed.VideoEventListener
import unnamed.checkDoubleClick
import unnamed.inflater
import unnamed.onActionReview
import unnamed.toColorIntSafe

@StabilityInferred(parameters = 0)
class ProductReviewMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProductMediaViewSmall(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false so init can add it itself with its own constraint layout
     * params.
     */
    val binding: ProductReviewMediaBinding = ProductReviewMediaBinding.inflate(
                this.inflater,
                this,
                false
    )
    init {
        // Height 0 with these two constraints stretches the review block to fill the space between
        // the base layout's ad icon and sold-out label.
        addView(
            binding.root,
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0).apply {
                topToBottom = vBinding.vAdIcon.id
                bottomToTop = vBinding.tvSoldOut.id
            }
        )
        // Attached at construction, unlike the thumbnail listener, which exists only after
        // initView.
        binding.clReviewInfo.setOnClickListener { v -> onReviewInfoClick(this, v) }
    }

    /**
     * 초기화
     * 썸네일 클릭 callback 연결
     */
    override fun initView(parentView: View, bridgeCallback: BridgeCallback, videoEventListener: VideoEventListener?) {
        // The base view is initialised before the review-specific wiring.
        super.initView(parentView, bridgeCallback, videoEventListener)
        // The thumbnail's list index is passed on as the review position.
        binding.rvReviewThumbnail.initView { index ->
            onThumbnailClick(this, bridgeCallback, index)
        }

        // The site number picks a colour name, and any unlisted site falls back to "secondary";
        // toColorIntSafe turns the name into a colour int.
        when(bridgeCallback.displayMall.siteNo) {
            "6004" -> {
                binding.tvOtherTag.setBackgroundColor(
                    "shinsegaemall_primary".toColorIntSafe()
                )
            }
            "6009" -> {
                binding.tvOtherTag.setBackgroundColor(
                    "department_primary".toColorIntSafe()
                )
            }
            else -> {
                binding.tvOtherTag.setBackgroundColor(
                    "secondary".toColorIntSafe()
                )
            }
        }
        // Text stays white for every site.
        binding.tvOtherTag.setTextColor("ffffff".toColorIntSafe())
    }

    /**
     * 리뷰 정보 설정
    */
    fun setReviewInfoData(data: ProductReviewData) {
        // Kept in tag so the companion click handlers can read the item back later.
        tag = data
        val reviewAddtInfoData: ReviewInfo? = data.itemUnit.reviewAddtInfoData
        val recomAttrLineText = data.recomAttrLineText
        // orEmpty turns both a null review info and null content into "", so one isNotEmpty check
        // covers both cases.
        val contentStr = reviewAddtInfoData?.postngCntt.orEmpty()

        // Thumbnails alone do not show the block: with thumbnails but an empty title and text, the
        // else branch hides everything.
        if (!recomAttrLineText.isNullOrEmpty() || contentStr.isNotEmpty()) {
            // review info layout show
            var isShownThumbVisible = false
            // 썸네일이 존재할 때만 visible
            binding.rvReviewThumbnail.apply {
                // takeIf drops an empty list, so the flag stays false and the list is hidden
                // without its data being replaced.
                data.thumbnailList?.takeIf { it.isNotEmpty() }?.let {
                    binding.rvReviewThumbnail.setDataList(it)
                    isShownThumbVisible = true
                }
            }.isVisible = isShownThumbVisible
            binding.clReviewInfo.isVisible = true

            //리뷰 타이틀
            if (!recomAttrLineText.isNullOrEmpty()) {
                binding.tvReviewTitle.isVisible = true
                binding.tvReviewTitle.text =  recomAttrLineText
            } else {
                binding.tvReviewTitle.isVisible = false
            }

            // 리뷰 텍스트
            if (contentStr.isNotEmpty()) {
                binding.tvReviewText.isVisible = true
                binding.tvReviewText.text = contentStr
            } else {
                binding.tvReviewText.isVisible = false
            }

            // premium tag
            binding.tvPremiumTag.isVisible = reviewAddtInfoData?.premYn == "Y"

            // 기타 태그 노출 여부
            val showOtherTag = !reviewAddtInfoData?.postngClsCd.isNullOrEmpty()
                    && reviewAddtInfoData?.postngClsCd != "10"
                    && !reviewAddtInfoData?.postngClsNm.isNullOrEmpty()

            // Shown only when the class code is non-empty and not "10" and the name is non-empty;
            // a null review info hides it. The barrier margin set afterwards depends on these
            // visibilities: 6 dp if either tag shows, else 0.
            if (showOtherTag) {
                binding.tvOtherTag.isVisible = true
                binding.tvOtherTag.text = reviewAddtInfoData?.postngClsNm
            } else {
                binding.tvOtherTag.isVisible = false
            }

            // barrier 여백 설정
            binding.brTag.setDpMargin(if (binding.tvPremiumTag.isVisible || binding.tvOtherTag.isVisible) 6 else 0)
        } else {
            // Hides both the thumbnails and the info block.
            binding.rvReviewThumbnail.isVisible = false
            binding.clReviewInfo.isVisible = false
        }
    }

    companion object {
        /**
         * Forwards the tapped index together with logData, the bridgeCallback captured in
         * initView, and a trailing true.
         */
        private fun onThumbnailClick(view: ProductReviewMediaView, bridgeCallback: BridgeCallback, position: Int) {
            onActionReview(
                view.tag as ProductUnit, 
                position, 
                view.logData, 
                bridgeCallback, 
                true
            )
        }
        /**
         * A click flagged by checkDoubleClick is dropped, and a tag that is not a ProductUnit is
         * ignored. Otherwise the review opens at position 0 using the view's current
         * bridgeCallback.
         */
        private fun onReviewInfoClick(view: ProductReviewMediaView, v: View?) {
            if (checkDoubleClick()) return
            (view.tag as? ProductUnit)?.let { item ->
                onActionReview(
                    item, 
                    0, 
                    view.logData, 
                    view.bridgeCallback
                )
            }
        }
    }
}
