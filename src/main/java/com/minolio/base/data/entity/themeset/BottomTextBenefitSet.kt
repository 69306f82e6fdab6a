/*
 * Pairs one LabelInfo with a mutable ArrayList of OrderInfo; data-class equality compares both
 * properties.
 */
package com.minolio.base.data.entity.themeset

import java.util.ArrayList

data class BottomTextBenefitSet(val textInfo: LabelInfo, val orderList: ArrayList<OrderInfo>)
