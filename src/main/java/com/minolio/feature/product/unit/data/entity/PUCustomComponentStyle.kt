/*
 * The same immutable style settings, except that the color set is a Pair2 of two strings and there
 * is no click flag. Every update method swaps one field through the data-class copy and returns a
 * new instance, leaving the receiver untouched.
 */
package com.minolio.feature.product.unit.data.entity

import unnamed.ComponentStyleType
import unnamed.CornerShape
import unnamed.FontWeight2
import unnamed.LabelSize2
import unnamed.Pair2

data class PUCustomComponentStyle(
    val type: ComponentStyleType,
    val size: LabelSize2,
    val colorSet: Pair2<String, String>,
    val cornerType: CornerShape,
    val textStyle: FontWeight2,
    val padding: Int = 6,
    val iconOption: IconOption? = null,
    val isUnderLine: Boolean = false,
    ) {
    fun updateSize(newSize: LabelSize2): PUCustomComponentStyle {
        return this.copy(size = newSize)
    }

    fun updateColorSet(newColorSet: Pair2<String, String>): PUCustomComponentStyle {
        return this.copy(colorSet = newColorSet)
    }

    fun updateCornerType(newCornerType: CornerShape): PUCustomComponentStyle {
        return this.copy(cornerType = newCornerType)
    }

    fun updateTextStyle(newTextStyle: FontWeight2): PUCustomComponentStyle {
        return this.copy(textStyle = newTextStyle)
    }

    fun updatePadding(newPadding: Int): PUCustomComponentStyle {
        return this.copy(padding = newPadding)
    }

    fun updateIconOption(newIconOption: IconOption?): PUCustomComponentStyle {
        return this.copy(iconOption = newIconOption)
    }

    /**
     * Invoking the style with an IconOption behaves like updateIconOption, except that it cannot
     * pass null to remove an icon.
     */
    operator fun invoke(newIconOption: IconOption): PUCustomComponentStyle {
        return this.copy(iconOption = newIconOption)
    }

}
