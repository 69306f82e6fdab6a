package com.tool.component.constants.icon

import unnamed.IconTypeValues
import unnamed.TypeValuesProvider4

/**
 * Icon sizes of the design system, smallest first. The ic_size attribute holds the index of one
 * of them; [Builder] maps it back.
 */
internal enum class IconType(override val typeValues: IconTypeValues) : TypeValuesProvider4 {
    XXS(IconTypeValues(IconSize.XXS)),
    XS(IconTypeValues(IconSize.XS)),
    SM(IconTypeValues(IconSize.SM)),
    MD(IconTypeValues(IconSize.MD)),
    LG(IconTypeValues(IconSize.LG)),
    XL(IconTypeValues(IconSize.XL));

    companion object Builder : IconTypeProvider<IconType> {
        /** An index outside the sizes, or none, gives [MD]. */
        override fun getType(attrSize: Int?): IconType =
            attrSize?.let { entries.getOrNull(it) } ?: MD
    }
}
