/*
 * Contract for a product-info block: an optional title and an optional list of info items.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem

import java.util.ArrayList

interface IPrdInfoRoot {
    val infoTitle: String?
    val infoList: ArrayList<PrdInfoItem>?
}
