/*
 * Holds the icon size for an icon type.
 */
package unnamed

import com.tool.component.constants.icon.IconSize

data class IconTypeValues(
        val iconSize: IconSize
)
