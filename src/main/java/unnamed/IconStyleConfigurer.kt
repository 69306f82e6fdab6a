/*
 * Styles an IconComponent as an XS white chevron, taking the tint from the icon's own context.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType

internal val IconStyleConfigurer: IconComponent.() -> Unit = {
    iconType = IconType.XS
    setImageResource(R.drawable.svg_chevron_right_medium)
    setIconTintColor(ContextCompat.getColor(context, R.color.white))
}
