/*
 * Receives a picked icon as a (name, resource id) pair, stores the id in the fragment's dao, shows
 * the name and redraws the preview.
 */
package com.admin.component.icon

import unnamed.SvgPickerPopup as IconPickerPopup

class IconSelectHandler(val self: IconComponentTestFragment) : IconPickerPopup.SvgSelectListener {
    override fun onSVGSelected(data: Pair<*, *>) {
        data.let {
            self.dao.iconRes = it.second as Int
            self.binding.tvIconName.text = it.first as String
            self.refreshIcon()
        }
    }
}
