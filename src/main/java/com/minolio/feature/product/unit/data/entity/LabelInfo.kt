/*
 * Holds optional label styling. iconResId resolves the private icon name through toDrawableRes on
 * every read.
 */
package com.minolio.feature.product.unit.data.entity

import unnamed.toDrawableRes

data class LabelInfo constructor(
    private val iconResNm: String?,
    val iconTintColor: String?,
    val fontSize : Int?,
    val textColor : String?
){
    val iconResId: Int get() = iconResNm.toDrawableRes()
}
