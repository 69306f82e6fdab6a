/*
 * Carries six nullable strings, one for each named area from font to menuLayerButton; any may be
 * null.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

data class SpecialStoreOptionColorDiData(
    val font: String?,
    val footer: String?,
    val footerFont: String?,
    val menu: String?,
    val menuLayer: String?,
    val menuLayerButton: String?
)
