/*
 * Holds the size values for one button type and derives two values from them: a pixel corner
 * radius, which depends on the corner type, and an icon size, which depends on whether a TextView
 * shows text.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import com.tool.component.constants.button.ButtonCornerRadius
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.ButtonIconSize
import com.tool.component.constants.button.IButtonSize

/**
 * @property buttonSize IButtonSize에 따른 버튼 크기
 * @property iconSizeWithText 버튼에 text가 존재할때 icon크기
 * @property iconSizeWithoutText 버튼에 text가 존재하지않을때 icon크기
 * @property textSize 텍스트 크기
 */
data class ButtonTypeValues(
    val buttonSize: IButtonSize,
    val iconSizeWithText: ButtonIconSize,
    val iconSizeWithoutText: ButtonIconSize,
    val textSize: Float,
    val cornerRadius: ButtonCornerRadius,
) {
    /**
     * The result is in pixels. For example, if the button size converts to 40 px and the radius to
     * 24 px, ROUND_RECT gives min(20, 24) = 20, and OVAL gives 20. ROUND_RECT therefore never
     * exceeds half the button size.
     */
    fun getCornerRadius(context: Context, cornerType: ButtonCornerType) = when (cornerType) {
        ButtonCornerType.RECT -> 0f
        ButtonCornerType.ROUND_RECT -> minOf(
            buttonSize.size.toPx(context = context) / 2,
            cornerRadius.radius.toPx(context = context),
        )

        ButtonCornerType.OVAL -> buttonSize.size.toPx(context = context) / 2
    }

    fun getIconSize(textView: TextView): ButtonIconSize {
        // Null text and empty text both choose iconSizeWithoutText.
        return if (textView.text.isNullOrEmpty()) {
            iconSizeWithoutText
        } else {
            iconSizeWithText
        }
    }
}
