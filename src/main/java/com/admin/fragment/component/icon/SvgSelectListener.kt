/*
 * Stores an icon picked in the SVG popup on the test fragment's dao, shows its name, then redraws
 * the preview from the updated dao.
 */
package com.admin.fragment.component.icon

import unnamed.SvgPickerPopup

class SvgSelectListener constructor(private val fragment: IconComponentTestFragment) : SvgPickerPopup.SvgSelectListener {

    // first: icon name, second: icon resource id
    override fun onSVGSelected(data: Pair<*, *>) {
        fragment.dao.iconRes = data.second as Int

        fragment.getBinding().tvIconName.text = data.first as String

        fragment.refreshPreview()
    }
}
