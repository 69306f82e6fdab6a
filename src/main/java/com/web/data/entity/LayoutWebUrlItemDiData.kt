/*
 * Settings for one page area: left and right string lists, showYn, iconDarkYn and three colors,
 * each nullable.
 */
package com.web.data.entity

import androidx.annotation.Keep

@Keep
data class LayoutWebUrlItemDiData (
    val rightItems: ArrayList<String>?,
    val leftItems: ArrayList<String>?,
    val showYn: String?,
    val color: String?,
    val iconDarkYn: String?,
    val textColor: String?,
    val bgColor: String?,
)
