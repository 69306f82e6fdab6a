/*
 * Binds one bundled item of the gift-pack detail page from a DealItemViewUnit. It sets guideline
 * margins, the divider, the image and its aspect ratio, packaging images, the title, price,
 * discount and benefits. Taps on the item dispatch the unit stored in itemView's tag, and taps on
 * the packaging view are routed through the same item click. As EditableData it reads the current
 * DealItemUnit back from that tag. When an edition is applied, it rebuilds a view unit and rebinds
 * through setData.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.TGiftPackItemEdgeSpace as EdgeSpace

/**
 * 선물포장 상세페이지 최소 구매 단위 묶음 아이템 구성상품
 */
class GiftPackItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseHolder<GiftPackItemBinding, DealItemViewUnit>(
        GiftPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), property
    ), EditableData<DealItemUnit>{

    /** 선물포장 상세페이지 전용 ProductTheme 인스턴스 */
    private val productTheme: ProductTheme = ProductThemeSelector.getProduct(property.bridgeCallback)

    /** 상품명 binder */
    private val productView = ProductTitleBinder(
        rootView = itemView,
        bridgeCallback = property.bridgeCallback,
        theme = productTheme,
        forceSetPartialInfo = true
    )

    /**
     * Rebinds the benefit list on every onDataChanged, always expanded.
     */
    private val benefitView = BottomBenefitBinder2(
        rootView = itemView,
        bridgeCallback = property.bridgeCallback
    )

    /**
     * initView runs before the click listener is attached, so packaging taps are forwarded only
     * after setup.
     */
    init {
        binding.pvPackaging.apply {
            initView()
            setOnClickFrameListener {
                onPackagingClick(it)
            }
        }

        itemView.setOnClickListener {
            onItemClick(it)
        }
    }

    /**
     * 아이템 클릭시 actionClick 이벤트 전달
     * @param view
     */
    private fun GiftPackItemViewHolder.onItemClick(view: View?) {
        // 더블클릭방지
        if (ClickGuard.checkDoubleClick()) {
            // A tap caught by the double-click guard dispatches nothing.
            return
        }

        // If the tag is missing or is not a DealItemViewUnit, no action is dispatched.
        itemView.tag?.let { tag ->
            (tag as? DealItemViewUnit)?.let { unit ->
                ActionDispatcher.onActionClick(unit, logData)
            }
        }
    }

    /**
     * 태그영역 클릭시 아이템 클릭이벤트가 동작하게끔 연결
     * @param view
     */
    private fun GiftPackItemViewHolder.onPackagingClick(view: View?) {
        // Forwarding through performClick lets packaging taps share the item's double-click guard
        // and dispatch.
        itemView.performClick()
    }

    /**
     * 구성상품 타이틀
     */
    private fun bindProduct(data: DealItemViewUnit) {
        productView.setData(data)
    }

    /**
     * 구성상품 이미지 비율값 설정
     */
    private fun applyAspectRatio(ratioValue: Float?) {
        if (binding.sdImg.aspectRatio != ratioValue) {
            // A null ratio falls back to 1f, which gives a square image.
            binding.sdImg.aspectRatio = ratioValue ?: 1f
        }
    }

    override fun getClassInfo(): Class<DealItemUnit> = DealItemUnit::class.java

    /**
     * 구분선 노출여부 설정
     */
    private fun updateDividerVisibility(showDivider: Boolean) {
        binding.vDivider.run {
            // Visibility is written only when it differs from the requested state.
            if (isVisible != showDivider) {
                isVisible = showDivider
            }
        }
    }

    /**
     * 구성상품 이미지 설정
     */
    private fun loadImage(imgUrl : String?) {
        FrescoImageLoader.loadImage(
            101,
            binding.sdImg,
            imgUrl.orEmpty(),
            null
        )
    }

    /**
     * 선물포장 정보 묶음 설정
     */
    private fun bindGiftPack(data: DealItemViewUnit) {
        with(data) {
            applyAspectRatio(giftPackRatioValue)
            loadImage(dealItemUnit.itemImgUrl)
            binding.pvPackaging.setDataList(dealItemUnit.giftPackImgData)
        }
    }

    /**
     * 구성상품간 margin 정보 셋팅
     */
    private fun applyEdgeSpace(edgeSpace: EdgeSpace) {
        // Left and top guidelines are offsets from the start edges (guideBegin), and right and
        // bottom are offsets from the end edges (guideEnd). layoutParams are reassigned only when
        // a value changed, so unchanged items trigger no relayout.
        binding.glLeft.apply view@{
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (edgeSpace.leftPx != this.guideBegin) {
                    this.guideBegin = edgeSpace.leftPx
                    this@view.layoutParams = this
                }
            }
        }
        binding.glRight.apply view@{
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (edgeSpace.rightPx != this.guideEnd) {
                    this.guideEnd = edgeSpace.rightPx
                    this@view.layoutParams = this
                }
            }
        }
        binding.glTop.apply view@{
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (edgeSpace.topPx != this.guideBegin) {
                    this.guideBegin = edgeSpace.topPx
                    this@view.layoutParams = this
                }
            }
        }
        binding.glBottom.apply view@{
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (edgeSpace.bottomPx != this.guideEnd) {
                    this.guideEnd = edgeSpace.bottomPx
                    this@view.layoutParams = this
                }
            }
        }
    }

    override fun getData(): DealItemUnit {
        // Throws ClassCastException unless itemView's tag holds a DealItemViewUnit.
        return (itemView.tag as DealItemViewUnit).dealItemUnit
    }

    /**
     * 변경된 에디션에 따라 화면 설정
     */
    override fun onApplyEdition(data: DealItemUnit) {
        // A null unit from GiftPackUnitUtils leaves the current binding unchanged; otherwise the
        // item rebinds at its current adapter position.
        GiftPackUnitUtils.getGiftPackItemProductUnit(
            itemUnit = data,
            bridgeCallback = property.bridgeCallback
        )?.let { unit ->
            setData(
                holderInfo = HolderInfo(GiftPackItemViewHolder::class.java, unit),
                position = bindingAdapterPosition
            )
        }
    }

    /**
     * Margins are set first, then the divider, images, title, price, discount rate and benefits.
     */
    override fun onDataChanged(data: DealItemViewUnit, position: Int) {
        // 마진값 설정
        applyEdgeSpace(data.edgeSpace)
        // 구분선
        updateDividerVisibility(data.showDivider)
        // 선물포장 이미지
        bindGiftPack(data)
        // 타이틀
        bindProduct(data)
        // 가격
        binding.tvDisplayPrice.setTextWithVisibility(data.priceData.dispPrice)
        // 할인율
        binding.tvDcRate.setTextWithVisibility(data.priceData.dcRate)
        // 혜택정보
        benefitView.setData(
            benefitList = data.puBenefitList,
            isCollapse = false,
            logData = logData
        )
    }
}
