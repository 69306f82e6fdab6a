package com.tool.component.constants.checkbox

import androidx.annotation.Keep
import unnamed.CheckBoxTypeValues
import unnamed.TypeValuesOwner

/**
 * Check box sizes, smallest first. The constants follow the order of [CheckBoxSize.entries], so
 * the size attribute index maps to the same step; [Builder] maps it back.
 */
@Keep
enum class CheckBoxType(override val typeValues: CheckBoxTypeValues) : TypeValuesOwner {
    XXXS(CheckBoxTypeValues(CheckBoxSize.XXXS, 12f, CheckBoxCornerRadius.XXXS)),
    XXS(CheckBoxTypeValues(CheckBoxSize.XXS, 13f, CheckBoxCornerRadius.XXS)),
    XS(CheckBoxTypeValues(CheckBoxSize.XS, 14f, CheckBoxCornerRadius.XS));

    internal companion object Builder : CheckBoxTypeProvider<CheckBoxType> {
        /** An index outside the sizes, or none, gives [XXS]. */
        override fun getType(attrSize: Int?): CheckBoxType =
            attrSize?.let { entries.getOrNull(it) } ?: XXS
    }
}
