/*
 * Category tab area data whose flags arrive as strings; each getter treats a flag as set only when
 * String.toBoolean() is true, i.e. text "true" ignoring case.
 */
package com.minolio.base.data.entity.template.unit

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TCategoryTab(
    val dispCtgList: ArrayList<TCategoryTabItem>?,
    val bakgrndColrCdVal: String?,
    val hasLayerFix: String?,
    val hasFixedLayer: String?,
    val hasEndless: String?
) : BaseTemplateAreaItem() {
    val isFixedLayer: Boolean
        get() = hasFixedLayer?.toBoolean() ?: false

    /**
     * True when either hasLayerFix or hasEndless reads "true"; null or other text counts as false.
     */
    val isLayerEndless: Boolean
        get() = (hasLayerFix?.toBoolean() ?: false) || (hasEndless?.toBoolean() ?: false)
}
