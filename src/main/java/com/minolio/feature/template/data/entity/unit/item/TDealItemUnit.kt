/*
 * Extends DealItemUnit with a cart button value and optional gift pack images. As a data class,
 * its equality covers only these two.
 */
package com.minolio.feature.template.data.entity.unit.item

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.template.data.entity.unit.giftpackitem.TGiftPackItemImageData

data class TDealItemUnit(
    val cartBtnYn: String?,
    val giftPackImgData: ArrayList<TGiftPackItemImageData>? = null
) : DealItemUnit()
