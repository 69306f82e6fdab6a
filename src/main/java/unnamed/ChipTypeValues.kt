/*
 * Bundles a chip's size, icon size, text size and corner radius, and turns a corner style into a
 * pixel radius based on the chip's size.
 */
package unnamed

import android.content.Context
import com.tool.component.constants.chip.ChipCornerRadius
import com.tool.component.constants.chip.ChipCornerType
import com.tool.component.constants.chip.ChipIconSize
import com.tool.component.constants.chip.ChipSize

data class ChipTypeValues(
    val chipSize: ChipSize,
    val iconSize: ChipIconSize,
    val textSize: Float,
    val cornerRadius: ChipCornerRadius
) {

    fun getCornerRadius(context: Context, cornerType: ChipCornerType) = when (cornerType) {
        ChipCornerType.RECT -> 0f
        ChipCornerType.OVAL -> chipSize.size.toPx(context = context) / 2f
        // Clamps the set radius to half the chip size; e.g. a 32px chip with a 20px radius gives
        // 16px, which is the same as OVAL.
        ChipCornerType.ROUND_RECT -> minOf(
            chipSize.size.toPx(context = context) / 2f,
            cornerRadius.radius.toPx(context = context)
        )
    }

}
