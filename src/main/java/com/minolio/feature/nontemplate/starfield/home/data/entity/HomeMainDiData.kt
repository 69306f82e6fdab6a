/*
 * Nullable image, title, description and link for one home main item.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class HomeMainDiData(
    val img: String?,
    val title: String?,
    val desc: String?,
    val lnkdUrl: String?
)
