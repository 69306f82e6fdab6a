/*
 * Shows one brand product card. Helpers for media, the like button and bottom benefits are created
 * once per holder. onDataChanged first sets the left guideline, then hands the item to each helper
 * and to the text and mall bindings, passing the holder's logData where needed. Taps on the card
 * and on the colour chip row both end in the same card click action.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import kotlin.math.roundToInt
import unnamed.UnitSetResolver as UnitDimensions

class ProductUnitViewHolder9(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<ItemDualBinding, BrandUnitItem>(
    ItemDualBinding.inflate(parent.inflater, parent, false),
    property
) {
    private val videoHolder = ProdMediaViewWrapper(
        itemView,
        property.bridgeCallback,
        property.videoListener
    )

    private val likeHolder = ProductActionButtons(itemView, property.bridgeCallback)

    private val benefitHolder = BottomBenefitBinder2(itemView, property.bridgeCallback)

    /**
     * Computed once at construction from the screen context. It is reused as the left offset for
     * items with department UI.
     */
    private val deptGuidelineOffset = UnitDimensions.getUnitDimension(property.bridgeCallback).roundToInt()

    init {
        itemView.setOnClickListener { view -> onItemClick(this, view) }
        // Colour chip taps are forwarded to the card's own click, so both share one handler and
        // its double-click guard.
        binding.rvColorChip.setOnClickFrameListener { view -> onColorChipClick(this, view) }
    }

    private fun bindTexts(data: BrandUnitItem) {
        binding.apply {
            // 브랜드명
            tvItemBrand.setTextWithVisibility(
                if (data.useBrandEngNm) data.itemUnit.brandEngNm else data.itemUnit.brandNm
            )
            // 가격
            tvItemPrice.setTextWithVisibility(data.dispPrice)
            // 할인률
            tvItemPriceDc.setTextWithVisibility(ProductUnitHelper.getDiscountRate(data.itemUnit))
            // 상품명
            tvItemNm.setTextWithVisibility(data.itemNm)
        }
    }

    private fun bindMall(data: BrandUnitItem) {
        binding.apply {
            // 사이트 번호가 6009이고 사이트명이 있을 때만 표시
            lcMallNm.isVisible = "6009" == data.itemUnit.siteNo && data.itemUnit.siteNm.isValid()
            lcMallNm.setText(data.itemUnit.siteNm ?: "")
        }

        // 이미지 및 비율
        videoHolder.setDataAndRatio(data, logData)
    }

    override fun getVideoView(): View? {
        return videoHolder.autoVideoView
    }

    override fun onDataChanged(data: BrandUnitItem, position: Int) {
        // 좌측 여백
        binding.glBegin.setGuidelineBegin(if (data.hasDeptUi) deptGuidelineOffset else 0)

        bindMall(data)

        // 좋아요 버튼
        likeHolder.setData(data, logData)

        // 텍스트
        bindTexts(data)

        // 하단 혜택
        benefitHolder.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)

        // 컬러칩
        binding.rvColorChip.setDataList(data.colorChipList)
    }

    override fun onDataDuplicated(data: BrandUnitItem, position: Int) {
        // For duplicate data only the like state is refreshed, after the base behaviour runs.
        super.onDataDuplicated(data, position)
        // 좋아요 상태 업데이트
        likeHolder.updateLikeStatus(data)
    }

    companion object {
        /**
         * 카드 클릭
         */
        private fun onItemClick(holder: ProductUnitViewHolder9, view: View) {
            if (ClickGuard.checkDoubleClick()) return
            // Reads the item from the view tag, not from the bound data. A tag that is not a
            // ProductUnit makes the click do nothing.
            if (holder.itemView.tag is ProductUnit) {
                val data = holder.itemView.tag as ProductUnit
                ActionDispatcher.onActionClick(data, holder.logData)
            }
        }

        /**
         * 컬러칩 클릭
         */
        private fun onColorChipClick(holder: ProductUnitViewHolder9, view: View) {
            holder.itemView.performClick()
        }
    }
}
