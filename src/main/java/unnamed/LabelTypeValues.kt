/*
 * Holds a label style's sizes and derives its corner radius in pixels for a given corner type.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.tool.component.constants.label.LabelCornerRadius
import com.tool.component.constants.label.LabelCornerType
import com.tool.component.constants.label.LabelIconSize
import com.tool.component.constants.label.LabelSize

@StabilityInferred(parameters = 1)
data class LabelTypeValues(
    val labelSize: LabelSize,
    val iconSize: LabelIconSize,
    val textSize: Float,
    val cornerRadius: LabelCornerRadius,
) {
    fun getCornerRadius(context: Context, cornerType: LabelCornerType): Float = when (cornerType) {
        LabelCornerType.RECT -> 0f
        // The configured radius is capped at half the label size: a size of 20px with a radius of
        // 12px gives 10px, so corners never pass a pill shape.
        LabelCornerType.ROUND_RECT -> minOf(
            (labelSize.size.toPx(context = context)).div(2),
            cornerRadius.radius.toPx(context = context)
        )
        // Half the size gives fully rounded ends whatever radius is configured.
        LabelCornerType.OVAL -> labelSize.size.toPx(context = context).div(2)
    }
}
