/*
 * Maps label alignment to Gravity flags; LEFT and RIGHT also centre vertically.
 */
package com.tool.component.constants.label

import android.view.Gravity
import androidx.annotation.Keep

@Keep
enum class LabelGravity(val value: Int) {
    LEFT(Gravity.LEFT or Gravity.CENTER_VERTICAL),
    RIGHT(Gravity.RIGHT or Gravity.CENTER_VERTICAL),
    CENTER(Gravity.CENTER),
}
