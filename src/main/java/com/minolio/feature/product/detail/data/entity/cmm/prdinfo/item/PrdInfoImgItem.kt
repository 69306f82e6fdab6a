package com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item

import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot

// imgInfo 객체
data class PrdInfoImgItem(
    var img: String?,
    override val urlType: String?,
    override val infoList: ArrayList<PrdInfoItem>?,
    override val layerInfo: PrdLayerInfoRoot?,
    override val url: String?
): IPrdInfoUrl
