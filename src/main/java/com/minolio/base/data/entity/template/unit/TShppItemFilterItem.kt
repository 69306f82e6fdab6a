/*
 * Adapts one shop filter entry to the global filter view's item interface, keeping the type fields
 * alongside.
 */
package com.minolio.base.data.entity.template.unit

import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

data class TShppItemFilterItem(
    val filterNm: String?,
    val ageType: String?,
    val genderType: String?,
    val shppType: String?,
    val itemType: String?
) : GlobalFilterView.FilterItem {
    /**
     * The filter name is what the filter view displays.
     */
    override val dispTxt: String?
        get() = filterNm

    /**
     * Delegates to the interface's own default message.
     */
    override val helpMessage: String?
        get() = super.helpMessage
}
