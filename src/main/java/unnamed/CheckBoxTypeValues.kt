/*
 * Holds a checkbox's size, default text size and corner radius, and turns a corner type into a
 * corner radius in pixels.
 */
package unnamed

import android.content.Context

import com.tool.component.constants.checkbox.CheckBoxCornerRadius
import com.tool.component.constants.checkbox.CheckBoxCornerType
import com.tool.component.constants.checkbox.CheckBoxSize

import kotlin.math.min

data class CheckBoxTypeValues(
    val checkBoxSize: CheckBoxSize,
    val defaultTextSize: Float,
    val cornerRadius: CheckBoxCornerRadius
) {

    fun getCornerRadius(context: Context, cornerType: CheckBoxCornerType): Float {
        return when (cornerType) {
            CheckBoxCornerType.RECT -> {
                0f
            }

            CheckBoxCornerType.ROUND_RECT -> {
                // The radius is capped at half the box size, so corners never round past a circle;
                // for example, a 20px box with a 14px radius gives min(10, 14) = 10.
                min(checkBoxSize.size.toPx(context = context) / 2f, cornerRadius.radius.toPx(context = context))
            }

            CheckBoxCornerType.OVAL -> {
                // Half the size means the corners meet in a full curve.
                checkBoxSize.size.toPx(context = context) / 2f
            }
        }
    }
}
