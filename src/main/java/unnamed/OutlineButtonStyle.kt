/*
 * Styles a ButtonComponent as an extra-small outline button with oval corners and bold text. It
 * adds a small caret-down drawable with a 2 dp gap and uses 10 left and 4 right padding, so the
 * caret side has the smaller padding.
 */
package unnamed

import android.graphics.Typeface
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.OutlineButtonType

object OutlineButtonStyle : (ButtonComponent) -> Unit {
    override fun invoke(button: ButtonComponent) {
        button.buttonType = OutlineButtonType.XS
        button.normalSetRes = R.style.btn_outline_baroquick_01
        button.setCompoundDrawables(0, R.drawable.svg_caret_down_small)
        button.compoundDrawablePadding = button.context.dpToPx(2)
        button.setTextStyle(Typeface.BOLD)
        button.setPaddingLeft(10)
        button.setPaddingRight(4)
        button.setCornerType(ButtonCornerType.OVAL)
    }
}
