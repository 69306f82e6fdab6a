/*
 * Relays a popup color choice. It passes the color to the stored callback, refreshes both
 * checkboxes, then shows the color as a drawable when the anchor is a ButtonComponent.
 */
package com.admin.feature.component.checkbox

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.tool.component.ButtonComponent
import unnamed.ColorPickerPopup as ColorPalettePopup

class ColorPickerCallback(private val colorCallback: (Int) -> Unit, private val fragment: CheckBoxComponentTestFragment, private val view: View) :  ColorPalettePopup.ColorSelectListener {
    override fun onColorSelected(color: Int) {
        colorCallback(color)
        fragment.refreshCheckBox()

        (view as? ButtonComponent)?.let {
            it.setCompoundDrawables(
                ColorDrawable(color),
                null
            )
        }
    }
}
