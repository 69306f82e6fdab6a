/*
 * Contract for an info link: a URL with its type, plus optional nested items and layer info.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

import java.util.ArrayList

interface IPrdInfoUrl {
    val urlType: String?
    val url: String?
    val infoList: ArrayList<PrdInfoItem>?
    val layerInfo: PrdLayerInfoRoot?
}
