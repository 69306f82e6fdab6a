package com.tool.component.constants.button

import unnamed.ButtonTypeValues
import unnamed.TypeValuesProvider5

/**
 * Filled buttons that show an icon (with or without text), smallest first. The constants follow
 * the order of [ButtonSize.entries], so the bc_size attribute index maps to the same step in every
 * button type; [Builder] maps it back.
 */
internal enum class SolidIconButtonType(override val typeValues: ButtonTypeValues) : TypeValuesProvider5 {
    XXS(ButtonTypeValues(ButtonSize.XXS, ButtonIconSize.XXS, ButtonIconSize.XS, 11f, ButtonCornerRadius.XXS)),
    XS(ButtonTypeValues(ButtonSize.XS, ButtonIconSize.XXS, ButtonIconSize.XS, 12f, ButtonCornerRadius.XS)),
    SM(ButtonTypeValues(ButtonSize.SM, ButtonIconSize.XS, ButtonIconSize.SM, 13f, ButtonCornerRadius.SM)),
    MD(ButtonTypeValues(ButtonSize.MD, ButtonIconSize.XS, ButtonIconSize.MD, 13f, ButtonCornerRadius.MD)),
    LG(ButtonTypeValues(ButtonSize.LG, ButtonIconSize.XS, ButtonIconSize.MD, 14f, ButtonCornerRadius.LG)),
    XL(ButtonTypeValues(ButtonSize.XL, ButtonIconSize.SM, ButtonIconSize.LG, 15f, ButtonCornerRadius.XL)),
    XXL(ButtonTypeValues(ButtonSize.XXL, ButtonIconSize.SM, ButtonIconSize.XL, 16f, ButtonCornerRadius.XXL)),
    XXXL(ButtonTypeValues(ButtonSize.XXXL, ButtonIconSize.MD, ButtonIconSize.XL, 18f, ButtonCornerRadius.XXXL));

    companion object Builder : ButtonTypeProvider<SolidIconButtonType> {
        /** An index outside the sizes, or none, gives [MD]. */
        override fun getType(attrSize: Int?): SolidIconButtonType =
            attrSize?.let { entries.getOrNull(it) } ?: MD
    }
}
