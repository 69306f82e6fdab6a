/*
 * Holds the style settings for one label and applies them to a LabelComponent in setData. It is
 * Cloneable so a preset can be copied and adjusted without changing the original, and Serializable
 * so it can be passed in serialized form.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.tool.component.LabelComponent
import com.tool.component.constants.label.LabelCornerType
import com.tool.component.constants.label.LabelTextStyle
import com.tool.component.constants.label.SolidLabelType

class LabelData : Cloneable, java.io.Serializable
{
    var labelType: LabelType = SolidLabelType.XXXS
    var corner: LabelCornerType = LabelCornerType.RECT
    // The default of 5 is not 3, so by setData's rule the icon goes in the second drawable slot.
    var iconDirection: Int = 5
    @ColorInt
    var iconTintColor: Int? = Color.BLACK
    @ColorInt
    var textColor: Int = Color.BLACK
    var textStyle: LabelTextStyle = LabelTextStyle.REGULAR
    var text: String? = ""
    @ColorInt
    var backgroundColor: Int? = null
    var borderColor: Int? = null
    @DrawableRes
    var iconRes: Int = 0
    var paddingLeft: Int = 0
    var paddingRight: Int = 0

    // Object.clone copies each field into the new instance, so changing the copy's settings leaves
    // this one untouched.
    public override fun clone(): LabelData
    {
        return super.clone() as LabelData
    }

    fun setData(label : LabelComponent)
    {
        label.labelType = this.labelType
        label.cornerType = this.corner
        // Direction 3 puts the icon in the first drawable slot, any other value in the second
        if (iconDirection == 3)
        {
            label.setCompoundDrawables(this.iconRes, 0)
        }
        else
        {
            label.setCompoundDrawables(0, this.iconRes)
        }
        label.setText(this.text)
        label.setTextStyle(this.textStyle)
        // The four colors are bundled into one set for the label's normal state, and the nullable
        // ones pass through as null.
        label.normalSet = LabelColorSet(textColor, iconTintColor, backgroundColor, borderColor)
        label.setPaddingLeft(paddingLeft)
        label.setPaddingRight(paddingRight)

        // The background is cleared only when neither a background nor a border color is set.
        if (this.backgroundColor == null && this.borderColor == null)
        {
            label.clearBackground()
        }
    }
}
