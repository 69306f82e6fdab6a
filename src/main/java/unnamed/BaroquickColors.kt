package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Compose colours of the baroquick (quick delivery) design, read from the colour resources: the
 * dark title colour, the white button background and the brand colour for button text.
 */
val baroquickBlack2: Color
    get() = Color(ResourceUtil.getColor(R.color.baroquick_dark_02))

val baroquickWhite: Color
    get() = Color(ResourceUtil.getColor(R.color.white))

val baroquickGreen: Color
    get() = Color(ResourceUtil.getColor(R.color.baroquick))
