package com.tool.component.constants.chip

import androidx.annotation.Keep
import unnamed.ChipTypeValues
import unnamed.TypeValuesProvider

/**
 * Outline chips, smallest first. The constants follow the order of [ChipSize.entries], so the cc_size
 * attribute index maps to the same step in every chip type; [Builder] maps it back.
 */
@Keep
internal enum class OutlineChipType(override val typeValues: ChipTypeValues) : TypeValuesProvider {
    XS(ChipTypeValues(ChipSize.XS, ChipIconSize.XS, 11f, ChipCornerRadius.XS)),
    SM(ChipTypeValues(ChipSize.SM, ChipIconSize.XS, 12f, ChipCornerRadius.SM)),
    MD(ChipTypeValues(ChipSize.MD, ChipIconSize.SM, 13f, ChipCornerRadius.MD)),
    LG(ChipTypeValues(ChipSize.LG, ChipIconSize.SM, 14f, ChipCornerRadius.LG)),
    XL(ChipTypeValues(ChipSize.XL, ChipIconSize.SM, 15f, ChipCornerRadius.XL));

    companion object Builder : ChipTypeProvider<OutlineChipType> {
        /** An index outside the sizes, or none, gives [MD]. */
        override fun getType(attrSize: Int?): OutlineChipType =
            attrSize?.let { entries.getOrNull(it) } ?: MD
    }
}
