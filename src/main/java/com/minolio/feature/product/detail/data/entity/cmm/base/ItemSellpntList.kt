/*
 * Open base class holding one optional selling-point name, which defaults to null.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base

open class ItemSellpntList (val sellpntNm: String?   = null)
