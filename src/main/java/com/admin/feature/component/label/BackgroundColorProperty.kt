/*
 * Keeps the label's background color in step with the test screen. Every assignment, null
 * included, is written to the fragment's labelModel, both previews are refreshed, and the
 * background color and clear buttons are restyled to match.
 */
package com.admin.feature.component.label

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import unnamed.ButtonColorSet as ButtonSet

class BackgroundColorProperty(initialValue: Int?, private val fragment: LabelComponentTestFragment) : ObservableProperty<Int?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int?, newValue: Int?) {
        fragment.labelModel.backgroundColor = newValue
        fragment.refreshLabelPreviews()
        val color = newValue ?: Color.WHITE
        // Luminance above 0.5 picks black text and anything else picks white. For example, white
        // has luminance 1.0 and gets black text, and a null color is shown as white.
        val textColor = when (ColorUtils.calculateLuminance(color) > 0.5) {
            true -> Color.BLACK
            false -> Color.WHITE
        }
        fragment.binding.btnBackgroundColor.normalSet = ButtonSet(textColor = textColor, fillColor = color)
        fragment.binding.btnBackgroundClear.normalSet = ButtonSet(fillColor = textColor)
    }
}
