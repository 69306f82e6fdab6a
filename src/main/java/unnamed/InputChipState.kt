/*
 * Serializable, cloneable settings for an input chip: type, corner, text, text style and style
 * resource. setData copies them onto an InputChipComponent.
 */
package unnamed

import androidx.annotation.StyleRes
import com.tool.component.InputChipComponent
import com.tool.component.constants.inputchip.InputChipCornerType
import com.tool.component.constants.inputchip.InputChipTextStyle
import com.tool.component.constants.inputchip.SolidInputChipType

class InputChipState : Cloneable, java.io.Serializable {
    var inputChipType: InputChipType = SolidInputChipType.MD
    var corner: InputChipCornerType = InputChipCornerType.RECT
    var text: String? = ""
    internal var textStyle: InputChipTextStyle = InputChipTextStyle.REGULAR

    @StyleRes
    var normalSetRes: Int = 0

    /**
     * Object.clone copies field references, so the copy shares the same text and type objects.
     */
    public override fun clone(): InputChipState {
        return super.clone() as InputChipState
    }

    fun setData(chip: InputChipComponent) {
        chip.inputChipType = this.inputChipType
        chip.cornerType = corner
        chip.setText(text)
        chip.setTextStyle(textStyle)
        chip.normalSetRes = normalSetRes
    }
}
