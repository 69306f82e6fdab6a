/*
 * Adds a review block to a product media view: a thumbnail strip, a title line, review text and
 * two tags, inflated once and placed inside the base layout between the ad icon and the sold-out
 * label. Call initView before binding data, because it wires thumbnail selection to the bridge
 * callback and colors the other tag by site number. setReviewInfoData stores the ReviewData in the
 * view's tag and shows or hides each part based on which fields are present. The click handlers in
 * the companion object read the view's tag back and forward to onActionReview with the base view's
 * logData; they act only when that tag is a ProductUnit.
 */
package com.minolio.feature.product.unit.view.component.pm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ReviewInfo
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.uidata.ProductUnit
import com.minolio.feature.product.unit.view.component.ProductReviewThumbnailView
import com.melvetix.data.DisplayMall as DisplayMall2
import unnamed.LayoutIds
import unnamed.ProductMediaItemSize
import unnamed.ProductThemeHelper
import unnamed.ReviewData
import unnamed.VideoEventListener
import unnamed.ViewIds
import unnamed.checkDoubleClick
import unnamed.onActionReview
import unnamed.toColorIntSafe

class ProductReviewMediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : ProductMediaView(context, attrs, defStyleAttr) {
  val thumbnailView: ProductReviewThumbnailView
  val reviewInfoLayout: ViewGroup
  val titleText: TextView
  val reviewText: TextView
  val premiumTag: TextView
  val otherTag: TextView
  val tagBarrier: Barrier
  
  init {
    // The layout is inflated without attaching so that addView can attach it with the constraint
    // params built below rather than the ones from the XML.
    val infoView = LayoutInflater.from(context).inflate(LayoutIds.unit_view_product_review_info, this, false)
    thumbnailView = infoView.findViewById(ViewIds.rvReviewThumbnail)
    reviewInfoLayout = infoView.findViewById(ViewIds.clReviewInfo)
    titleText = infoView.findViewById(ViewIds.tvReviewTitle)
    reviewText = infoView.findViewById(ViewIds.tvReviewText)
    premiumTag = infoView.findViewById(ViewIds.tvPremiumTag)
    otherTag = infoView.findViewById(ViewIds.tvOtherTag)
    tagBarrier = infoView.findViewById(ViewIds.brTag)
    
    // 광고 아이콘 아래, 품절 표시 위에 배치
    val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0)
    lp.topToBottom = vAdIcon.id
    lp.bottomToTop = tvSoldOut.id
    addView(infoView, lp)
    
