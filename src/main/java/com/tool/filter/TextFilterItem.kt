/*
 * A plain-text filter option that prints as its display text, or as empty text when that is null.
 */
package com.tool.filter

data class TextFilterItem(override val dispTxt: String?) : GlobalFilterView.FilterOption {
    override fun toString(): String {
        return dispTxt ?: ""
    }
}
