/*
 * Renders one deal product row in a recycler list: a media area, a list of deal components,
 * selling-point text, price, benefit labels, delivery and mall info, like buttons and an optional
 * text banner. Views that stay the same across items are looked up once in init. The price,
 * price-benefit and bottom-benefit binders are rebuilt on every onDataChanged because the price
 * binder takes a theme chosen per item, so those lateinit fields exist only after the first bind.
 * Click handlers and getData read the bound DealItemViewData back from itemView's tag. An edited
 * DealItemUnit comes in through onApplyEdition, is mapped back to view data and is rebound through
 * setData at the holder's current adapter position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.view.component.ProdUnitDeliveryAndMallView
import com.minolio.feature.product.unit.view.component.ProductDealCmptView

class DealItemViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder4<DealViewBinding, DealItemViewData>(
        UnitItemBindingFactory.getDealItemViewBinding(
            parent
        ), property
    ), EditableData<DealItemUnit> {
    val videoController: ProdMediaViewWrapper
    val dealCmptView: ProductDealCmptView
    val sellingPointView: TextView
    /**
     * Assigned only in onDataChanged, so calling bindPriceController before the first bind throws
     * UninitializedPropertyAccessException; the same holds for the other two lateinit binders
     * below.
     */
    lateinit var pvPriceController: PriceViewBinder
    val likeController: ProductActionButtons
    lateinit var priceInfoBenefitViewController: BenefitLabelHolder
    val deliveryAndMallView: ProdUnitDeliveryAndMallView
    lateinit var pvBottomBenefitController: BottomBenefitBinder2


    init {
        videoController = ProdMediaViewWrapper(
            itemView,
            property.bridgeCallback,
            property.videoListener
        )
        dealCmptView =
            itemView.findViewById(ViewIds.pvCmpt)
        sellingPointView =
            itemView.findViewById(ViewIds.tvSellingPoint)
        likeController = ProductActionButtons(
            itemView,
            property.bridgeCallback
        )
        deliveryAndMallView =
            itemView.findViewById(ViewIds.pvDeliveryAndMallInfo)

        // Drops the font's extra top and bottom padding so the selling-point text sits tight in
        // its layout.
        sellingPointView.includeFontPadding = false
        //펀딩 항목 클릭은 아이템 클릭으로 처리
        dealCmptView.initView(property.bridgeCallback) { performItemClick() }
        itemView.setOnClickListener { v: View? -> onItemClick(v) }
        // The banner has its own listener, so a tap on it runs onTextBannerClick instead of the
        // whole-item click.
        binding.llTextBanner.setOnClickListener(View.OnClickListener { v: View? -> onTextBannerClick(v) })
    }

    private fun performItemClick() {
        itemView.performClick() //아이템 클릭 처리
    }

    /**
     * The action is dispatched only when the tag holds DealItemViewData; any other tag makes the
     * click do nothing.
     */
    private fun onItemClick(v: View?) {
        if (v!!.getTag() is DealItemViewData) {
            ActionDispatcher.onActionClick(v.getTag() as DealItemViewData, logData)
        }
    }

    private fun onTextBannerClick(v: View?) {
        //최초에 뷰에 태깅한 값을 가져온다. 반환 받은 최종 값 중 텍스트 배너 이동 url을 기준으로 기능을 처리한다.
        val data = itemView.getTag() as? DealItemViewData
        // Both a tagged item and a valid banner URL are needed; otherwise the tap does nothing, no
        // click is logged and nothing is opened.
        if (data != null && data.textBannerUrl.isValid()) {
            //광고/로깅 처리
            AdvertiseManager.sendClick(
                itemView.getTag() as DealItemViewData,
                ClickType.VIEW,
                MallManager.getTopDisplayMall(),
                logData
            )
            // Sends a reacting event carrying a text-area attribute after the ad click and before
            // the URL opens.
            sendReacting("t00060", null, UnitTextInfo("tarea_addt_val", "더보기"))
            UrlOpener.openUrl(data.textBannerUrl) //이동 url 처리
        }
    }

    private fun bindBottomBenefit(data: DealItemViewData) {
        deliveryAndMallView.setData(data, logData, false)
        pvBottomBenefitController.setData(
            data.bottomBenefits.listWithoutTag,
            data.isCollapseBottomBenefit,
            logData
        )
    }

    private fun bindDealComponents(data: DealItemViewData) {
        val option =
            PmTopRightItemVisibleOption(false, true)
        videoController.setData(data, logData, null, option)
        // A null deal list binds as an empty list, and the next line hides the component: null
        // gives size 0, so GONE, while 3 entries make it VISIBLE.
        dealCmptView.setDataList(data.itemUnit.dealItemList ?: ArrayList())
        dealCmptView.setVisibility(if (0 < (data.itemUnit.dealItemList?.size ?: 0)) View.VISIBLE else View.GONE)
    }

    private fun bindSellingPoint(data: DealItemViewData) {
        // Both null and "" hide the view, so no empty gap is left in the layout.
        if (data.sellingPointTxt.isNullOrEmpty()) {
            sellingPointView.setVisibility(View.GONE)
        } else {
            sellingPointView.setVisibility(View.VISIBLE)
            sellingPointView.setText(data.sellingPointTxt)
        }
    }

    override fun getClassInfo(): Class<DealItemUnit> = DealItemUnit::class.java
    override fun getVideoView(): View? = videoController.autoVideoView

    fun bindPriceController(data: DealItemViewData) {
        pvPriceController.setData(data.priceData)
    }

    /**
     * The cast is non-null, so this throws if the tag is missing or holds another type.
     */
    override fun getData(): DealItemUnit = (itemView.getTag() as DealItemViewData).itemUnit

    override fun onApplyEdition(data: DealItemUnit) {
        // With no tagged data, false is passed as the key-color flag, so the edited unit is mapped
        // without the UI key color.
        val origin = itemView.getTag() as? DealItemViewData //기존데이터
        val editedData = DealUnitDataMapper.getDealUnitData(
            data,
            origin != null && origin.hasUiKeyColor,
            property.bridgeCallback
        ) //수정된 데이터로 변환
        // A null mapping result leaves the edit unapplied, and the row keeps showing its old data.
        if (editedData != null) {
            val info =
                HolderInfo(
                    DealItemViewHolder::class.java,
                    editedData
                )
            setData(info, bindingAdapterPosition)
        }
    }

    override fun onDataDuplicated(data: DealItemViewData, position: Int) {
        super.onDataDuplicated(data, position)
        // A duplicated item triggers only a like-status refresh after the base handling, not a
        // full rebind of the row.
        likeController.updateLikeStatus(data)
    }

    override fun onDataChanged(data: DealItemViewData, position: Int) {
        super.onDataChanged(data, position)
        // Items flagged with a UI key color use the key-color deal theme. All other items use the
        // deal theme picked through the bridge callback.
        val theme: ProductTheme? = if (data.hasUiKeyColor) {
            uiKeyColorThemeForDeal
        } else {
            ProductThemeSelector.getDeal(property.bridgeCallback)
        }
        // The binders are recreated on each bind because the theme can differ between items that
        // reuse this holder. They must exist before the bind calls below run.
        pvPriceController = PriceViewBinder(
            itemView,
            theme, property.bridgeCallback
        )
        priceInfoBenefitViewController = BenefitLabelHolder(itemView)
        pvBottomBenefitController = BottomBenefitBinder2(
            itemView, property.bridgeCallback
        )

        bindDealComponents(data)
        bindSellingPoint(data)
        bindPriceController(data)
        bindBottomBenefit(data)
        likeController.setData(data, logData)
        priceInfoBenefitViewController.setData(data.priceInfoBenefits)

        bindTextBanner(data)
    }

    private fun bindTextBanner(data: DealItemViewData) {
        //텍스트 배너 노출/동작 제어
        if (data.textBanner.isValid() && data.textBannerUrl.isValid()) {
            binding.vTextBannerLine.setVisibility(View.VISIBLE)
            binding.llTextBanner.setVisibility(View.VISIBLE)
            binding.tvTextBanner.setText(if (data.textBanner != null) data.textBanner else "")
        } else {
            binding.vTextBannerLine.setVisibility(View.GONE)
            binding.llTextBanner.setVisibility(View.GONE)
        }
    }
}
