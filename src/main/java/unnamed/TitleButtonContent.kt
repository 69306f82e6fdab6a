/*
 * Composable outline button for a title. invoke creates a ButtonComponent limited to 150dp wide.
 * configureOutlineButton sets its look, bindButtonText sets its text in update, and clicks go to
 * onBannerClick. These three helpers live in the companion and are passed in by reference or from
 * lambdas.
 */
package unnamed

import android.graphics.Typeface
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.ButtonCornerType
import com.tool.component.constants.button.OutlineButtonType

class TitleButtonContent(
    private val uiData: TDeliveryQuickTitleUiData,
    private val holder: TDeliveryQuickTitleHolder,
) {
    @Composable
    operator fun invoke() {
        val buttonModifier = Modifier.widthIn(max = 150.dp)
        ButtonComponent(factory = ::configureOutlineButton, onClick = {
            onBannerClick(uiData = uiData, holder = holder)
        }, modifier = buttonModifier, update = {
            bindButtonText(uiData = uiData, button = it)
        })
    }

    companion object {
        fun configureOutlineButton(button: ButtonComponent) {
            button.apply {
                buttonType = OutlineButtonType.XS
                normalSetRes = R.style.btn_outline_gray_02
                // Only the right-side chevron is set; the first argument is 0.
                setCompoundDrawables(0, DrawableRes2.svg_chevron_right_small)
                // The 2dp gap is turned into pixels using the button's own context.
                compoundDrawablePadding = DensityUtils.dpToPx(context, 2)
                setTextStyle(Typeface.BOLD)
                setPaddingLeft(10)
                setPaddingRight(4)
                cornerType = ButtonCornerType.OVAL
            }
        }

        fun onBannerClick(
            uiData: TDeliveryQuickTitleUiData,
            holder: TDeliveryQuickTitleHolder,
        ) {
            // When the landing URL is not valid, the click does nothing: no reaction is sent and
            // nothing is opened.
            if (uiData.landingUrl.isValid()) {
                // The reaction is sent before the URL opens, and it carries the title as its
                // "text" value.
                holder.sendReacting("t00060", arrayOf(UnitTextInfo("text", uiData.title)))
                UrlOpener.openUrl(uiData.landingUrl)
            }
        }

        fun bindButtonText(uiData: TDeliveryQuickTitleUiData, button: ButtonComponent) {
            button.setText(uiData.title)
        }
    }
}
