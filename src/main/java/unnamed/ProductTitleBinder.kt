/*
 * Binds mall, brand and product names from a ProductUnit into three text views looked up in the
 * root view, any of which may be absent. Construction decides isSsgFit once and, outside that
 * mode, applies theme and weight styling. setData then either binds all three names or, in SsgFit
 * mode, only productNmNoMall into the item view. forceSetPartialInfo set to true overrides SsgFit
 * mode.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.minolio.feature.product.unit.data.entity.ProductTheme

/**
 * 상품 타이틀(몰명, 브랜드명, 상품명) 바인더
 */
internal class ProductTitleBinder(
    rootView: View,
    bridgeCallback: ScreenContext,
    theme: ProductTheme,
    isForceSsgFit: Boolean = false,
    private val forceSetPartialInfo: Boolean? = false
) {
    private val mallNameView: AppCompatTextView? = rootView.findViewById(R.id.tvMallNm)
    private val brandNameView: AppCompatTextView? = rootView.findViewById(R.id.tvBrandNm)
    private val itemNameView: AppCompatTextView? = rootView.findViewById(R.id.tvItemNm)

    // 에스핏 여부
    private val isSsgFit = BenefitMapper.isSsgFit(bridgeCallback, isForceSsgFit)

    /**
     * Styling runs once at construction and only outside SsgFit mode, so in that mode the views
     * keep their layout styling.
     */
    init {
        if (!isSsgFit) {
            theme.titleSet.mallNmInfo.setTheme(mallNameView, 2)
            theme.titleSet.brandNmInfo.setTheme(brandNameView, 2)
            theme.titleSet.itemNmInfo.setTheme(itemNameView, 2)

            mallNameView?.setBold()
            brandNameView?.setBold()
            itemNameView?.setNormal()
        }
    }

    /**
     * 몰명, 브랜드명, 상품명 데이터 바인딩
     */
    private fun bindPartialInfo(data: ProductUnit) {
        mallNameView?.apply {
            // An empty name counts as missing: the view is hidden and its earlier text stays
            // unchanged.
            val mallNm = data.itemUnit.siteNm?.takeIf { it.isNotEmpty() }
            mallNm?.let {
                mallNameView?.text = it
            }
            isVisible = mallNm != null
        }

        brandNameView?.apply {
            val brandNm = data.itemUnit.brandNm?.takeIf { it.isNotEmpty() }
            brandNm?.let {
                brandNameView?.text = it
            }
            isVisible = brandNm != null
        }

        itemNameView?.apply {
            // Only the item name goes through wordBreak; an empty itemNm hides the view.
            data.itemNm.takeIf { it.isNotEmpty() }?.let {
                itemNameView?.text = it.wordBreak()
                isVisible = true
            } ?: run {
                isVisible = false
            }
        }
    }

    fun setData(data: ProductUnit) {
        // Only true forces full binding; null or false falls through. For example, with
        // forceSetPartialInfo true and isSsgFit true, all three names are still bound.
        if (forceSetPartialInfo == true) {
            bindPartialInfo(data)
        } else if (isSsgFit) {
            // In SsgFit mode only the item view is updated; the mall and brand views keep whatever
            // text and visibility they already had.
            itemNameView?.apply {
                data.productNmNoMall?.takeIf { it.isNotEmpty() }?.let {
                    itemNameView?.text = it
                    isVisible = true
                } ?: run {
                    isVisible = false
                }
            }
        } else {
            bindPartialInfo(data)
        }
    }
}
