/*
 * Swipe image area adding top-area text and a link to the inherited item list.
 */
package com.minolio.base.data.entity.template.unit

data class TImgItemSwipe(
    val displayItemTopArea: String?,
    val linkUrl: String?
) : TCmmItem()
