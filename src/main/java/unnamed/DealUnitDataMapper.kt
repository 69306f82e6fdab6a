/*
 * Builds DealItemViewData for a deal item. The shared product-unit builder first fills the base
 * data with the resolved unit set and the deal theme. The result is then overridden in place:
 * adult icon, sold-out text, hidden buttons, thumbnail, banner text, and a selling point whose
 * brand prefix is bold.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.ResourceUtil as AppResources
import unnamed.UnitSetResolver as UnitSetProvider
import unnamed.ProductUnitHelper.getProductUnitData

object DealUnitDataMapper {

fun getDealUnitData(
    item: DealItemUnit?,
    hasUiKeyColor: Boolean,
    bridgeCallback: ScreenContext
): DealItemViewData? {
    // A null item skips all work and reaches the final return null. Otherwise the builder's result
    // is returned, even when that result is null.
    if (item != null) {
        val unitSet = UnitSetProvider.getUnitSet(bridgeCallback)
        // This is true for every unit set except FOOD. So with FOOD the adult icon below uses FOOD
        // itself, and any other set uses BASIC.
        val foodUnit = unitSet != GlobalUnitSet.FOOD
        val theme: ProductTheme = if (hasUiKeyColor) {
            ProductThemeSelector.getDealByHasUiKeyColor(bridgeCallback)
        } else {
            ProductThemeSelector.getDeal(bridgeCallback)
        }
        return getProductUnitData(
            DealItemViewData::class.java,
            item,
            bridgeCallback,
            RecyclerView.NO_POSITION,
            unitSet,
            theme,
            foodUnit
        )?.apply {
            repMediaData.apply {

                /**
                 * 성인 아이콘 셋팅
                 */
                adultDrawableType = getAdultDrawableType(
                    item,
                    if (foodUnit) GlobalUnitSet.BASIC else unitSet,
                )

                soldOutTxt = getSpecialProductSoldOutMsg(item)

                this.isCartBtnDisplayable = false
                ProductUnitHelper.setSelverelImpossible(this, item)
                this.isInStockBtnDisplayable = false
                this.isRplcBtnDisplayable = false
                // The special-price image is used whenever it is non-empty; otherwise the regular
                // item image URL is used.
                avvData.thumbnailUrl =
                    if (item.specialPriceItemImgFileNm.isNullOrEmpty()) {
                        item.itemImgUrl
                    } else {
                        item.specialPriceItemImgFileNm
                    }
            }
            this.textBanner = item.subTitleNm1 ?: ""
            this.textBannerUrl = item.mlinkUrl ?: ""
            // 스펙(셀링 포인트) 텍스트 셋팅
            buildSellingPointTxt(this, item)
            this.hasUiKeyColor = hasUiKeyColor
        }
    }
    return null
}

/**
 * 상품 영역의 추가 스펙 정보를 셋팅한다.
 * 스펙 String 경우 제조사를 볼드 + ' ' + 상품명을 append
 */
private fun buildSellingPointTxt(
    dealItemViewData: DealItemViewData,
    item: DealItemUnit
) {
    val bottomTxt = StringBuilder()
    var brndNm = item.brandNm
    // This is a null-or-empty check. Both cases become "", so later code only needs isNotEmpty.
    if (brndNm == null || (if (brndNm.length > 0) brndNm else null) == null) {
        brndNm = ""
    }
    if (brndNm.isNotEmpty()) {
        bottomTxt.append(brndNm)
    }
    val concatTitleNm = StringUtils.concatString(
        item.maiTitleNm1,
        item.maiTitleNm2
    )
    // Example: brand "ABC" with titles joining to "Fresh Deal" gives "ABC Fresh Deal". If the
    // joined titles are empty, itemNm is used. If that is empty too, only the brand remains, with
    // no trailing space.
    val maiTitleNm = if (concatTitleNm.isNotEmpty()) concatTitleNm else item.itemNm
    if (!maiTitleNm.isNullOrEmpty()) {
        if (bottomTxt.isNotEmpty()) {
            bottomTxt.append(" ")
        }
        bottomTxt.append(maiTitleNm)
    }

    //제조사 볼드 처리
    val spanBottomTxt: SpannableStringBuilder = SpannableStringBuilder(bottomTxt.toString())
    // The brand is always the prefix of the text, so bolding from 0 to its length covers exactly
    // the brand, e.g. 0 to 3 for "ABC".
    if (brndNm.isNotEmpty()) {
        SpanUtils.applyBold(
            spanBottomTxt,
            0,
            brndNm.length
        )
    }
    dealItemViewData.sellingPointTxt = spanBottomTxt
}

fun getSpecialProductSoldOutMsg(dealItemUnit: DealItemUnit): Spanned {
    val soldOutMsg = dealItemUnit.soldOutDispTxt
    return (
        if (soldOutMsg.isNullOrEmpty()) AppResources.getString(StringResources.soldout) else dealItemUnit.soldOutDispTxt
    ).toMediumString()
}
}
