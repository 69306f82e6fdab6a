/*
 * Stores a color chosen in the picker popup as the test fragment's dao tint, shows it in hex, then
 * redraws the preview.
 */
package com.admin.fragment.component.icon

import okhttp3.internal.toHexString
import unnamed.ColorPickerPopup

class ColorSelectListener constructor(private val fragment: IconComponentTestFragment) : ColorPickerPopup.ColorPickerListener {

    override fun onColorSelected(color: Int) {
        fragment.dao.iconTintColor = color

        fragment.getBinding().tvIconTintName.text = color.toHexString()

        fragment.refreshPreview()
    }
}
