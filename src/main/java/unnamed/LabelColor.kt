package unnamed

import androidx.annotation.StyleRes

/**
 * Colour set of a product unit component, named after the style resource that holds it: LABEL_*
 * sets are label styles (lc_* attributes), BTN_* sets are button styles (bc_* attributes). NONE has
 * no style (resId 0), for components that draw no coloured label such as images.
 */
enum class LabelColor(@StyleRes val resId: Int) {
    NONE(0),
    LABEL_SOLID_PRIMARY_01(R.style.label_solid_primary_01),
    LABEL_SOLID_PRIMARY_02(R.style.label_solid_primary_02),
    LABEL_SOLID_PRIMARY_03(R.style.label_solid_primary_03),
    LABEL_SOLID_PRIMARY_04(R.style.label_solid_primary_04),
    LABEL_SOLID_BIZ_01(R.style.label_solid_biz_01),
    LABEL_SOLID_GRAY_01(R.style.label_solid_gray_01),
    LABEL_SOLID_GRAY_02(R.style.label_solid_gray_02),
    LABEL_SOLID_WHITE_01(R.style.label_solid_white_01),
    LABEL_SOLID_FRESHGREEN_01(R.style.label_solid_freshgreen_01),
    LABEL_SOLID_FARMERSMARKET_01(R.style.label_solid_farmersmarket_01),
    LABEL_OUTLINE_PRIMARY_01(R.style.label_outline_primary_01),
    LABEL_OUTLINE_GRAY_01(R.style.label_outline_gray_01),
    LABEL_OUTLINE_GRAY_02(R.style.label_outline_gray_02),
    BTN_SOLID_DEPART_TODAY_01(R.style.btn_solid_depart_today_01),
    BTN_SOLID_GRAY_05(R.style.btn_solid_gray_05),
    BTN_OUTLINE_GRAY_01(R.style.btn_outline_gray_01),
    BTN_TEXT_GRAY_01(R.style.btn_text_gray_01)
}
