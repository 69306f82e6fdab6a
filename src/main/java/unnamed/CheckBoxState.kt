/*
 * Holds checkbox display settings with defaults and copies them onto a CheckBoxComponent through
 * setBindData, where paddingStart and paddingEnd become the component's left and right padding.
 */
package unnamed

import com.environs.SsgApplication
import com.tool.component.CheckBoxComponent
import com.tool.component.constants.checkbox.CheckBoxCornerType
import com.tool.component.constants.checkbox.CheckBoxType
import kotlin.math.roundToInt

class CheckBoxState {
    var paddingStart: Int = 0
    var paddingEnd: Int = 0
    var text: String? = null
    var checkBoxType: CheckBoxType = CheckBoxType.XXXS
    var cornerType: CheckBoxCornerType = CheckBoxCornerType.RECT
    /**
     * Resolved from resources each time an instance is built.
     */
    var selectedBgColor = ResourceUtil.getColor(R.color.primary)
    var isAddTouchSpace = true
    /**
     * Four dp converted to whole pixels for the app context's density, computed once per instance.
     */
    var drawablePadding = SsgApplication.getContext().dpToPx(4f).roundToInt()

    /**
     * Values are assigned at call time, so later field changes need another call to reach cbc.
     */
    fun setBindData(cbc: CheckBoxComponent) {
        cbc.checkBoxType = this.checkBoxType
        cbc.cornerType = this.cornerType
        cbc.selectedColor = this.selectedBgColor
        cbc.isAddTouchSpace = this.isAddTouchSpace
        cbc.drawablePadding = this.drawablePadding
        cbc.paddingLeft = this.paddingStart
        cbc.paddingRight = this.paddingEnd
        cbc.text = this.text
    }
}
