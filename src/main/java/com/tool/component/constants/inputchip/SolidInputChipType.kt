package com.tool.component.constants.inputchip

import androidx.annotation.Keep
import unnamed.InputChipType
import unnamed.InputChipTypeValues

/**
 * Solid input chips, smallest first. The constants follow the order of [InputChipSize.entries], so
 * the size attribute index maps to the same step in every input chip type; [Builder] maps it back.
 */
@Keep
internal enum class SolidInputChipType(override val typeValues: InputChipTypeValues) : InputChipType {
    XS(InputChipTypeValues(InputChipSize.XS, InputChipIconSize.XS, 11f, InputChipCornerRadius.XS, 8f, 2f)),
    SM(InputChipTypeValues(InputChipSize.SM, InputChipIconSize.XS, 12f, InputChipCornerRadius.SM, 10f, 2f)),
    MD(InputChipTypeValues(InputChipSize.MD, InputChipIconSize.SM, 13f, InputChipCornerRadius.MD, 12f, 4f)),
    LG(InputChipTypeValues(InputChipSize.LG, InputChipIconSize.SM, 14f, InputChipCornerRadius.LG, 14f, 4f)),
    XL(InputChipTypeValues(InputChipSize.XL, InputChipIconSize.SM, 15f, InputChipCornerRadius.XL, 16f, 4f));

    companion object Builder : InputChipTypeProvider<SolidInputChipType> {
        /** An index outside the sizes, or none, gives [MD]. */
        override fun getType(attrSize: Int?): SolidInputChipType =
            attrSize?.let { entries.getOrNull(it) } ?: MD
    }
}
