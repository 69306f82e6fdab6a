/*
 * Holds a chip's display settings and applies them to a ChipComponent in one setData call,
 * covering type, corner, icon side, text, text style, color set and horizontal padding. The fields
 * are set first, then setData pushes them all at once. Cloneable and Serializable let a configured
 * instance be copied as the base for variants.
 */
package unnamed

import android.view.Gravity

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

import com.tool.component.ChipComponent
import com.tool.component.constants.chip.ChipCornerType
import com.tool.component.constants.chip.ChipTextStyle
import com.tool.component.constants.chip.SolidChipType

class ChipProperty : Cloneable, java.io.Serializable {

    var chipType: TypeValuesProvider = SolidChipType.MD

    var corner: ChipCornerType = ChipCornerType.RECT

    @DrawableRes
    var iconRes: Int = 0

    /**
    Gravity.LEFT puts the icon at the start; any other value puts it at the end.
     */
    var iconDirection: Int = Gravity.RIGHT

    @StyleRes
    var colorSetGroupRes: Int = 0

    var text: String? = ""

    internal var textStyle : ChipTextStyle = ChipTextStyle.REGULAR

    var paddingLeft: Int = 0

    var paddingRight: Int = 0

    fun setData(chip: ChipComponent) {
        chip.chipType = chipType
        chip.cornerType = corner
        with(iconDirection) {
            when(this) {
                // Only Gravity.LEFT takes the first slot; START, RIGHT and every other value put
                // the icon in the second slot.
                Gravity.LEFT -> {
                    chip.setCompoundDrawables(iconRes, 0)
                }
                else -> {
                    chip.setCompoundDrawables(0, iconRes)
                }
            }
        }
        chip.setText(text)
        chip.setTextStyle(textStyle)
        chip.colorSetGroupRes = colorSetGroupRes
        chip.setPadding(paddingLeft, paddingRight)
    }

    public override fun clone(): ChipProperty {
        // Object.clone makes a shallow copy, so the copy shares field references with the
        // original.
        return super.clone() as ChipProperty
    }

}
