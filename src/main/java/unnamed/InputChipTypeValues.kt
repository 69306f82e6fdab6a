/*
 * Holds the size values of one input chip style and turns a corner type into a corner radius in
 * pixels for a given context.
 */
package unnamed

import android.content.Context
import com.tool.component.constants.inputchip.InputChipCornerRadius
import com.tool.component.constants.inputchip.InputChipCornerType
import com.tool.component.constants.inputchip.InputChipIconSize
import com.tool.component.constants.inputchip.InputChipSize
import kotlin.math.min

data class InputChipTypeValues(
    val inputChipSize: InputChipSize,
    val iconSize: InputChipIconSize,
    val textSize: Float,
    private val cornerRadius: InputChipCornerRadius,
    val paddingHorizontal: Float,
    val drawablePadding: Float
) {
    fun getCornerRadius(context: Context, cornerType: InputChipCornerType): Float {
        return when (cornerType) {
            InputChipCornerType.RECT -> 0f
            // Caps the set radius at half the chip size, e.g. size 32px with radius 20px gives
            // min(16, 20) = 16px.
            InputChipCornerType.ROUND_RECT -> min(
                inputChipSize.size.toPx(context = context) / 2.0f,
                cornerRadius.radius.toPx(context = context)
            )
            // Half the chip size, so both ends become full semicircles whatever cornerRadius
            // holds.
            InputChipCornerType.OVAL -> inputChipSize.size.toPx(context = context) / 2.0f
        }
    }
}
