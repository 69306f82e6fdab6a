/*
 * Describes an icon given by a drawable resource name or a URL, with a side and padding.
 */
package com.minolio.feature.product.unit.data.entity

import com.environs.SsgApplication

data class IconOption(
    private val iconResNm: String?,
    val iconUrl: String?,
    private val iconDirectionStr: String?,
    val compoundDrawablePadding: Int = 0
) {
    fun isEmpty(): Boolean {
        // An icon counts as empty only when both the name and the URL are null or empty.
        val isEmpty = (iconResNm.isNullOrEmpty() && iconUrl.isNullOrEmpty())
        return isEmpty
    }

    fun getIconDirection(): IconDirection {
        // Matches "R" ignoring case, so null or any other value gives LEFT.
        val direction = iconDirectionStr.equals("R", true).let {
            if (it) IconDirection.RIGHT
            else IconDirection.LEFT
        }
        return direction
    }

    val iconResId: Int
        get() {
            var iconResId = 0
            // The ID stays 0 when the name is null or no activity context is set.
            if (iconResNm != null) SsgApplication.sActivityContext?.let {
                iconResId =
                    it.resources.getIdentifier(iconResNm, "drawable", it.packageName)
                // If the plain name is not found, the same name with an svg_ prefix is tried, e.g.
                // "cart" then "svg_cart". A result of 0 means neither exists.
                if (iconResId == 0) {
                    iconResId =
                        it.resources.getIdentifier(
                            "svg_$iconResNm",
                            "drawable",
                            it.packageName
                        )
                }
            }
            return iconResId
        }


    enum class IconDirection {
        LEFT, RIGHT
    }
}
