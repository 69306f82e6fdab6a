/*
 * Holds the look of a button (icon, colors, padding, shape, text) as mutable fields with defaults
 * and copies all of them onto a ButtonComponent in one setData call. Because each call reads the
 * current field values, one style can be applied to many buttons. It can be cloned, so a copy can
 * be changed without touching the original.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.tool.component.ButtonComponent
import unnamed.ButtonColorSet as ButtonSet
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.SolidButtonType

/** 定义 按钮风格 */
class ButtonStyle : Cloneable, java.io.Serializable {


    /** 按钮图标资源 */
    @DrawableRes
    var iconRes: Int = 0

    /** 是否下划线 */
    var isUnderLine = false

    /** 填充色 */
    @ColorInt
    var backgroundColor: Int? = null

    /** 描边色 */
    var borderColor: Int? = null

    /** 左间距 */
    var paddingLeft: Int = 0

    /** 右间距 */
    var paddingRight: Int = 0

    /** 按钮风格 */
    var buttonType: TypeValuesProvider5 = SolidButtonType.XXS

    /** 按钮形状 */
    var corner: ButtonCornerType = ButtonCornerType.RECT

    /** 图标方向 */
    var iconDirection = Gravity.RIGHT

    /** 图标着色 */
    @ColorInt
    var iconTintColor: Int? = Color.BLACK

    /** 文字颜色 */
    @ColorInt
    var textColor: Int = Color.BLACK

    /** 按钮文字 */
    var text: String? = ""

    fun setData(button: ButtonComponent) {
        button.buttonType = buttonType
        button.setCornerType(corner)
        // Only Gravity.LEFT sends the icon as the first argument; any other value, including the
        // default RIGHT, sends it as the second.
        if(iconDirection == Gravity.LEFT)
            button.setCompoundDrawables(iconRes,0)
        else
            button.setCompoundDrawables(0,iconRes)
        button.setUnderLine(isUnderLine)
        button.setText(text)
        // The four colors go in together as a new ButtonSet, and a null fill or outline is passed
        // through as null.
        button.normalSet =
            ButtonSet(
                iconColor = iconTintColor,
                fillColor = backgroundColor,
                outlineColor = borderColor,
                textColor = textColor
            )
        button.setPaddingLeft(paddingLeft)
        button.setPaddingRight(paddingRight)
        // The background is cleared only when both fill and outline colors are null; one non-null
        // color is enough to keep it.
        if(backgroundColor == null && borderColor == null)
            button.clearBackground()
    }

    /**
     * super.clone() copies the fields one by one, so the copy's fields can be reassigned
     * independently.
     */
    public override fun clone(): ButtonStyle {
        return super.clone() as ButtonStyle
    }
}
