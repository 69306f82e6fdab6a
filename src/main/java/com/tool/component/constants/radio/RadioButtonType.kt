package com.tool.component.constants.radio

import androidx.annotation.Keep
import unnamed.RadioButtonTypeValues
import unnamed.TypeValuesProvider2 as RadioButtonTypeValuesProvider

/**
 * Radio button sizes, smallest first. The constants follow the order of [RadioButtonSize.entries],
 * so the size attribute index maps to the same step; [Builder] maps it back.
 */
@Keep
enum class RadioButtonType(override val typeValues: RadioButtonTypeValues) : RadioButtonTypeValuesProvider {
    XXXS(RadioButtonTypeValues(RadioButtonSize.XXXS, RadioButtonCircleSize.XXXS, 12f)),
    XXS(RadioButtonTypeValues(RadioButtonSize.XXS, RadioButtonCircleSize.XXS, 13f)),
    XS(RadioButtonTypeValues(RadioButtonSize.XS, RadioButtonCircleSize.XS, 14f));

    companion object Builder : RadioButtonTypeProvider<RadioButtonType> {
        /** An index outside the sizes, or none, gives [XXS]. */
        override fun getType(attrSize: Int?): RadioButtonType =
            attrSize?.let { entries.getOrNull(it) } ?: XXS
    }
}
