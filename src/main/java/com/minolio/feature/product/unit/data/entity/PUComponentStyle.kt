/*
 * An immutable set of style settings for one component. Each update method replaces one field
 * through the data-class copy and returns the new instance without changing the receiver, so calls
 * can be chained, as in updateSize(s).updatePadding(8), and the returned value must be kept.
 */
package com.minolio.feature.product.unit.data.entity

import unnamed.ComponentStyleType
import unnamed.CornerShape
import unnamed.FontWeight2
import unnamed.LabelColor
import unnamed.LabelSize2

data class PUComponentStyle(
    val type: ComponentStyleType,
    val size: LabelSize2,
    val colorSet: LabelColor,
    val cornerType: CornerShape,
    val textStyle: FontWeight2,
    val padding: Int = 6,
    val iconOption: IconOption? = null,
    val isUnderLine: Boolean = false,
    val isClickEnable: Boolean = false,
    ) {
    fun updateSize(newSize: LabelSize2): PUComponentStyle {
        return this.copy(size = newSize)
    }

    fun updateColorSet(newColorSet: LabelColor): PUComponentStyle {
        return this.copy(colorSet = newColorSet)
    }

    fun updateCornerType(newCornerType: CornerShape): PUComponentStyle {
        return this.copy(cornerType = newCornerType)
    }

    fun updateTextStyle(newTextStyle: FontWeight2): PUComponentStyle {
        return this.copy(textStyle = newTextStyle)
    }

    fun updatePadding(newPadding: Int): PUComponentStyle {
        return this.copy(padding = newPadding)
    }

    fun updateIconOption(newIconOption: IconOption?): PUComponentStyle {
        return this.copy(iconOption = newIconOption)
    }

    /**
     * Calling the style with an icon, as style(icon), matches updateIconOption, but the parameter
     * is non-null, so this form cannot clear the icon.
     */
    operator fun invoke(newIconOption: IconOption): PUComponentStyle {
        return this.copy(iconOption = newIconOption)
    }

}