    // The outer view is passed instead of the clicked layout, because the handler needs that
    // view's tag, logData and bridgeCallback.
    reviewInfoLayout.setOnClickListener { onReviewClick(view = this, it) }
  }
  
  fun initView(itemView: View, bridgeCallback: DisplayMall2, videoEventListener: VideoEventListener?, theme: Pair<ProductTheme, Boolean>) {
    super.initView(itemView, bridgeCallback, videoEventListener)
    
    // The selected thumbnail index is forwarded as the review position, with the trailing flag set
    // to true, which the plain review click does not pass.
    thumbnailView.initView(theme) { index -> onThumbnailSelected(bridgeCallback, view = this, index) }
    
    // The site number comes from the bridge callback and the theme's boolean. Any value other than
    // the three listed leaves otherTag with the colors from its layout.
    when (ProductThemeHelper.getProductThemeSiteNo(bridgeCallback, theme.second)) {
      "6004" -> {
        otherTag.setBackgroundColor("secondary".toColorIntSafe())
        otherTag.setTextColor("ffffff".toColorIntSafe())
      }
      
      "6005" -> {
        otherTag.setBackgroundColor("shinsegaemall_primary".toColorIntSafe())
        otherTag.setTextColor("ffffff".toColorIntSafe())
      }
      
      "6009" -> {
        otherTag.setBackgroundColor("department_primary".toColorIntSafe())
        otherTag.setTextColor("ffffff".toColorIntSafe())
      }
    }
  }
  
  override fun setData(productUnit: ProductUnit?, logData: ReactingLogData?, pmItemSize: ProductMediaItemSize?) {
    // The item size argument is dropped, so the base class always receives null for it.
    super.setData(productUnit, logData, null)
  }
  
  fun setReviewInfoData(data: ReviewData) {
    this@ProductReviewMediaView.tag = data
    val itemUnit = data.itemUnit
    val reviewInfoData: ReviewInfo? = itemUnit.reviewAddtInfoData
    val recomAttrLineText = data.recomAttrLineText
    val postngCntt: CharSequence = reviewInfoData?.postngCntt ?: ""
    // The block is shown if either the title or the body has text. For example, a null
    // recomAttrLineText with an empty postngCntt takes the else branch and hides both the
    // thumbnails and the info layout.
    val hasHeader = recomAttrLineText.isNullOrEmpty().not() || postngCntt.isNotEmpty()
    
    if (hasHeader) {
      val reviewThumbnail = data.thumbnailList?.takeIf { it.isNotEmpty() }
      // A null list and an empty list are treated the same: no data is pushed and the strip is
      // hidden.
      val hasThumbnailData = reviewThumbnail?.let { thumbnailView.setDataList(it); true } ?: false
      thumbnailView.visibility = if (hasThumbnailData) VISIBLE else GONE
      reviewInfoLayout.visibility = VISIBLE
      
      if (recomAttrLineText.isNullOrEmpty().not()) {
        titleText.visibility = VISIBLE
        titleText.text = recomAttrLineText
      } else {
        titleText.visibility = GONE
      }
      
      // text가 없으면 title text 아래도 숨김
      val hasReviewText = postngCntt.isNotEmpty()
      if (hasReviewText) {
        reviewText.visibility = VISIBLE
        reviewText.text = postngCntt
      } else {
        reviewText.visibility = GONE
      }
      
      // Only the exact string "Y" counts as premium; null review info hides the tag.
      val isPremiumReview = reviewInfoData?.premYn == "Y"
      premiumTag.visibility = if (isPremiumReview) VISIBLE else GONE
      
      // The tag needs a non-empty class code other than "10" and a non-empty class name. For
      // example, code "10" hides the tag whatever the name is.
      val hasOtherTag =
        reviewInfoData?.postngClsCd.isNullOrEmpty().not() && reviewInfoData?.postngClsCd != "10" && reviewInfoData?.postngClsNm.isNullOrEmpty().not()
      otherTag.visibility = if (hasOtherTag) {
        otherTag.text = reviewInfoData?.postngClsNm
        VISIBLE
      } else GONE
      
      val hasTags = premiumTag.visibility == VISIBLE || otherTag.visibility == VISIBLE
      // The barrier gets a margin of 6 only when at least one tag is visible, so no empty gap is
      // left when neither tag is shown.
      tagBarrier.setDpMargin(if (hasTags) 6 else 0)
    } else {
      thumbnailView.visibility = GONE
      reviewInfoLayout.visibility = GONE
    }
  }
  
  companion object {
    private fun onThumbnailSelected(bridgeCallback: DisplayMall2, view: ProductReviewMediaView, index: Int) {
      val productUnit: ProductUnit = view.tag as? ProductUnit ?: return
      onActionReview(productUnit, index, view.logData, bridgeCallback, true)
    }
    
    private fun onReviewClick(view: ProductReviewMediaView, reviewLayout: View) {
      // Repeated taps caught by checkDoubleClick return early, before any navigation.
      if (checkDoubleClick()) return
      
      if (view.tag is ProductUnit) {
        val productUnit: ProductUnit = view.tag as ProductUnit
        // A review click always opens at index 0 and omits the trailing flag that thumbnail
        // selection passes.
        onActionReview(productUnit, 0, view.logData, view.bridgeCallback)
      }
    }
  }
}
