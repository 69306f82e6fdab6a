/*
 * Groups the title, price and benefit sets and other labels that style one product card, plus an
 * image corner radius.
 */
package com.minolio.base.data.entity.themeset

import android.util.TypedValue
import com.environs.SsgApplication

open class ProductTheme(
    private val imageCornerRadius: Int?,
    val topBenefitSet: TopBenefitSet,
    val bottomBenefitSet: BottomBenefitSet,
    val titleSet: TitleSet,
    val priceSet: PriceSet,
    val starInfo: LabelInfo,
    val originInfo: LabelInfo
) {
    /**
     * Converts the stored dp value to pixels with the application's display metrics on each read;
     * a null radius gives 0f.
     */
    val cornerRadius: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageCornerRadius?.toFloat() ?: 0f, SsgApplication.getContext().resources.displayMetrics)
}
