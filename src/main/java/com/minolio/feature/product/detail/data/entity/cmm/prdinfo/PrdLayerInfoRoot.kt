/*
 * Groups several PrdInfoRoot sections under a required title, with optional footer text.
 */
package com.minolio.feature.product.detail.data.entity.cmm.prdinfo

import java.util.ArrayList

data class PrdLayerInfoRoot(
    val layerInfoTitle: String,
    val layerInfoList: ArrayList<PrdInfoRoot>,
    /** 하단 정보문구 */
    val footerTxt: String?
)
