/*
 * Resolves a switch colour from the enabled and checked flags, giving each of the four
 * combinations its own thumb colour and track colour.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of LocalSwitch's thumb and track for each enabled/checked combination.
 */
@Immutable
class SwitchColors(
    val checkedThumbColor: Color,
    val checkedTrackColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val uncheckedThumbColor: Color,
    val uncheckedTrackColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color
) {
    /**
     * Order matters: past the first branch, enabled alone means unchecked and checked alone means
     * disabled, so enabled=false, checked=true gives disabledCheckedThumbColor.
     */
    fun thumbColor(enabled: Boolean, checked: Boolean): Color = when {
        enabled && checked -> checkedThumbColor
        enabled -> uncheckedThumbColor
        checked -> disabledCheckedThumbColor
        else -> disabledUncheckedThumbColor
    }

    /**
     * Same branch order as thumbColor, over the track colours.
     */
    fun trackColor(enabled: Boolean, checked: Boolean): Color = when {
        enabled && checked -> checkedTrackColor
        enabled -> uncheckedTrackColor
        checked -> disabledCheckedTrackColor
        else -> disabledUncheckedTrackColor
    }
}
