/*
 * Pairs ranking styling with a mutable list of OrderInfo entries.
 */
package com.minolio.base.data.entity.themeset

import java.util.ArrayList

data class TopBenefitSet
(
    val rankingSet: RankingSet,
    val orderList : ArrayList<OrderInfo>
)
