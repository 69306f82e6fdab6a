package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType

/**
 * Icon settings that the icon test screen edits and copies onto an IconComponent. clone gives a
 * shallow copy, so each size row can change iconType without touching the preview settings.
 */
class IconStyle : Cloneable {
    /** 0 means no icon; setData then clears the image. */
    @DrawableRes
    var iconRes: Int = 0

    /** Null leaves the icon untinted. */
    @ColorInt
    var iconTintColor: Int? = null

    var iconType: TypeValuesProvider4 = IconType.MD

    fun setData(icon: IconComponent) {
        icon.iconType = iconType
        icon.setImageResource(iconRes)
        icon.setIconTintColor(iconTintColor)
    }

    public override fun clone(): IconStyle {
        return super.clone() as IconStyle
    }
}
