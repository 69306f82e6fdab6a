/*
 * Maps three button alignments to android.view.Gravity bit flags; LEFT and RIGHT OR in
 * CENTER_VERTICAL, so they differ only in horizontal placement, while CENTER already centers both
 * axes.
 */
package com.tool.component.constants.button

import android.view.Gravity
import androidx.annotation.Keep

@Keep
internal enum class ButtonGravity(val value: Int) {
    LEFT(Gravity.LEFT or Gravity.CENTER_VERTICAL),
    RIGHT(Gravity.RIGHT or Gravity.CENTER_VERTICAL),
    CENTER(Gravity.CENTER)
}
