/*
 * Pairs an optional title with a required item page for recommendations.
 */
package com.minolio.feature.product.unit.progressbar.recommand.service.entity

data class RecommendProductItem(
    val titleMap: TitleMap?,
    val itemList: ItemList

)
