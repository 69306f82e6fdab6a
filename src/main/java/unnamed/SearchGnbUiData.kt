/*
 * Holds four @ColorInt values: background, search, key-in and icon colours.
 */
package unnamed

import androidx.annotation.ColorInt

data class SearchGnbUiData(
    @ColorInt val bgColor: Int,
    @ColorInt val searchBgColor: Int,
    @ColorInt val searchKeyInBgColor: Int,
    @ColorInt val iconColor: Int,
)
