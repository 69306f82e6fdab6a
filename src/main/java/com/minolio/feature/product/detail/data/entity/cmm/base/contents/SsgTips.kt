/*
 * Wraps one nullable list of SsgTipsData, so null and empty stay distinct.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.contents

data class SsgTips(
    val dataList: ArrayList<SsgTipsData>?
)
