/*
 * Holds an icon's drawable, size type and tint, and applies them to an IconComponent. clone gives
 * a field-by-field copy.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import com.tool.component.IconComponent
import com.tool.component.constants.icon.IconType

// 아이콘 스타일 데이터
class IconComponentTestDao : Cloneable {
    @DrawableRes
    var iconRes: Int = 0
    internal var iconType: IconType = IconType.XXS
    @ColorInt
    var iconTintColor: Int = Color.BLACK

    /**
     * The tint is wrapped as a single-colour ColorStateList, so the same colour applies in every
     * view state.
     */
    fun setData(icon: IconComponent) {
        icon.iconType = iconType
        icon.setImageResource(iconRes)
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(iconTintColor))
    }

    /**
     * Object.clone copies each field. The Int fields are copied by value.
     */
    public override fun clone(): IconComponentTestDao {
        return super.clone() as IconComponentTestDao
    }
}
