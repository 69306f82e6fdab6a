/*
 * Delegated property for the icon tint. Assigning it writes labelModel.iconTintColor and
 * re-renders the previews. It then colors btnIconTint with the new tint and a contrasting text
 * color.
 */
package com.admin.feature.component.label

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.ButtonColorSet as ButtonSet

class IconTintColorProperty(initialValue: Int?, private val fragment: LabelComponentTestFragment) : ObservableProperty<Int?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        fragment.labelModel.iconTintColor = newValue
        fragment.refreshLabelPreviews()
        val color = newValue ?: Color.WHITE
        // Black text is chosen only when luminance is strictly above 0.5, so exactly 0.5 still
        // gives white. The clear button is filled with that same contrast color.
        val textColor =
            when (ColorUtils.calculateLuminance(color) > 0.5) {
                true -> Color.BLACK
                false -> Color.WHITE
            }
        fragment.binding.btnIconTint.normalSet = ButtonSet(textColor = textColor, fillColor = color)
        fragment.binding.btnIconTintClear.normalSet = ButtonSet(fillColor = textColor)
    }
}
