/*
 * Binds a brand product card from a BrandUnitItem, handing media, like buttons and bottom benefits
 * to three helper components built over itemView, and filling the texts and colour chips itself.
 * Taps on the card and on the colour chips both end in onItemClick, which ignores rapid repeats
 * and dispatches the item held in itemView.tag. Edits re-map the item and rebind it at the current
 * adapter position.
 */
package unnamed

import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class ProductUnitViewHolder6(binding: ProductUnitCardBinding, property: ViewHolderProperty) :
    BaseHolder<ProductUnitCardBinding, BrandUnitItem>(binding, property),
    EditableData<BrandUnitItem> {

    private val videoComponent = ProdMediaViewWrapper(
        itemView,
        property.bridgeCallback,
        property.videoListener
    )

    private val likeComponent = ProductActionButtons(
        itemView, property.bridgeCallback
    )

    private val benefitComponent = BottomBenefitBinder2(
        itemView, property.bridgeCallback
    )

    override fun getVideoView(): View? = videoComponent.autoVideoView

    override fun getClassInfo(): Class<BrandUnitItem> = BrandUnitItem::class.java

    override fun getData(): BrandUnitItem = itemView.tag as BrandUnitItem

    override fun onApplyEdition(data: BrandUnitItem) {
        val pmProdUnitObj = ProductUnitUiMapper.getPMProductUnitData(
            data.itemUnit, data.useBrandEngNm, property.bridgeCallback
        )
        // A null mapping result leaves the card showing its previous content.
        if (pmProdUnitObj != null) {
            setData(HolderInfo(ProductUnitViewHolder6::class.java, pmProdUnitObj), bindingAdapterPosition)
        }
    }

    companion object {
        fun onItemClick(holder: ProductUnitViewHolder6, view: View) {
            if (ClickGuard.checkDoubleClick()) return
            val unit = holder.itemView.tag as? BrandUnitItem
            if (unit != null) ActionDispatcher.onActionClick(unit, holder.logData)
        }

        fun onColorChipClick(holder: ProductUnitViewHolder6, view: View) {
            // Re-routes the chip tap through itemView's listener, so it passes the same
            // double-click guard as a card tap.
            holder.itemView.performClick()
        }
    }

    init {
        itemView.setOnClickListener { onItemClick(this, it) }
        binding.rvColorChip.setOnClickFrameListener { onColorChipClick(this, it) }

        // Runs once at construction, so the panel height comes from the inflated styles and layout
        // params and not from any bound data.
        adjustBackPanelHeight()
    }

    private fun bindMallName(data: BrandUnitItem) {
        // The name is shown only for that site number when it passes isValid, but the text is set
        // even while hidden, with null turned into an empty string.
        binding.lcMallNm.visibility = if ("6009" == data.itemUnit.siteNo && data.itemUnit.siteNm.isValid()) View.VISIBLE else View.GONE
        binding.lcMallNm.setText(data.itemUnit.siteNm ?: "")

        videoComponent.setDataAndRatio(data, logData)
    }

    override fun onDataChanged(data: BrandUnitItem, position: Int) {
        bindMallName(data)
        likeComponent.setData(data, logData)

        bindTexts(data)
        bindBottomBenefit(data)

        binding.rvColorChip.setDataList(data.colorChipList)
    }

    override fun onDataDuplicated(data: BrandUnitItem, position: Int) {
        // The base handling runs first, and then only the like status is refreshed, not the other
        // views.
        super.onDataDuplicated(data, position)
        likeComponent.updateLikeStatus(data)
    }

    private fun bindBottomBenefit(data: BrandUnitItem) {
        benefitComponent.setData(data.bottomBenefits.listWithoutTag, data.isCollapseBottomBenefit, logData)
    }

    private fun bindTexts(data: BrandUnitItem) {
        binding.apply {
            // useBrandEngNm chooses the English brand name over the regular one.
            tvItemBrand.setTextWithVisibility(if (data.useBrandEngNm) data.itemUnit.brandEngNm else data.itemUnit.brandNm)
            tvItemPrice.setTextWithVisibility(data.dispPrice)
            tvItemPriceDc.setTextWithVisibility(ProductUnitHelper.getDiscountRate(data.itemUnit))
            tvItemNm.setTextWithVisibility(data.itemNm)
        }
    }

    /**
     * Returns an estimate in pixels. A TextView is measured with a paint copied from its typeface
     * and text size, and other views use their fixed layout height. Vertical margins are then
     * added, so a fixed 40px view with margins of 8 and 4 gives 52.
     */
    fun measureTextHeight(view: View): Int {
        var totalHeight: Int
        if (view is TextView) {
            // 1. 텍스트 높이 계산
            val paint = TextPaint()
            paint.density = itemView.context.resources.displayMetrics.density
            paint.typeface = view.typeface
            paint.textSize = view.textSize

            totalHeight = view.getEstimateHeight(paint)
        } else {
            // 다른 View의 높이
            totalHeight = view.layoutParams.heightWhenWrapContent() ?: 0
        }

        // 3. margin
        totalHeight += view.layoutParams.marginTop() + view.layoutParams.marginBottom()

        return totalHeight
    }

    private fun ViewGroup.LayoutParams.heightWhenWrapContent(): Int? {
        // Only a positive fixed height counts. MATCH_PARENT (-1), WRAP_CONTENT (-2) and 0 all give
        // null, which the caller turns into 0.
        return if (height > 0) height else null
    }

    private fun ViewGroup.LayoutParams.marginTop(): Int {
        // Params without margins add 0, which also applies to the bottom margin.
        return (this as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    private fun ViewGroup.LayoutParams.marginBottom(): Int {
        return (this as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    private fun adjustBackPanelHeight() {
        binding.sBackPanel.run {
            layoutParams = layoutParams.apply {
                height = binding.run {
                    var total = 0
                    total += measureTextHeight(tvItemBrand)
                    total += measureTextHeight(tvItemPrice)
                    total += measureTextHeight(tvItemNm)
                    total += measureTextHeight(rvBottomMark)
                    total += measureTextHeight(rvColorChip)

                    // Sums the five estimates and adds 20dp converted to pixels. For example,
                    // estimates of 30, 24, 40, 0 and 16 give 110px, plus 60px at density 3, for
                    // 170px.
                    total + this@ProductUnitViewHolder6.binding.sBackPanel.context.run {
                        DensityUtils.dpToPx(this, 20) // 여유 공간 20dp
                    }
                }
            }
        }
    }

}
