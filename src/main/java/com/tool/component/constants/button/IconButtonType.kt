package com.tool.component.constants.button

import unnamed.ButtonTypeValues
import unnamed.TypeValuesProvider5

/**
 * Bare icon buttons, without fill or border, smallest first. The constants follow the order of
 * [ButtonSize.entries], so the bc_size attribute index maps to the same step in every button type;
 * [Builder] maps it back. This type keeps square corners, so its corner radius is
 * [ButtonCornerRadius.NONE].
 */
internal enum class IconButtonType(override val typeValues: ButtonTypeValues) : TypeValuesProvider5 {
    XXS(ButtonTypeValues(ButtonSize.XXS, ButtonIconSize.XXS, ButtonIconSize.XS, 11f, ButtonCornerRadius.NONE)),
    XS(ButtonTypeValues(ButtonSize.XS, ButtonIconSize.XXS, ButtonIconSize.XS, 12f, ButtonCornerRadius.NONE)),
    SM(ButtonTypeValues(ButtonSize.SM, ButtonIconSize.XS, ButtonIconSize.SM, 13f, ButtonCornerRadius.NONE)),
    MD(ButtonTypeValues(ButtonSize.MD, ButtonIconSize.XS, ButtonIconSize.MD, 13f, ButtonCornerRadius.NONE)),
    LG(ButtonTypeValues(ButtonSize.LG, ButtonIconSize.XS, ButtonIconSize.MD, 14f, ButtonCornerRadius.NONE)),
    XL(ButtonTypeValues(ButtonSize.XL, ButtonIconSize.SM, ButtonIconSize.LG, 15f, ButtonCornerRadius.NONE)),
    XXL(ButtonTypeValues(ButtonSize.XXL, ButtonIconSize.SM, ButtonIconSize.XL, 16f, ButtonCornerRadius.NONE)),
    XXXL(ButtonTypeValues(ButtonSize.XXXL, ButtonIconSize.MD, ButtonIconSize.XL, 18f, ButtonCornerRadius.NONE));

    companion object Builder : ButtonTypeProvider<IconButtonType> {
        /** An index outside the sizes, or none, gives [MD]. */
        override fun getType(attrSize: Int?): IconButtonType =
            attrSize?.let { entries.getOrNull(it) } ?: MD
    }
}
