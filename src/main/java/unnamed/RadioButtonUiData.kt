/*
 * Mutable settings holder for a radio button component. Defaults are filled in at construction,
 * callers adjust the fields, and setBindData then copies every field onto a RadioButtonComponent.
 */
package unnamed

import com.environs.SsgApplication
import com.tool.component.RadioButtonComponent
import com.tool.component.constants.radio.RadioButtonType
import unnamed.TypeValuesProvider2 as TypeValuesProvider
import kotlin.math.roundToInt

class RadioButtonUiData {
    var text: String? = null
    var radioButtonType: TypeValuesProvider = RadioButtonType.XXXS
    var paddingStart: Int = 0
    var paddingEnd: Int = 0
    var selectedInnerColorTint: Int = ResourceUtil.getColor(R.color.primary)
    var isAddTouchSpace: Boolean = true
    /**
     * 4 dp converted to pixels and rounded to a whole pixel, read from the application context
     * when the object is created.
     */
    var drawablePadding: Int = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 4f).roundToInt()

    fun setBindData(rbc: RadioButtonComponent) {
        rbc.radioButtonType = radioButtonType
        rbc.selectedColor = selectedInnerColorTint
        rbc.isAddTouchSpace = isAddTouchSpace
        rbc.drawablePadding = drawablePadding

        // Start and end padding are applied as left and right padding.
        rbc.setPaddingLeft(paddingStart)
        rbc.setPaddingRight(paddingEnd)
        rbc.setText(text)
    }
}
