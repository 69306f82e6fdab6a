/*
 * Configures a toast's layout from its message and an option builder. updateView first estimates
 * how many lines the message will wrap to, then builds the options and applies corner rounding,
 * icon visibility and placement, text margin and gravity. The estimate runs without measuring the
 * view, so it derives width from the screen width and the toast's margins, max width and padding.
 * msg and the builder should be set before updateView.
 */
package unnamed

import android.text.StaticLayout
import android.view.Gravity
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import kotlin.math.min
import kotlin.math.roundToInt

class ToastViewBinder {

    var msg: String = ""
    var toastGravity: Int = Gravity.CENTER
    /**
     * Options default to square corners, and callers chain further settings onto this builder.
     */
    val builder: ToastManager.UiOption.Builder =
        ToastManager.UiOption.Builder().setRoundRect(false)

    private fun applyUiOption(binding: ToastBinding, uiOption: ToastManager.UiOption, lineCount: Int) {
        binding.lyToast.setRoundCorners(if (uiOption.isRoundRect) 8.toPx() else 0f)

        if (uiOption.iconDrawable != null) {
            binding.icIcon.isVisible = true
            binding.icIcon.setImageDrawable(uiOption.iconDrawable)
            binding.icIcon.setIconTintColor(uiOption.iconTintColor)

            // Icon vertical alignment follows iconGravity only for multi-line messages; a single
            // line always centers the icon.
            if (lineCount > 1) {
                binding.icIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    verticalBias = when (uiOption.iconGravity) {
                        Gravity.TOP -> 0f
                        Gravity.BOTTOM -> 1f
                        else -> 0.5f
                    }
                }
            } else {
                binding.icIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    verticalBias = 0.5f
                }
            }
        } else {
            binding.icIcon.isVisible = false
        }

        binding.tvMessage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            leftMargin = uiOption.drawablePadding
        }

        // Icon horizontal bias follows the text gravity: left or start pins it to 0, right or end
        // to 1, and anything else centers it.
        binding.icIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = when (uiOption.textGravity) {
                Gravity.LEFT, Gravity.START -> 0f
                Gravity.RIGHT, Gravity.END -> 1f
                else -> { 0.5f }
            }
        }

        binding.tvMessage.gravity = uiOption.textGravity
        binding.tvMessage.text = msg
    }

    fun getEstimateLineCount(binding: ToastBinding): Int {
        val availableWidth = ScreenDensity.screenWidthDp.toPx().roundToInt() -
            ((binding.lyToast.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) -
            ((binding.lyToast.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

        // For example, 1080 px available with a 900 px max and 20 px padding on each side gives
        // 860 px.
        val maxWidth =
            min(availableWidth, (binding.lyToast.layoutParams as ConstraintLayout.LayoutParams).matchConstraintMaxWidth) - binding.lyToast.paddingLeft - binding.lyToast.paddingRight

        // Lays the message out with the text view's paint to count the wrapped lines before the
        // view is drawn.
        return StaticLayout.Builder.obtain(msg, 0, msg.length, binding.tvMessage.paint, maxWidth).build().lineCount
    }

    fun updateView(binding: ToastBinding) {
        applyUiOption(binding, builder.build(), getEstimateLineCount(binding))
    }
}
