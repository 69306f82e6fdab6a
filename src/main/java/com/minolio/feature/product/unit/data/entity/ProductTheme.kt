/*
 * Groups one theme's title, price and benefit sets; membership and price-info sets may be null,
 * though only membership defaults to it.
 */
package com.minolio.feature.product.unit.data.entity

data class ProductTheme(
    val titleSet: TitleSet,
    val priceSet: PriceSet,
    val topBenefitSet: TopBenefitSet,
    val ssgMembershipSet: SsgMembershipBenefitSet? = null,
    val priceInfoBenefitSet: PriceInfoBenefitSet?,
    val bottomBenefitSet: BottomBenefitSet
)
