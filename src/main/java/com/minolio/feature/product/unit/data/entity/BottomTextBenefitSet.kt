/*
 * Holds a list of OrderInfo entries, kept in the order given.
 */
package com.minolio.feature.product.unit.data.entity

import java.util.ArrayList

class BottomTextBenefitSet(val orderList: ArrayList<OrderInfo>)
