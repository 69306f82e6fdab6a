/*
 * Binds the product info card: brand, mall name, delivery badge, review stars, item name and the
 * price block. The price block is gated by isPriceVisible. When shown, first sell price, coupon
 * badge, selling price, unit price and display price each appear only when their data is present.
 * Every branch sets visibility explicitly, so a reused holder never keeps a previous product's
 * views.
 */
package unnamed

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.minolio.feature.product.detail.data.entity.detail.base.PDBrand
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemInfo

class ProductDetailViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<ItemProductInfoBinding, ProdInitUiData, WebPageHost, ItemListener>(
        ItemProductInfoBinding.inflate(parent.getInflater(), parent, false),
        property
    ) {
    init {
        // The display price is always shown struck through. The flag is set once here because the
        // same holder is rebound for many products.
        binding.tvDispPrc.paintFlags = binding.tvDispPrc.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.vReviewStar.initReviewStar(property)
    }

    /**
     * A numeric sellPrc gets sellPrcSub as its suffix, or the won unit string when sellPrcSub is
     * null. A non-numeric sellPrc gets no suffix at all.
     */
    private fun resolveSubPrice(sellPrc: String?, sellPrcSub: String?): String {
        return if (StringUtils2.checkNumeric(sellPrc)) {
            sellPrcSub ?: itemView.context.getString(R.string.won)
        } else {
            ""
        }
    }

    private fun bindDelivery(data: BenefitBadgeUiData?) = binding.run {
        if (data == null) {
            sdDelivery.visibility = View.GONE
        } else {
            AccessibilityUtils.setContentDescription(sdDelivery, data.replaceText)
            FrescoImageLoader.loadImage(
                700,
                sdDelivery,
                data.imageUrl,
                null,
                sdDelivery.getFrescoListener()
            )
            sdDelivery.visibility = View.VISIBLE
        }
    }

    private fun bindFirstSellPrice(pdItemInfo: PDItemInfo?) = binding.run {
        if (pdItemInfo == null) {
            flFstSellprcInfo.visibility = View.GONE
            return@run
        }
        val fstSellprcInfo = pdItemInfo.fstSellprcInfo
        // The row stays hidden when the first sell price info is missing or its price text is
        // empty.
        if (fstSellprcInfo == null || TextUtils.isEmpty(fstSellprcInfo.fstSellprc)) {
            flFstSellprcInfo.visibility = View.GONE
            return@run
        }
        val title = fstSellprcInfo.title
        flFstSellprcInfo.visibility = View.VISIBLE
        tvFstSellprcTitle.text = title
        // The price is comma formatted with the won unit string.
        tvFstSellprc.text = StringUtils2.toCommaFormat(
            fstSellprcInfo.fstSellprc,
            itemView.context.getString(R.string.won)
        )
    }

    private fun bindPrice(data: ProdInitUiData) = binding.run {

        tvBadgeCoupon.setTextWithVisibility(data.discountRate)

        // The selling price group and the unit price line are shown only for a non-empty sellPrc.
        // Otherwise both are hidden together.
        if (data.sellPrc.isNullOrEmpty().not()) {
            tvSellPrc.text = data.sellPrc
            tvSellPrcSub.text = resolveSubPrice(data.sellPrc, data.sellPrcSub)
            gSellPrc.visibility = View.VISIBLE
            tvPriceInfo.setTextWithVisibility(data.sellUnitPrc)
        } else {
            gSellPrc.visibility = View.GONE
            tvPriceInfo.visibility = View.GONE
        }
        if (data.dispPrc.isNullOrEmpty().not()) {
            tvDispPrc.text = data.dispPrc
            gDispPrc.visibility = View.VISIBLE
        } else {
            gDispPrc.visibility = View.GONE
        }
    }

    private fun bindPriceVisibility(data: ProdInitUiData) = binding.run {
        // When prices are hidden, all five price views are hidden, including the first sell price
        // row. Otherwise each binder decides its own views.
        if (data.isPriceVisible.not()) {
            flFstSellprcInfo.visibility = View.GONE
            tvBadgeCoupon.visibility = View.GONE
            tvPriceInfo.visibility = View.GONE
            gSellPrc.visibility = View.GONE
            gDispPrc.visibility = View.GONE
        } else {
            bindFirstSellPrice(data.pdInfo?.itemInfo)
            bindPrice(data)
        }
    }

    /**
     * The brand is cleared or hidden when the item is missing, while the mall, name and stars
     * receive nulls.
     */
    override fun onDataChanged(data: ProdInitUiData, position: Int) {
        val item = data.pdInfo?.item
        bindBrand(item?.brand)
        binding.tvMall.setInitMallName(item?.siteNo, item?.siteNm)
        bindDelivery(data.initData?.benefitBadge)
        binding.vReviewStar.setReviewStarData(data.reviewStarData)
        binding.tvItemNm.text = item?.itemNm
        bindPriceVisibility(data)
    }

    /**
     * Besides the name, the brand object is stored in the view's tag. A missing brand or an empty
     * brandNm hides the view.
     */
    fun bindBrand(brand: PDBrand?) = binding.run {
        if (brand == null || brand.brandNm.isNullOrEmpty()) {
            tvBrandNm.visibility = View.GONE
        } else {
            tvBrandNm.visibility = View.VISIBLE
            tvBrandNm.tag = brand
            tvBrandNm.text = brand.brandNm
        }
    }
}
