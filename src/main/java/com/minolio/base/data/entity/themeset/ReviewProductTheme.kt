/*
 * Extends the shared product theme with a tag color and an optional thumbnail corner style,
 * passing every other styling set up to ProductTheme unchanged.
 */
package com.minolio.base.data.entity.themeset

import androidx.annotation.StringDef

class ReviewProductTheme
(
    val attrTagInfo : ColorInfo,
    @ThumbnailCornerStyle val thumbnailCornerStyle : String?,
    imageCornerRadius : Int?,
    topBenefitSet: TopBenefitSet,
    bottomBenefitSet: BottomBenefitSet,
    titleSet: TitleSet,
    priceSet: PriceSet,
    starInfo: LabelInfo,
    originInfo: LabelInfo

) : ProductTheme(imageCornerRadius, topBenefitSet, bottomBenefitSet, titleSet, priceSet, starInfo, originInfo) {

    // Limits thumbnailCornerStyle to RECT or CIRCLE; null is also allowed because the property is
    // nullable.
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(ThumbnailCornerStyle.RECT, ThumbnailCornerStyle.CIRCLE)
    annotation class ThumbnailCornerStyle {

        companion object {
            const val RECT = "rect"
            const val CIRCLE = "circle"
        }

    }
}
