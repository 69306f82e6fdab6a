package com.tool.component.constants.label

import unnamed.LabelType
import unnamed.LabelTypeValues

/**
 * Bordered labels without fill, smallest first. The constants follow the order of [LabelSize.entries], so the lc_size
 * attribute index maps to the same step in every label type; [Builder] maps it back.
 */
internal enum class OutlineLabelType(override val typeValues: LabelTypeValues) : LabelType {
    XXXS(LabelTypeValues(LabelSize.XXXS, LabelIconSize.XXS, 10f, LabelCornerRadius.XXXS)),
    XXS(LabelTypeValues(LabelSize.XXS, LabelIconSize.XXS, 11f, LabelCornerRadius.XXS)),
    XS(LabelTypeValues(LabelSize.XS, LabelIconSize.XS, 12f, LabelCornerRadius.XS));

    companion object Builder : LabelTypeProvider<OutlineLabelType> {
        /** An index outside the sizes, or none, gives [XXS]. */
        override fun getType(attrSize: Int?): OutlineLabelType =
            attrSize?.let { entries.getOrNull(it) } ?: XXS
    }
}
