/*
 * Groups a radio button size, its circle size and a default text size as one value.
 */
package unnamed

import com.tool.component.constants.radio.RadioButtonCircleSize
import com.tool.component.constants.radio.RadioButtonSize

data class RadioButtonTypeValues(
    val radioButtonSize: RadioButtonSize,
    val radioButtonCircleSize: RadioButtonCircleSize,
    val defaultTextSize: Float
)
