/*
 * Pairs a mutable list of OrderInfo entries with one LabelInfo tag.
 */
package com.minolio.base.data.entity.themeset

import java.util.ArrayList

data class BottomBenefitSet(val orderList: ArrayList<OrderInfo>, val tagInfo: LabelInfo)
