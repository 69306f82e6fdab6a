/*
 * Stores a picked tint in the fragment's dao, shows it as hex text, and redraws the preview icon.
 */
package com.admin.component.icon

import okhttp3.internal.toHexString

import unnamed.ColorPickerPopup

class TintSelectHandler(val self: IconComponentTestFragment) : ColorPickerPopup.ColorSelectCallback {
    override fun onColorSelected(color: Int) {
        self.dao.iconTintColor = color
        self.binding.tvIconTintName.text = color.toHexString()
        self.refreshIcon()
    }
}
