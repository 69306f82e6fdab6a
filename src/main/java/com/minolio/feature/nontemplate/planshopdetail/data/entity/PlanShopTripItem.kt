/*
 * Subclass of ItemUnit adding no members; @Parcelize generates its parceling code.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import kotlinx.parcelize.Parcelize

@Parcelize
class PlanShopTripItem : ItemUnit()
