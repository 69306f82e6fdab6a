/*
 * Top-level response payload that holds the swipe menu, which may be null.
 */
package com.minolio.feature.brandstore.template.baroquick.data.entity

data class BaroQuickMenuDiData(
    val menu: BaroQuickMenuInnerDiData?
)
