package com.tool.component.constants.inputchip

import androidx.annotation.Keep
import unnamed.InputChipType
import unnamed.InputChipTypeValues

/**
 * Text input chips, smallest first. The constants follow the order of [InputChipSize.entries], so
 * the size attribute index maps to the same step in every input chip type; [Builder] maps it back.
 */
@Keep
internal enum class TextInputChipType(override val typeValues: InputChipTypeValues) : InputChipType {
    XS(InputChipTypeValues(InputChipSize.XS, InputChipIconSize.XS, 11f, InputChipCornerRadius.NONE, 0f, 2f)),
    SM(InputChipTypeValues(InputChipSize.SM, InputChipIconSize.XS, 12f, InputChipCornerRadius.NONE, 0f, 2f)),
    MD(InputChipTypeValues(InputChipSize.MD, InputChipIconSize.SM, 13f, InputChipCornerRadius.NONE, 0f, 4f)),
    LG(InputChipTypeValues(InputChipSize.LG, InputChipIconSize.SM, 14f, InputChipCornerRadius.NONE, 0f, 4f)),
    XL(InputChipTypeValues(InputChipSize.XL, InputChipIconSize.SM, 15f, InputChipCornerRadius.NONE, 0f, 4f));

    companion object Builder : InputChipTypeProvider<TextInputChipType> {
        /** An index outside the sizes, or none, gives [MD]. */
        override fun getType(attrSize: Int?): TextInputChipType =
            attrSize?.let { entries.getOrNull(it) } ?: MD
    }
}
